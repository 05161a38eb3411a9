/*
 * Reads, writes and builds default JSON for the moment team watermark, whose MomentBean holds text
 * size, colour and time format. getMomentBean parses stored JSON. The getJson overloads either
 * serialise a given bean, using a blank one for null, or build one from locally saved settings.
 * saveJson stores the serialised bean through WMTeamDataUtil under the style's id.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.MomentBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MomentUtil {

    public static final String mWaterMarkTag = "Moment";


    /**
     * Null or empty input yields null instead of reaching Gson.
     */
    public static MomentBean getMomentBean(String json){
        if (TextUtils.isEmpty(json)){
            return null;
        }
        Gson gson =new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        MomentBean bean = gson.fromJson(json,MomentBean.class);
        return bean;
    }

    /**
     * A null bean is stored as a freshly constructed MomentBean with default field values. style
     * must be non-null for its id.
     */
    public static void saveJson(MomentBean bean, TeamMarkBean.Content style){

        MomentBean momentBean =bean ;
        if (momentBean == null){
            momentBean = new MomentBean();
        }
        Gson gson =new Gson();
        String json = gson.toJson(momentBean);
        WMTeamDataUtil.instance().saveJson(json,style.id);
    }

    public static String getJson(MomentBean bean){
        MomentBean momentBean =bean;
        if (momentBean == null){
            momentBean = new MomentBean();
        }
        Gson gson =new Gson();
        String json = gson.toJson(momentBean);
        return json;
    }

    /**
     * Settings are looked up under the key "Moment", the same text as mWaterMarkTag. The returned
     * colour position indexes backColorStr, so it must lie within that array.
     */
    public static String getJson(){
        MomentBean momentBean =new MomentBean();

        momentBean.scale = ViewSizeUtil.getViewSize("Moment");//文字大小
        int colorInt = TextColorUtil.getBackColorPosition("Moment");
        momentBean.textColor = TextColorUtil.backColorStr[colorInt];//文字颜色
        momentBean.timeFormate = TimeFormateUtil.getTimeFormatePosition("Moment");

        Gson gson =new Gson();
        String json = gson.toJson(momentBean);
        return json;
    }

}
