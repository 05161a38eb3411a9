/*
 * Draws watermark bitmaps onto captured photos, saves the result, records it in the album
 * database, preferences and EXIF, and may upload a scaled copy for team sync. createWorks is the
 * main path: it scales and places the user watermark and an optional default corner mark, then
 * saves depending on login state and settings. With custom file names on, the saved path goes into
 * pathMap and setCustomFileName renames it using the name found in fileNamemap; otherwise the
 * records are written at once. uploadPicture sends the bitmap to OSS and, on success, posts its
 * URL through requestClickLogin. UploadPictureListener receives 0 at start, 3 as a quota warning,
 * 1 when the sync request completes and 2 on failure.
 */
package com.android.project.util.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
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
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.Util.DBResultPictureUtil;
import com.android.project.db.bean.LocationBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OSSCenter;
import com.android.project.pro.bean.user.SyncBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.util.ExifUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

public class WaterMarkPictureUtil {

    /**
     * One shared instance, so the listeners, tag and maps are shared by every caller of
     * getInstance, and setting a listener replaces the one set before.
     */
    public static final WaterMarkPictureUtil sWaterMarkPictureUtil = new WaterMarkPictureUtil();

    /**
     * Written into the EXIF of each saved work by createWorks and setCustomFileName, so set it
     * before createWorks runs.
     */
    public String mWaterMarkTag;
    /**
     * Capture id to saved path, filled by createWorks only when custom file names are on; entries
     * are never removed here.
     */
    public HashMap<Long, String> pathMap = new HashMap<>();
    /**
     * Custom names keyed by capture id and read by setCustomFileName; nothing in this class writes
     * to it.
     */
    public HashMap<Long, String> fileNamemap = new HashMap<>();

    public static WaterMarkPictureUtil getInstance(){
        return sWaterMarkPictureUtil;
    }
    public UploadPictureListener uploadPictureListener;
    public SavePictureListener savePictureListener;

    /**
     * Posts the uploaded image URL, the pixel size of the uploaded copy and the current position
     * to the sync endpoint. The address is the top map location's path, then LocationUtil.mFeature
     * when that is empty, and "" when it is still null; the full city is always put in front.
     */
    private void requestClickLogin(String downloadUrl, int width, int height) {

        HashMap<String, String> params = new HashMap<>();
        params.put("image", downloadUrl);
        params.put("high", height + "");
        params.put("width", width + "");
        String latiLongitude = LocationUtil.getInstance().getLatiLongitude();
        params.put("latiLongitude", latiLongitude);
        LocationBean topLocation = MapAddressUtil.getTopLocation();
        String address = "";
        String mapId = "";
        if (topLocation != null) {
            address = topLocation.locationPath;
            mapId = topLocation.mapId;
        }
        if (TextUtils.isEmpty(address)){
            String mFeature = LocationUtil.mFeature;
            if (mFeature != null){
                address = mFeature;
            }
        }
        if (address == null) {
            address = "";
        }
        // Drops the placeholder text for a missing address, so only the city prefix is sent.
        if (address.contains("未获取到地址")){
            address = "";
        }
        String locationPath = BaseWaterMarkView.getFullCity() + address;
        params.put("position", locationPath);
        params.put("mapId", mapId);
        NetRequest.postFormRequest(BaseAPI.sync, params, SyncBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int requestId, String error) {
                // A null response skips the upload-count update, but the listener below still gets
                // 1.
                if (obj != null) {
                    SyncBean syncBean = (SyncBean) obj;
                    if (isRequestSuccess(syncBean.success)) {
                        Log.e("ceshi", "onComplete: syncBean.content == " + syncBean.content);
                        // The server's content becomes the user's new upload count.
                        UserInfo.getInstance().setUserUploadNum(syncBean.content);
                    }else {
                        ToastUtils.showToast(syncBean.message);
                    }
                }

                if (uploadPictureListener != null) {
                    uploadPictureListener.uploadPicture(1);
                }
            }

            @Override
            public void onInternError(int requestId, String error) {
                if (uploadPictureListener != null) {
                    uploadPictureListener.uploadPicture(2);
                }
            }
        });

    }

    /**
     * This draws the watermark at the top-left of the decoded photo and saves the result. On
     * Android 11 the result goes to the gallery under fileName's file name, otherwise to
     * fileName. It returns null for an empty path or a null watermark.
     */
    public String createTextPicture(String picturePath, Bitmap watermarkBitmap, String fileName) {
        // Returns before decoding when the path is empty or there is no watermark.
        if (TextUtils.isEmpty(picturePath) || watermarkBitmap == null) {
            return null;
        }
        Bitmap worksBitmap = BitmapFactory.decodeFile(picturePath);
        // A decoded bitmap is immutable, and a Canvas needs a mutable one, so the photo is copied
        // to ARGB_8888 first.
        worksBitmap = worksBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Matrix matrix = new Matrix();
        float offset = 1.0f;

        int worksWidth = worksBitmap.getWidth();
        int worksHeight = worksBitmap.getHeight();
        int scaleWidth = ScreenUtils.getWidth();
        int scaleHeight = ScreenUtils.getHeight();
        //创建作品图形
        Canvas canvas = new Canvas(worksBitmap);

        // The watermark was laid out at screen width, so it is scaled by photo width over screen
        // width; a 3024 px photo on a 1080 px screen gives 2.8, and a 300 px wide watermark
        // becomes 840 px.
        offset = (float) (worksWidth * 1.0 / scaleWidth);
        if (offset != 1.0f){
            matrix.setScale(offset, offset);
            //对水印进行缩放
            watermarkBitmap = Bitmap.createBitmap(watermarkBitmap, 0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight(), matrix, true);
        }
        canvas.drawBitmap(watermarkBitmap, 0f, 0f, null);

        //保存作品图片
        String worksPath = "";
        if (PhoneUtil.isAndroid11()) {
            worksPath = FileUtil.saveImageToGallery(worksBitmap, new File(fileName).getName());
        } else {
            worksPath = FileUtil.saveBitmap(worksBitmap, fileName);
        }

        // Saves under a custom name skip the last-image preference and the album record, which
        // uses id -1 here.
        if (!TextUtils.isEmpty(worksPath) && !CameraSetUtil.isCustomFileName()) {
            SharedPreferencesUtil.getInstance().setValue("key_lastimg", worksPath);

            //保存至数据库
            DBALbumUtil.savePicture(worksPath, -1);
        }
        return worksPath;
    }

    /**
     * Draws onto worksBitmap in place, so it must be mutable. Returns null when worksBitmap is
     * null and "" when no local copy was saved, and returns the saved path otherwise.
     */
    public String createWorks(long id, String originPicturePath, Bitmap worksBitmap, Bitmap watermarkBitmap, int cameraRotation, int widgetTop) {
        if (worksBitmap == null) {
            return null;
        }

        Bitmap defaultWatermarkBitmap = null;
        Matrix matrix = new Matrix();
        float offset = 1.0f;

        int worksWidth = worksBitmap.getWidth();
        int worksHeight = worksBitmap.getHeight();
        int scaleWidth = ScreenUtils.getWidth();
        int scaleHeight = ScreenUtils.getHeight();

        //处理默认水印的比例
        if (CameraSetUtil.isShowWaterMark()) {
            // The bundled default mark is loaded only when the show-watermark setting is on, and
            // is copied so it can be scaled.
            defaultWatermarkBitmap = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.drawable.watermark_default);
            defaultWatermarkBitmap = defaultWatermarkBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // At rotation 0 the photo width lies along the screen width. At 90 or 270 its stored
            // height does, so the height ratio is used; a 4000x3000 image at 90 on a 1080 px
            // screen gives about 2.78. Any other rotation leaves the mark unscaled.
            if (cameraRotation == 0) {

                offset = (float) (worksWidth * 1.0 / scaleWidth);
                if (offset != 1.0f){
                    // setScale replaces the matrix's earlier scale, so reusing one matrix never
                    // compounds the factors.
                    matrix.setScale(offset, offset);
                    //对水印进行缩放
                    defaultWatermarkBitmap = Bitmap.createBitmap(defaultWatermarkBitmap, 0, 0, defaultWatermarkBitmap.getWidth(), defaultWatermarkBitmap.getHeight(), matrix, true);
                }
            }
            if (cameraRotation == 90 || cameraRotation == 270){
                offset = (float) (worksHeight * 1.0 / scaleWidth);
                if (offset != 1.0f){
                    matrix.setScale(offset, offset);
                    //对水印进行缩放
                    defaultWatermarkBitmap = Bitmap.createBitmap(defaultWatermarkBitmap, 0, 0, defaultWatermarkBitmap.getWidth(), defaultWatermarkBitmap.getHeight(), matrix, true);
                }
            }

        }

        //创建作品图形
        Canvas canvas = new Canvas(worksBitmap);
        if (watermarkBitmap != null) {
            if (cameraRotation == 0) {

                offset = (float) (worksWidth * 1.0 / scaleWidth);
                // Only at rotation 0 is widgetTop scaled with the watermark; in the rotated branch
                // it is used as passed.
                widgetTop = (int) (widgetTop * offset);
                if (offset != 1.0f){
                    matrix.setScale(offset, offset);
                    //对水印进行缩放
                    watermarkBitmap = Bitmap.createBitmap(watermarkBitmap, 0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight(), matrix, true);
                }

            } else if (cameraRotation == 90 || cameraRotation == 270) {
                //水印进行旋转
                watermarkBitmap = BitmapUtil.rotateBitmap(watermarkBitmap,cameraRotation);

                offset = (float) (worksHeight * 1.0 / scaleWidth);
                if (offset != 1.0f){
                    matrix.setScale(offset, offset);
                    //对水印进行缩放
                    watermarkBitmap = Bitmap.createBitmap(watermarkBitmap, 0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight(), matrix, true);
                }
            }
            // The user watermark sits at the left edge, widgetTop pixels down.
            canvas.drawBitmap(watermarkBitmap, 0f, widgetTop, null);
        }

        if (defaultWatermarkBitmap != null) {
            // The default mark goes in the bottom-right corner and, drawn last, lies on top
            // wherever the two overlap.
            canvas.drawBitmap(defaultWatermarkBitmap, worksBitmap.getWidth() - defaultWatermarkBitmap.getWidth(), (worksBitmap.getHeight() - defaultWatermarkBitmap
            .getHeight()), null);
        }

        //保存作品图片
        String worksPath = "";
        // The work is saved locally when the user is logged out or has saveLocalImage set to 1;
        // otherwise worksPath stays "" and the database steps are skipped, though the upload below
        // still runs.
        if (!UserInfo.getInstance().isLogin() || (UserInfo.getInstance().isLogin() && UserInfo.getInstance().userBean.saveLocalImage == 1)) {
            if (CameraSetUtil.isSaveAlbum()) {
                worksPath = FileUtil.saveAlbumImage(worksBitmap);
            } else {
                // Outside the album, the work is saved under a random png name.
                String fileName = CameraFileUtil.getRandomPngName(null);
                worksPath = FileUtil.savePictureBitmap(worksBitmap, fileName);
            }
        }
        Log.e("ceshi", "createWorks: worksPath == " + worksPath);
        Log.e("ceshi", "createWorks: originPath == " + originPicturePath);

        if (!TextUtils.isEmpty(worksPath)) {
            // Normal names are recorded at once; with custom names, the records are written later
            // by setCustomFileName under the renamed path.
            if (!CameraSetUtil.isCustomFileName()) {
                SharedPreferencesUtil.getInstance().setValue("key_lastimg", worksPath);
                //保存至数据库
                DBALbumUtil.savePicture(worksPath, id);

                // The original-to-work link is stored only while an action-camera bean is set.
                if (CONSTANT.sActionCameraBean != null) {
                    DBResultPictureUtil.savePicture(originPicturePath, worksPath);
                }
                //将拍摄的参数保存至作品中
                ExifUtil.writePictureExifInfo(worksPath, mWaterMarkTag);
            }else {
                // The path must be stored before setCustomFileName, which looks it up by id.
                pathMap.put(id, worksPath);

                setCustomFileName(id);
            }
        }

        //上传OSS
        uploadPicture(worksBitmap);

        // 删除原图
        if (!CameraSetUtil.isSaveOriginpicture() && worksPath != null){
            // A failed local save gives null and keeps the original; a skipped one ("") does not.
            FileUtil.deleteFile(originPicturePath);
        }

        // The save callback fires only when a local copy exists.
        if (savePictureListener != null && !TextUtils.isEmpty(worksPath)){
            savePictureListener.callBack();
        }
        return worksPath;
    }

    /**
     * Any non-empty success string of at most two characters counts as success; "0" or "ok" pass
     * and "false" does not.
     */
    public boolean isRequestSuccess(String success) {
        if (TextUtils.isEmpty(success)){
            return false;
        }
        if (success.length() <= 2){
            return true;
        }
        return false;
    }

    /**
     * Renames the saved file to the custom name for this id, and does nothing when no path was
     * recorded for it.
     */
    public void setCustomFileName(long id){
        String customName = fileNamemap.get(id);
        String path = pathMap.get(id);
        if (TextUtils.isEmpty(path)){
            return;
        }

        // The database record, preference and EXIF below all use the renamed path.
        String newPath = FileUtil.renameFileName(path, customName);

        //保存至数据库
        DBALbumUtil.savePicture(newPath, id);
        SharedPreferencesUtil.getInstance().setValue("key_lastimg", newPath);
        //将拍摄的参数保存至作品中
        ExifUtil.writePictureExifInfo(newPath, mWaterMarkTag);
    }

    public void setSavePictureListener(SavePictureListener savePictureListener){
        this.savePictureListener = savePictureListener;
    }

    public void setUploadPictureListener(UploadPictureListener uploadPictureListener) {
        this.uploadPictureListener = uploadPictureListener;
    }

    /**
     * 设置水印标签
     */
    public void setWaterMarkTag(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;
    }

    /**
     * 上传图片
     */
    public void uploadPicture(Bitmap bitmap) {
        // An upload happens only for a logged-in user with at least one syncing team.
        if (!UserInfo.getInstance().isLogin()) {
            return;
        }
        int teamSize = TeamSyncDataUtil.instance().getSyncTeamSize();
        if (teamSize <= 0){
            return;
        }

        UserBean userBean = UserInfo.getInstance().userBean;
        // Code 3 is only a warning; the upload goes on, and code 0 follows at once.
        if (userBean.uploadNum >= userBean.warningNum) {
            if (uploadPictureListener != null) {
                uploadPictureListener.uploadPicture(3);
            }
        }

        if (uploadPictureListener != null) {
            uploadPictureListener.uploadPicture(0);
        }

        long startTime = System.currentTimeMillis();
        // The factor brings the width to 1080 px; a 3024 px wide image gets about 0.357, and
        // narrower images get a factor above 1.
        float textSize = 1080 / (float) bitmap.getWidth();
        Bitmap worksPath = BitmapUtil.scaleBitmap(bitmap, textSize);
        long endTime = System.currentTimeMillis();
        Log.e("ceshi", "worksPath: time == " + (endTime - startTime));
        // The key is fetched before the upload and reused in the callback to build the download
        // URL.
        String objectKey = OSSCenter.getInstance(BaseApplication.getContext()).getObjectKey();

        // Kept for the analytics events sent from the async callbacks.
        final String userId = userBean.id;
        OSSCenter.getInstance(BaseApplication.getContext()).uploadFileAsync(objectKey, worksPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String downloadUrl = OSSCenter.getInstance(BaseApplication.getContext()).getFileUrl(objectKey);
                Log.e("ceshi", "onSuccess: downloadUrl == " + downloadUrl);
                // An empty URL and the literal "Error" are both failures (code 2), logged to
                // analytics as "1" and "0".
                if (!TextUtils.isEmpty(downloadUrl)) {
                    if ("Error".equals(downloadUrl)) {
                        MobclickAgent.onEvent(BaseApplication.getContext(), "requesId", "0");
                        MobclickAgent.onEvent(BaseApplication.getContext(), "userIdRequesId", userId + ", " + "0");
                        if (uploadPictureListener != null) {
                            uploadPictureListener.uploadPicture(2);
                        }
                    } else {
                        // The size sent is that of the scaled upload copy, not of the saved work.
                        requestClickLogin(downloadUrl, worksPath.getWidth(), worksPath.getHeight());
                    }
                } else {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "requesId", "1");
                    MobclickAgent.onEvent(BaseApplication.getContext(), "userIdRequesId", userId + ", " + "1");
                    if (uploadPictureListener != null) {
                        uploadPictureListener.uploadPicture(2);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Only a service exception carries a request id to log; a client error just
                // reports code 2.
                if (serviceException != null) {
                    String requestId = serviceException.getRequestId();
                    MobclickAgent.onEvent(BaseApplication.getContext(), "requesId", requestId);
                    MobclickAgent.onEvent(BaseApplication.getContext(), "userIdRequesId", userId + ", " + requestId);
                }
                if (uploadPictureListener != null) {
                    uploadPictureListener.uploadPicture(2);
                }
            }
        });
    }

    /**
     * Receives 0 when an upload starts, 1 when the sync request completes, 2 on any failure and 3
     * when uploadNum has reached warningNum.
     */
    public interface UploadPictureListener {
        void uploadPicture(int type);
    }
    /**
     * Called after createWorks has saved a local copy.
     */
    public interface SavePictureListener {
        void callBack();
    }
}
