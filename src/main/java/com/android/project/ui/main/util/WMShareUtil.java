/*
 * Moves watermark settings between users through a share code, in both directions. uploadWM scales
 * a watermark bitmap to 640 pixels wide on a background executor and uploads it to OSS. It then
 * posts the file URL, the content and the watermark code to the share endpoint, and passes the
 * returned share content to a CallBackListener. getWaterMarkInfo does the reverse: it resolves a
 * share code, marks the watermark as last used and writes its settings into preferences and the
 * build-edit database through setCommonWM. It reports the use of each share code once. Network
 * errors reach the listener as null, and server success is judged by isRequestSuccess.
 */
package com.android.project.ui.main.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.Util.DBLastWMUtil;
import com.android.project.db.Util.DBShareWMUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OSSCenter;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.teamwm.AdministrationBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.CoordinatesBean;
import com.android.project.pro.bean.teamwm.CustomBean;
import com.android.project.pro.bean.teamwm.ElectronicsBean;
import com.android.project.pro.bean.teamwm.EngineBean;
import com.android.project.pro.bean.teamwm.PunchBean;
import com.android.project.pro.bean.teamwm.WMShareBean;
import com.android.project.pro.bean.teamwm.WMShareInfoBean;
import com.android.project.ui.main.team.teamwatermark.util.AdminstrationUtil;
import com.android.project.ui.main.team.teamwatermark.util.CoordinatesUtil;
import com.android.project.ui.main.team.teamwatermark.util.CustomUtil;
import com.android.project.ui.main.team.teamwatermark.util.ElectronicsUtil;
import com.android.project.ui.main.team.teamwatermark.util.EngineUtil;
import com.android.project.ui.main.team.teamwatermark.util.MomentUtil;
import com.android.project.ui.main.team.teamwatermark.util.PunchUtil;
import com.android.project.ui.main.watermark.dialog.ViewWMThemeColorView;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMLocalBrandDataUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView0;
import com.android.project.util.BitmapUtil;
import com.android.project.util.ExecutorManager;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.FileUtil;

import java.util.HashMap;
import java.util.List;

public class WMShareUtil {
    public CallBackListener listener;

    //请求 注册获取水印使用权
    public void getWaterMarkInfo(final String markCode, final CallBackListener listener) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("markCode", markCode);
        // Sends a GET with the share code as the only form field and parses the reply as
        // WMShareInfoBean.
        NetRequest.getFormRequest(BaseAPI.info, map, WMShareInfoBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int status, String totalCount) {
                // A null result leaves the listener uncalled, so the caller gets no callback at
                // all in that case.
                if (result != null) {
                    WMShareInfoBean entity = (WMShareInfoBean) result;
                    if (isRequestSuccess(entity.success)) {
                        // The watermark is recorded as last used and the team selection is cleared
                        // before setCommonWM writes the settings. The listener runs only after
                        // that, so code it triggers can read the new stored values.
                        DBLastWMUtil.saveLastWM(entity.content.watermarkCode);//标记为上一次选择的水印
                        WMTeamDataUtil.instance().setSelectContent(null);
                        setCommonWM(entity);
                        if (listener != null) {
                            listener.callBack(entity.content.watermarkCode);
                        }

                        //分享水印数据上报,同一分享码只上报一次
                        if (!DBShareWMUtil.isHasMarkCode(entity.content.markCode)) {
                            requestShareWMUpload(entity.content.id);
                        }
                        DBShareWMUtil.saveMarkCode(entity.content.markCode);
                    } else {
                        // A server failure only shows the message; the listener is not called
                        // here.
                        ToastUtils.showToast(entity.message);
                    }
                }
            }

            @Override
            public void onInternError(int responeCode, String tips) {
                // A transport error reports null, which callers can use to end a waiting state.
                if (listener != null) {
                    listener.callBack(null);
                }
            }
        });
    }

    //请求 注册获取水印使用权之后的数据保存
    private void setCommonWM(WMShareInfoBean entity) {
        // The branch is chosen by the watermark code string, and each branch stores settings keyed
        // by that same string. A code matching no branch stores nothing. In every branch that
        // reads isBrandLogo, only the value 1 turns the brand header on; any other value turns it
        // off.
        String code = entity.content.watermarkCode;
        String json = entity.content.content;
        Log.e("ceshi", "setCommonWM: json == " + json);
        if ("Moment".equals(code)) {
            BaseTeamBean bean = MomentUtil.getMomentBean(json);
            boolean isSelect = bean.isBrandLogo == 1 ? true : false;
            BrandHeaderUtil.setBrandHeaderSelecct("Moment", isSelect);
            BrandHeaderUtil.saveBrandHeaderLogoJson("Moment", bean.brandLogoContent);
            TimeFormateUtil.setTimeFormatePosition("Moment", bean.timeFormate);
            ViewSizeUtil.setViewSize("Moment", bean.scale);
            // Text colour is stored as a palette position, not as a raw colour, so
            // getColorPosition maps the bean's colour to that index first.
            TextColorUtil.setBackColorPosition("Moment", TextColorUtil.getColorPosition(bean.textColor));
            CheckInUtil.setCheckIn("Moment", bean.isHideReal);
        } else if ("Electronics".equals(code)) {
            ElectronicsBean bean = ElectronicsUtil.getElectronicsBean(json);
            boolean isSelect = bean.isBrandLogo == 1 ? true : false;
            BrandHeaderUtil.setBrandHeaderSelecct("Electronics", isSelect);
            BrandHeaderUtil.saveBrandHeaderLogoJson("Electronics", bean.brandLogoContent);
            TimeFormateUtil.setTimeFormatePosition("Electronics", bean.timeFormate);
            ViewSizeUtil.setViewSize("Electronics", bean.scale);
            TextColorUtil.setBackColorPosition("Electronics", TextColorUtil.getColorPosition(bean.textColor));
            CheckInUtil.setCheckIn("Electronics", bean.isHideReal);
            // The theme and title are written to fixed preference keys that carry no watermark
            // code, so they overwrite whatever those keys held before.
            SharedPreferencesUtil.getInstance().setLongValue("key_themeposition", bean.theme);
            SharedPreferencesUtil.getInstance().setValue("key_WaterMarkRecordView3_content", bean.titleContent);
        } else if ("Punch".equals(code)) {
            PunchBean bean = PunchUtil.getPunchBean(json);
            boolean isSelect = bean.isBrandLogo == 1 ? true : false;
            BrandHeaderUtil.setBrandHeaderSelecct("Punch", isSelect);
            BrandHeaderUtil.saveBrandHeaderLogoJson("Punch", bean.brandLogoContent);
            TimeFormateUtil.setTimeFormatePosition("Punch", bean.timeFormate);
            ViewSizeUtil.setViewSize("Punch", bean.scale);
            TextColorUtil.setBackColorPosition("Punch", TextColorUtil.getColorPosition(bean.textColor));
            CheckInUtil.setCheckIn("Punch", bean.isHideReal);
            SharedPreferencesUtil.getInstance().setValue("key_WaterMarkWorkView0_content", bean.titleContent);
            SharedPreferencesUtil.getInstance().setValue("key_watermarkworkview0_contentremark", bean.remarkContent);
            // Remark and coordinate visibility treat any nonzero flag as on. The coordinate format
            // goes straight into WaterMarkWorkView0's static setting.
            WaterMarkWorkView0.setRemarkSelect(bean.isRemark == 0 ? false : true);
            WaterMarkWorkView0.setLongLatSelect(bean.isCoordinate == 0 ? false : true);
            WaterMarkWorkView0.setKeyLongitudelatitudeposition(bean.coordinateFormate);
        } else if ("Custom".equals(code)) {
            CustomBean bean = CustomUtil.getCustomBean(json);
            boolean isSelect = bean.isBrandLogo == 1 ? true : false;
            BrandHeaderUtil.setBrandHeaderSelecct("Custom", isSelect);
            BrandHeaderUtil.saveBrandHeaderLogoJson("Custom", bean.brandLogoContent);
            ViewSizeUtil.setViewSize("Custom", bean.scale);
            TextColorUtil.setBackColorPosition("Custom", TextColorUtil.getColorPosition(bean.textColor));
            CheckInUtil.setCheckIn("Custom", bean.isHideReal);
            // Rows built from the bean are tagged with a new project tag from the custom content
            // before saving. The selection then points at the last custom row: with 3 rows it
            // stores 2, and with 0 rows -1 is clamped to 0.
            List<BuildEditBean> list = EngineTeamUtil.initData(bean);
            saveAllData(list, "Custom", bean.customContent);
            int pos = DBBuildCustomUtil.getSize() - 1;
            pos = pos >= 0 ? pos : 0;
            SharedPreferencesUtil.getInstance().setLongValue("key_buildcustom_select", pos);//选中最后一项
        } else if ("Engineering".equals(code)) {
            EngineBean bean = EngineUtil.getEngineBean(json);
            boolean isSelect = bean.isBrandLogo == 1 ? true : false;
            BrandHeaderUtil.setBrandHeaderSelecct("Engineering", isSelect);
            BrandHeaderUtil.saveBrandHeaderLogoJson("Engineering", bean.brandLogoContent);
            ViewSizeUtil.setViewSize("Engineering", bean.scale);
            TextColorUtil.setBackColorPosition("Engineering", TextColorUtil.getColorPosition(bean.textColor));
            CheckInUtil.setCheckIn("Engineering", bean.isHideReal);
            // The theme colour is converted to a palette position, and the bean's transparent
            // value is stored as the theme position.
            SharedPreferencesUtil.getInstance().setLongValue("key_project_theme_color_position", ViewWMThemeColorView.getThemeColorPosition(bean.themeColor));
            SharedPreferencesUtil.getInstance().setLongValue("key_project_theme_position", bean.transparent);
            List<BuildEditBean> list = EngineTeamUtil.initData(bean);
            saveAllData(list, "Engineering", bean.titleContent);

            // Same last-row rule as the custom branch, read from the project table and stored
            // under its own key.
            int pos = DBBuildProjectUtil.getSize() - 1;
            pos = pos >= 0 ? pos : 0;
            SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", pos);//选中最后一项
        } else if ("Coordinates".equals(code)) {
            CoordinatesBean bean = CoordinatesUtil.getCoordinatesBean(json);
            boolean isSelect = bean.isBrandLogo == 1 ? true : false;
            BrandHeaderUtil.setBrandHeaderSelecct("Coordinates", isSelect);
            BrandHeaderUtil.saveBrandHeaderLogoJson("Coordinates", bean.brandLogoContent);
            ViewSizeUtil.setViewSize("Coordinates", bean.scale);
            TextColorUtil.setBackColorPosition("Coordinates", TextColorUtil.getColorPosition(bean.textColor));
            CheckInUtil.setCheckIn("Coordinates", bean.isHideReal);
            List<BuildEditBean> list = EngineTeamUtil.initData(bean);
            // The remark content serves as the project name, so an empty or hidden remark falls
            // back to the default name in getProjectName.
            saveAllData(list, "Coordinates", bean.remarkContent);

            int pos = DBBuildYuanDaoUtil.getSize() - 1;
            pos = pos >= 0 ? pos : 0;
            SharedPreferencesUtil.getInstance().setLongValue("key_buildyuandao_select", pos);//选中最后一项
        } else if ("Localbrand".equals(code)) {
            // Unlike the other branches, no bean is parsed: the select code is saved and the raw
            // JSON is stored under the current local brand id.
            String selectCode = entity.content.code;
            WMLocalBrandDataUtil.instance().saveSelectCode(selectCode);
            WMLocalBrandDataUtil.instance().saveJson(json, WMLocalBrandDataUtil.instance().getLocalBrandId());
        } else if ("Administration".equals(code)) {
            AdministrationBean bean = AdminstrationUtil.getAdministrationBean(json);
            ViewSizeUtil.setViewSize("Administration", bean.scale);
            TextColorUtil.setBackColorPosition("Administration", TextColorUtil.getColorPosition(bean.textColor));
            CheckInUtil.setCheckIn("Administration", bean.isHideReal);
            List<BuildEditBean> list = EngineTeamUtil.initData(bean);
            // Rows are saved directly without saveAllData, so they keep whatever tag initData gave
            // them.
            DBBuildEditUtil.saveAllData(list);
        }
    }

    //请求上报分享的水印
    private void requestShareWMUpload(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // The use report is sent and forgotten: both callbacks are empty, so any result or error
        // is ignored.
        NetRequest.getFormRequest(BaseAPI.upload, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int status, String totalCount) {

            }

            @Override
            public void onInternError(int responeCode, String tips) {

            }
        });
    }

    private void saveAllData(List<BuildEditBean> list, String code, String name) {
        // A null list saves nothing; an empty list still computes a tag and calls the database
        // save with no rows.
        if (list == null) {
            return;
        }
        // One tag is computed and applied to every row, so all rows from this import form a single
        // group.
        String tag = getProjectTag(code,name);
        for (BuildEditBean bean : list) {
            bean.tag = tag;
        }
        DBBuildEditUtil.saveAllData(list);
    }

    private String getProjectTag(String code, String name) {
        // The timestamp is only a fallback for codes other than Engineering, Custom and
        // Coordinates; those three get a tag built from the project name.
        String tag = "" + System.currentTimeMillis();
        if ("Engineering".equals(code)) {
            tag = BuildIngDataUtil.getNewTag(getProjectName(code,name));
        } else if ("Custom".equals(code)) {
            tag = CustomDataUtil.getNewTag(getProjectName(code,name));
        } else if ("Coordinates".equals(code)) {
            tag = YuanDaoDataUtil.getNewTag(getProjectName(code,name));
        }
        return tag;
    }

    private String getProjectName(String code, String name) {
        // A name equal to the localized "hidden" text counts as no name, so it is replaced by the
        // default name below.
        if (!TextUtils.isEmpty(name)&&name.equals(BaseApplication.getStringByResId(R.string.hidden_already))) {
            name = null;
        }

        // Only the three project codes have a default name; for any other code an empty name is
        // returned unchanged.
        if (TextUtils.isEmpty(name)) {
            if ("Engineering".equals(code)) {
                name = BaseApplication.getStringByResId(R.string.building_name);
            }else if ("Custom".equals(code)) {
                name = BaseApplication.getStringByResId(R.string.custom_name);
            }else if ("Coordinates".equals(code)) {
                name = BaseApplication.getStringByResId(R.string.yuandaojingwei);
            }
        }
        return name;
    }

    //请求 上报分享的水印预览和内容
    private void requestClickLogin(String preview, String content, String watermarkCode, final CallBackListener listener) {
        // Posts the uploaded image URL as preview, together with the watermark content and code.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("preview", preview);
        map.put("content", content);
        map.put("watermarkCode", watermarkCode);

        String code = WMLocalBrandDataUtil.instance().getSelectCode();
        // The local brand select code is sent only when one is stored; otherwise the field is left
        // out of the form.
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        NetRequest.postFormRequest(BaseAPI.share, map, WMShareBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int status, String totalCount) {
                // As in getWaterMarkInfo, a null result produces no callback.
                if (result != null) {
                    WMShareBean entity = (WMShareBean) result;
                    if (isRequestSuccess(entity.success)) {
                        if (listener != null) {
                            listener.callBack(entity.content);
                        }
                    } else {
                        // Here a server failure both shows the message and reports null, so the
                        // caller always learns the outcome.
                        ToastUtils.showToast(entity.message);
                        if (listener != null) {
                            listener.callBack(null);
                        }
                    }
                }
            }

            @Override
            public void onInternError(int responeCode, String tips) {
                if (listener != null) {
                    listener.callBack(null);
                }
            }
        });
    }



    //上传OSS,返回水印分享内容
    public void uploadWM(final Context context, final Bitmap wmBitmap, final String content, final String watermarkCode, final CallBackListener listener) {
        // A missing bitmap or empty content reports null at once on the calling thread, and
        // nothing is scaled or uploaded.
        if (wmBitmap == null || TextUtils.isEmpty(content)) {
            if (listener != null) {
                listener.callBack(null);
            }
            return;
        }

        // Scaling, writing the temp file and starting the upload run on the shared executor
        // instead of the caller's thread.
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Log.e("ceshi", "run: wmBitmap.getWidth() == " + wmBitmap.getWidth());
                float wid = 640;
                // The factor rescales the image to 640 pixels wide: a 1280-wide bitmap gets 0.5,
                // and a 320-wide one gets 2.0 and is enlarged.
                float scaleX = wid / wmBitmap.getWidth();
                Bitmap reBitmap = BitmapUtil.scaleBitmap(wmBitmap, scaleX);
                String imgFilePath = FileUtil.saveTempBitmap(reBitmap, System.currentTimeMillis() + ".png");
                // The object key is fetched once and captured, so the URL built on success names
                // the same object that was uploaded.
                final String objectKey = OSSCenter.getInstance(context).getObjectKey();
                OSSCenter.getInstance(context).uploadFileAsync(objectKey, imgFilePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        // Any client or service error from OSS ends the flow with null, and no
                        // share request is made.
                        if (listener != null) {
                            listener.callBack(null);
                        }
                    }

                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // Only after the upload succeeds is its public URL passed into the share
                        // request. The listener therefore receives the server's share content, or
                        // null, from requestClickLogin.
                        String downloadUrl = OSSCenter.getInstance(context).getFileUrl(objectKey);
                        Log.e("ceshi", "onSuccess: downloadUrl = " + downloadUrl);
                        requestClickLogin(downloadUrl, content, watermarkCode, listener);
                    }
                });

            }
        });

    }

    /**
     * Success is judged by length alone: a non-empty code of at most two characters passes, such
     * as "0" or "10". Null, "" and "100" fail, and the characters themselves are never checked.
     */
    public boolean isRequestSuccess(String code) {
        if (TextUtils.isEmpty(code)||code.length()>2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives the watermark code after an import, the share content after an upload, or null when
     * either flow fails in the ways noted above.
     */
    public interface CallBackListener {
        void callBack(String content);
    }

}
