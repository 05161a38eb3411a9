/*
 * Reads, writes and builds default JSON for the punch team watermark. getPunchBean parses stored
 * JSON. saveJson and getJson(PunchBean) serialise a given bean, substituting a default one for
 * null. getJson() assembles a starting bean from locally saved size and colour plus fixed
 * defaults. saveJson passes the JSON to WMTeamDataUtil keyed by the style's id.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.PunchBean;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PunchUtil {

    public static final String mWaterMarkTag = "Punch";


    /**
     * Null or empty input yields null; other text is parsed by Gson, which throws on malformed
     * JSON.
     */
    public static PunchBean getPunchBean(String json){
        if (TextUtils.isEmpty(json)){
            return null;
        }
        Gson gson =new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        PunchBean bean = gson.fromJson(json,PunchBean.class);
        return bean;
    }

    /**
     * A null bean is stored as a default PunchBean; style must be non-null.
     */
    public static void saveJson(PunchBean bean, TeamMarkBean.Content style){

        PunchBean punchBean =bean ;
        if (punchBean == null){
            punchBean = new PunchBean();
        }
        Gson gson =new Gson();
        String json = gson.toJson(punchBean);
        WMTeamDataUtil.instance().saveJson(json,style.id);
    }

    public static String getJson(PunchBean bean){
        PunchBean punchBean =bean;
        if (punchBean == null){
            punchBean = new PunchBean();
        }
        Gson gson =new Gson();
        String json = gson.toJson(punchBean);
        return json;
    }



    /**
     * Only size and colour come from saved settings under the key "Punch"; the colour position
     * must index inside backColorStr.
     */
    public static String getJson(){
        PunchBean punchBean =new PunchBean();

        punchBean.scale = ViewSizeUtil.getViewSize("Punch");//文字大小
        int colorInt = TextColorUtil.getBackColorPosition("Punch");
        punchBean.textColor = TextColorUtil.backColorStr[colorInt];//文字颜色
        // Every other field is set explicitly: both time formats at 0, remark and coordinates
        // switched off, an empty remark and a fixed title text.
        punchBean.timeFormate = 0;
        punchBean.timeShowFormate = 0;
        punchBean.isRemark = 0;
        punchBean.remarkContent = "";
        punchBean.isCoordinate = 0;
        punchBean.coordinateFormate = 0;
        punchBean.titleContent = "打卡";
        Gson gson =new Gson();
        String json = gson.toJson(punchBean);
        return json;
    }
}
