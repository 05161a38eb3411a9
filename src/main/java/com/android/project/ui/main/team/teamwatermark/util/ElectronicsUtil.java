/*
 * Serialises the electronics team watermark settings to JSON. The no-argument getJson builds
 * defaults: the scale and text color are looked up by the tag, the theme is set to 0 and the title
 * gets a fixed built-in text. The other getJson and saveJson serialise a given bean and replace
 * null with a fresh ElectronicsBean. saveJson then stores the result under the mark's id.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.ElectronicsBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ElectronicsUtil {
    /**
     * 解析json为对象
     */
    public static ElectronicsBean getElectronicsBean(String json) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            ElectronicsBean newBuildBean = gson.fromJson(json, ElectronicsBean.class);
            return newBuildBean;
        }
    }



    /**
     * 服务器数据的水印的tag
     */
    public static final String mWaterMarkTag = "Electronics";

    /**
     * 获取默认数据
     */
    public static String getJson(){
        ElectronicsBean newBuildBean = new ElectronicsBean();
        // Defaults follow the view size and color index recorded for this tag, and the color index
        // selects a string from backColorStr.
        newBuildBean.scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        int backColorP = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        newBuildBean.textColor = TextColorUtil.backColorStr[backColorP];

        // The theme index and the default title text are written explicitly, not left to the
        // bean's defaults.
        newBuildBean.theme = 0;
        newBuildBean.titleContent = "\u5de5\u4f5c\u8702\u8bb0\u5f55\u8fd9\u4e00\u523b";

        Gson gson = new Gson();
        String json = gson.toJson(newBuildBean);
        return json;
    }

    /**
     * 保存对象
     */
    public static void saveJson(ElectronicsBean newBuildBean, TeamMarkBean.Content markBean) {
        // A null bean is replaced so that a JSON string with default values is still stored;
        // markBean must be non-null.
        if(newBuildBean == null){
            newBuildBean = new ElectronicsBean();//若为空，直接生成初始化json字符串
        }
        Gson gson = new Gson();
        String json = gson.toJson(newBuildBean);
        //保存
        WMTeamDataUtil.instance().saveJson(json, markBean.id);
    }

    /**
     * 获取json
     */
    public static String getJson(ElectronicsBean newBuildBean){
        if(newBuildBean == null){
            newBuildBean = new ElectronicsBean();//若为空，直接生成初始化json字符串
        }
        // Written with a plain Gson, not the date-pattern Gson used for parsing, so any Date
        // fields use Gson's default format.
        Gson gson = new Gson();
        String json = gson.toJson(newBuildBean);
        return json;
    }
}
