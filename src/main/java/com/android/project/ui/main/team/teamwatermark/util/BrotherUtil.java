/*
 * Serialises the "Brother" team watermark settings to JSON. The no-argument getJson builds
 * defaults: the scale and text color are looked up by the tag, and the three format indexes are
 * set to 0. The other getJson and saveJson serialise a given bean and replace null with a fresh
 * BrotherBean. saveJson then stores the result under the mark's id.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BrotherBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BrotherUtil {
    /**
     * 解析json为对象
     */
    public static BrotherBean getBrotherBean(String json) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            BrotherBean newBuildBean = gson.fromJson(json, BrotherBean.class);
            return newBuildBean;
        }
    }



    /**
     * 服务器数据的水印的tag
     */
    public static final String mWaterMarkTag = "Brother";

    /**
     * 获取默认数据
     */
    public static String getJson(){
        BrotherBean newBuildBean = new BrotherBean();
        // Scale and color are looked up by mWaterMarkTag, so the defaults follow whatever view
        // size and color index are recorded for this tag.
        newBuildBean.scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        int backColorP = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        // The looked-up position indexes backColorStr, and the string at that position becomes the
        // text color.
        newBuildBean.textColor = TextColorUtil.backColorStr[backColorP];

        // All three format indexes are written explicitly as 0.
        newBuildBean.timeFormate = 0;
        newBuildBean.timeShowFormate = 0;
        newBuildBean.coordinateFormate = 0;

        Gson gson = new Gson();
        String json = gson.toJson(newBuildBean);
        return json;
    }

    /**
     * 保存对象
     */
    public static void saveJson(BrotherBean newBuildBean, TeamMarkBean.Content markBean) {
        if(newBuildBean == null){
            newBuildBean = new BrotherBean();//若为空，直接生成初始化json字符串
        }
        Gson gson = new Gson();
        // Written with a plain Gson, not the date-pattern Gson used for parsing, so any Date
        // fields use Gson's default format.
        String json = gson.toJson(newBuildBean);
        //保存
        WMTeamDataUtil.instance().saveJson(json, markBean.id);
    }

    /**
     * 获取json
     */
    public static String getJson(BrotherBean newBuildBean) {
        // Same null handling as saveJson, but the JSON is returned instead of stored.
        if (newBuildBean == null) {
            newBuildBean = new BrotherBean();//若为空，直接生成初始化json字符串
        }
        Gson gson = new Gson();
        String json = gson.toJson(newBuildBean);
        return json;
    }
}
