/*
 * Converts the WangGeAdress team watermark settings to and from JSON. getWangGeAdressBean parses
 * stored JSON. getJson copies style-wide values from a BaseTeamBean and reads a list of editable
 * rows by index 0 to 10, then serialises the resulting bean with Gson. saveJson stores that JSON
 * through WMTeamDataUtil under the style's id. The row order is fixed and differs from the
 * engineering watermark's order.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.WangGeAdressBean;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class WangGeUtil {

    public static final String mWaterMarkTag = "WangGeAdress";

    /**
     * Null or empty input returns null; anything else goes to Gson, which throws on malformed
     * JSON.
     */
    public static WangGeAdressBean getWangGeAdressBean(String json){
        if (TextUtils.isEmpty(json)){
            return null;
        }
        Gson gson =new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        WangGeAdressBean bean = gson.fromJson(json,WangGeAdressBean.class);
        return bean;
    }

    /**
     * style must be non-null, since its id is the storage key.
     */
    public static void saveJson(List<BuildEditBean> datas, TeamMarkBean.Content style,BaseTeamBean base){
        String json =getJson(datas,style,base);
        WMTeamDataUtil.instance().saveJson(json,style.id);
    }

    /**
     * Requires base to be non-null and datas to hold at least 11 rows, or an exception is thrown.
     * Later rows are ignored.
     */
    public static String getJson(List<BuildEditBean> datas, TeamMarkBean.Content style, BaseTeamBean base){
        WangGeAdressBean bean = new WangGeAdressBean();

        bean.scale = base.scale;//文字大小
        bean.textColor = base.textColor;//文字颜色
        bean.themeColor = base.themeColor;//主题颜色
        bean.transparent = base.transparent;//水印透明度
        bean.isHideReal = base.isHideReal;//名称隐藏
        bean.isBrandLogo = base.isBrandLogo;//品牌LOGO
        bean.isThemeColor = base.isThemeColor;//是否使用主题颜色
        bean.brandLogoContent = base.brandLogoContent;//品牌LOGO水印
        bean.isCloseLocation = base.isCloseLocation;//隐藏定位
        // Null content becomes an empty string on the caller's row objects, so the equals checks
        // below are safe from null. The mutation persists in datas.
        for (int i = 0; i < datas.size(); i++){
            BuildEditBean item = datas.get(i);
            if (item.content == null){
                item.content = "";
            }
        }

        BuildEditBean titleBean = datas.get(0);
        bean.isTitle = titleBean.isSelect ? 1 : 0;
        // Content equal to the localized hidden_already string is stored as "", e.g. a hidden
        // title gives titleContent "".
        bean.titleContent = titleBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : titleBean.content;

        // Row 1 fills the shoot-crew fields, and rows 2 and 3 fill custom1 and custom2, whatever
        // the local variable names suggest.
        BuildEditBean companyBean = datas.get(1);
        bean.isShootCrew = companyBean.isSelect ? 1 : 0;
        bean.shootCrewTitle = companyBean.title;
        bean.shootCrewContent = companyBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : companyBean.content;

        BuildEditBean contentBean = datas.get(2);
        bean.isCustom1 = contentBean.isSelect ? 1 : 0;
        bean.custom1Title = contentBean.title;
        bean.custom1Content = contentBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : contentBean.content;

        BuildEditBean areaBean = datas.get(3);
        bean.isCustom2 = areaBean.isSelect ? 1 : 0;
        bean.custom2Title = areaBean.title;
        bean.custom2Content = areaBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : areaBean.content;

        // Row 4 only toggles isWangGeAddress; no title or content is kept.
        bean.isWangGeAddress = datas.get(4).isSelect ? 1 : 0;

        BuildEditBean timeBean = datas.get(5);
        bean.isTime = timeBean.isSelect ? 1 : 0;
        bean.timeShowFormate = timeBean.timePosition;

        // Here the coordinate row is index 6 and address is index 9. EngineUtil uses 9 and 7, so
        // the two row lists are not interchangeable.
        BuildEditBean latlonBean = datas.get(6);
        bean.isCoordinate = latlonBean.isSelect ? 1 : 0;
        bean.coordinateFormate = latlonBean.latlonPosition;
        bean.isWeather = datas.get(7).isSelect ? 1 : 0;
        bean.isAltitude = datas.get(8).isSelect ? 1 : 0;
        bean.isAddress = datas.get(9).isSelect ? 1 : 0;

        // Row 10, the remark, is the last row read.
        BuildEditBean remarkBean = datas.get(10);
        bean.isRemark = remarkBean.isSelect ? 1 : 0;
        bean.remarkTitle = remarkBean.title;
        bean.remarkContent = remarkBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : remarkBean.content;
        Gson gson =new Gson();
        String json = gson.toJson(bean);
        return json;
    }


}
