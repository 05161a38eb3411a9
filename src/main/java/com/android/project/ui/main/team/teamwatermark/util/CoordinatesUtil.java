/*
 * Converts the coordinates watermark between JSON and its bean. getJson copies the shared settings
 * from a BaseTeamBean, including brand logo, theme color and location-closing, then reads eight
 * edit rows by fixed index. The rows are phone, time, address, coordinate, altitude, weather, IMEI
 * and remark. saveJson stores the result through WMTeamDataUtil under the mark's id, and
 * getCoordinatesBean parses stored JSON back.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.CoordinatesBean;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class CoordinatesUtil {
    /**
     * 解析json为对象
     */
    public static CoordinatesBean getCoordinatesBean(String json) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            CoordinatesBean newBuildBean = gson.fromJson(json, CoordinatesBean.class);
            return newBuildBean;
        }
    }

    /**
     * 水印的tag
     */
    public static final String mWaterMarkTag = "Coordinates";


    /**
     * Reads indices 0 through 7 directly, so the list needs at least eight rows in the order
     * above, or get throws IndexOutOfBoundsException; baseTeamBean must be non-null.
     */
    public static String getJson(List<BuildEditBean> buildBeans, TeamMarkBean.Content markBean, BaseTeamBean baseTeamBean){
        CoordinatesBean newBuildBean = new CoordinatesBean();
        //本地公共项
        newBuildBean.scale = baseTeamBean.scale;
        newBuildBean.textColor = baseTeamBean.textColor;
        newBuildBean.isHideReal = baseTeamBean.isHideReal;
        newBuildBean.isBrandLogo = baseTeamBean.isBrandLogo;
        newBuildBean.isThemeColor = baseTeamBean.isThemeColor;

        newBuildBean.brandLogoContent = baseTeamBean.brandLogoContent;
        newBuildBean.isCloseLocation = baseTeamBean.isCloseLocation;

        //手机号选项
        BuildEditBean buildEditBean = buildBeans.get(0);
        newBuildBean.isPhone =buildEditBean.isSelect ? 1 : 0;
        // Null content becomes "" in the caller's row itself, so the equals check cannot throw.
        if(buildEditBean.content == null){
            buildEditBean.content = "";
        }
        // The localized "hidden" placeholder is saved as "", so only real phone text reaches the
        // JSON.
        String str= buildEditBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already) ) ? "" : buildEditBean.content;
        newBuildBean.phoneContent = str;

        //时间选项
        buildEditBean = buildBeans.get(1);
        newBuildBean.isTime =buildEditBean.isSelect ? 1 : 0;
        newBuildBean.timeShowFormate = buildEditBean.timePosition;

        //地址选项
        buildEditBean = buildBeans.get(2);
        newBuildBean.isAddress =buildEditBean.isSelect ? 1 : 0;

        //经纬
        buildEditBean = buildBeans.get(3);
        newBuildBean.isCoordinate =buildEditBean.isSelect ? 1 : 0;
        // latlonPosition is copied unchanged as the coordinate format index.
        newBuildBean.coordinateFormate = buildEditBean.latlonPosition;

        //海拔
        buildEditBean = buildBeans.get(4);
        // Altitude, weather and IMEI rows carry only a selected flag, stored as 1 or 0.
        newBuildBean.isAltitude =buildEditBean.isSelect ? 1 : 0;

        //天气
        buildEditBean = buildBeans.get(5);
        newBuildBean.isWeather =buildEditBean.isSelect ? 1 : 0;

        //IMEI
        buildEditBean = buildBeans.get(6);
        newBuildBean.isIMEI =buildEditBean.isSelect ? 1 : 0;

        //备注选项
        buildEditBean = buildBeans.get(7);
        newBuildBean.isRemark =buildEditBean.isSelect ? 1 : 0;
        newBuildBean.remarkTitle = buildEditBean.title;
        // Keeps remarkTitle a string; Gson omits null fields by default, so without this the key
        // would be missing from the JSON.
        if ( newBuildBean.remarkTitle ==null) {
            newBuildBean.remarkTitle = "";
        }

        if(buildEditBean.content == null){
            buildEditBean.content = "";
        }
        // Same placeholder-to-empty rule as the phone row, applied after the same null-to-"" step.
        String remarkStr= buildEditBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already) ) ? "" : buildEditBean.content;
        newBuildBean.remarkContent = remarkStr;

        Gson gson = new Gson();
        String json = gson.toJson(newBuildBean);
        return json;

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
}
