/*
 * Maps the custom watermark between its bean and edit rows, matching rows by localized title text
 * instead of position. getJson scans every row and fills the field whose label matches the title;
 * saveJson stores the result under the mark's id. saveList works the other way. It derives a new
 * tag from the custom content, or from the default name, and asks CustomDataUtil for default rows
 * under that tag. It then overwrites those rows from the bean and saves them all through
 * DBBuildEditUtil.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.CustomBean;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class CustomUtil {
    /**
     * 解析json为对象
     */
    public static CustomBean getCustomBean(String json) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            CustomBean newBuildBean = gson.fromJson(json, CustomBean.class);
            return newBuildBean;
        }
    }

    /**
     * 水印的tag
     */
    public static final String mWaterMarkTag = "Custom";


    /**
     * Because rows are matched by title, their order does not matter. A title matching none of the
     * six labels is ignored, and when two rows share a title the later one wins.
     */
    public static String getJson(List<BuildEditBean> buildBeans, TeamMarkBean.Content markBean, BaseTeamBean baseTeamBean){
        CustomBean newBuildBean = new CustomBean();
        //公共项
        newBuildBean.scale = baseTeamBean.scale;
        newBuildBean.textColor = baseTeamBean.textColor;
        newBuildBean.isHideReal = baseTeamBean.isHideReal;
        newBuildBean.isBrandLogo = baseTeamBean.isBrandLogo;

        newBuildBean.isThemeColor = baseTeamBean.isThemeColor;
        newBuildBean.brandLogoContent = baseTeamBean.brandLogoContent;
        newBuildBean.isCloseLocation = baseTeamBean.isCloseLocation;

        for (int i=0;i<buildBeans.size();i++){
            BuildEditBean buildEditBean = buildBeans.get(i);
            // Null content is replaced in the caller's row, so the placeholder check below cannot
            // throw.
            if(buildEditBean.content == null){
                buildEditBean.content = "";
            }
            // Each row's title must be non-null, since equals is called on it.
            if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.custom_title))){
                //自定义选项
                newBuildBean.isCustomText = buildEditBean.isSelect ? 1 : 0;
                // The localized "hidden" placeholder is saved as "", so it never reaches the JSON.
                newBuildBean.customContent = buildEditBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already) ) ? "" : buildEditBean.content;
            }else if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.time))){
                //时间选项
                newBuildBean.isTime =buildEditBean.isSelect ? 1 : 0;
                newBuildBean.timeShowFormate = buildEditBean.timePosition;
            }else if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.custom_location))){
                //地址选项
                newBuildBean.isAddress =buildEditBean.isSelect ? 1 : 0;
            }else if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.building_latlng))) {
                //经纬度选项
                newBuildBean.isCoordinate =buildEditBean.isSelect ? 1 : 0;
                newBuildBean.coordinateFormate = buildEditBean.latlonPosition;

            }else if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.altitude)) ) {
                //海拔选项
                newBuildBean.isAltitude =buildEditBean.isSelect ? 1 : 0;

            }else if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.weather))) {
                //天气选项
                newBuildBean.isWeather =buildEditBean.isSelect ? 1 : 0;
            }

        }

        // Only the fields of matched rows differ from CustomBean's defaults.
        return new Gson().toJson(newBuildBean);
    }

    /**
     * 保存数据
     */
    public static void saveJson(List<BuildEditBean> buildBeans, TeamMarkBean.Content markBean, BaseTeamBean baseTeamBean) {
        // markBean must be non-null, because its id is the save key.
        String json = getJson(buildBeans,markBean, baseTeamBean);
        //保存
        WMTeamDataUtil.instance().saveJson(json, markBean.id);
    }


    /**
     * 把水印bean转为编辑项列表并保存到本地
     */
    public static void saveList(CustomBean newBuildBean){
        // A null bean saves nothing.
        if(newBuildBean == null){
            return;
        }
        String name = newBuildBean.customContent;
        if(TextUtils.isEmpty(name)){
            // Empty custom content falls back to the localized default name, so a tag is always
            // derived from a non-empty name.
            name= BaseApplication.getStringByResId(R.string.custom_name);
        }
        // The tag is derived from the name and then written onto every generated row.
        String newTag = CustomDataUtil.getNewTag( name );
        //生成默认buildbean
        List<BuildEditBean> list = CustomDataUtil.initData( newTag );
        //修改为接口json的对应bean
        for (int i = 0; i < list.size(); i++) {
            BuildEditBean buildEditBean = list.get(i);
            // The tag is set even on rows whose title matches no branch below.
            buildEditBean.tag = newTag;
            if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.custom_title))){
                //自定义选项
                buildEditBean.isSelect = newBuildBean.isCustomText == 0 ? false : true;
                // The default row content is replaced only when the bean has non-empty text, so an
                // empty value keeps the default.
                if(!TextUtils.isEmpty( newBuildBean.customContent) ){
                    buildEditBean.content = newBuildBean.customContent;
                }
            }else if(buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.time))) {
                //时间选项
                buildEditBean.isSelect = newBuildBean.isTime == 0 ? false : true;
                // The bean's time format index becomes the row's timePosition.
                buildEditBean.timePosition = newBuildBean.timeShowFormate;
            }else if (buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.custom_location))) {
                //地址选项
                buildEditBean.isSelect = newBuildBean.isAddress == 0 ? false : true;
            }else if (buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.building_latlng))) {
                //经纬选项
                buildEditBean.isSelect = newBuildBean.isCoordinate == 0 ? false : true;
                buildEditBean.latlonPosition = newBuildBean.coordinateFormate;
            }else if (buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.altitude))) {
                //海拔选项
                buildEditBean.isSelect = newBuildBean.isAltitude == 0 ? false : true;
            }else if (buildEditBean.title.equals(BaseApplication.getStringByResId(R.string.weather))) {
                //天气选项
                buildEditBean.isSelect = newBuildBean.isWeather == 0 ? false : true;
            }

        }
        // The whole list is saved, including rows no branch changed.
        DBBuildEditUtil.saveAllData(list);
    }

}
