/*
 * Converts the engineering team watermark settings to and from JSON. getEngineBean parses stored
 * JSON back into an EngineBean. getJson builds a fresh EngineBean from two sources: the style-wide
 * values in a BaseTeamBean, and a list of editable rows read by position 0 to 16. It then
 * serialises the bean with Gson. saveJson runs getJson and hands the result to WMTeamDataUtil,
 * keyed by the style's id. Rows are matched purely by index, so whatever fills the list must keep
 * that exact order.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.EngineBean;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class EngineUtil {

    public static final String mWaterMarkTag = "Engineering";

    /**
     * Returns null for a null or empty string without touching Gson. Otherwise Gson maps JSON keys
     * onto EngineBean fields by name, and any Date fields are parsed with the given pattern.
     * Malformed JSON makes Gson throw a JsonSyntaxException.
     */
    public static EngineBean getEngineBean(String json){
        if (TextUtils.isEmpty(json)){
            return null;
        }
        Gson gson =new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        EngineBean bean = gson.fromJson(json,EngineBean.class);
        return bean;
    }

    /**
     * style must be non-null because its id is the storage key. datas and base carry the same
     * preconditions as in getJson.
     */
    public static void saveJson(List<BuildEditBean> datas, TeamMarkBean.Content style,BaseTeamBean base){
        String json =getJson(datas,style,base);
        WMTeamDataUtil.instance().saveJson(json,style.id);
    }

    /**
     * Each text row yields three values: a 0/1 flag from isSelect, its title and its content.
     * datas needs at least 17 entries and base must be non-null, or an IndexOutOfBoundsException
     * or NullPointerException is thrown. Entries beyond index 16 are ignored.
     */
    public static String getJson(List<BuildEditBean> datas, TeamMarkBean.Content style, BaseTeamBean base){
        EngineBean bean = new EngineBean();

        bean.scale = base.scale;//文字大小
        bean.textColor = base.textColor;//文字颜色
        bean.themeColor = base.themeColor;//主题颜色
        bean.transparent = base.transparent;//水印透明度
        bean.isHideReal = base.isHideReal;//名称隐藏
        bean.isBrandLogo = base.isBrandLogo;//品牌LOGO
        bean.isThemeColor = base.isThemeColor;//是否使用主题颜色
        bean.brandLogoContent = base.brandLogoContent;//品牌LOGO水印
        bean.isCloseLocation = base.isCloseLocation;//隐藏定位
        // Turns null content into an empty string on the caller's own row objects, so the equals
        // calls below cannot throw. The change stays visible in datas after this method returns.
        for (int i = 0; i < datas.size(); i++){
            BuildEditBean item = datas.get(i);
            if (item.content == null){
                item.content = "";
            }
        }

        // Row 0 is the title row; only its flag and content are stored, not its title text.
        BuildEditBean titleBean = datas.get(0);
        bean.isTitle = titleBean.isSelect ? 1 : 0;
        // Content equal to the localized hidden_already string is saved as empty. For example, a
        // selected row showing that placeholder gives isTitle 1 and titleContent "", while content
        // "Site A" is kept as is.
        bean.titleContent = titleBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : titleBean.content;

        BuildEditBean areaBean = datas.get(1);
        bean.isArea = areaBean.isSelect ? 1 : 0;
        bean.areaTitle = areaBean.title;
        bean.areaContent = areaBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : areaBean.content;

        BuildEditBean contentBean = datas.get(2);
        bean.isContent = contentBean.isSelect ? 1 : 0;
        bean.contentTtitle = contentBean.title;
        bean.contentContent = contentBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : contentBean.content;

        BuildEditBean inChargeBean = datas.get(3);
        bean.isInCharge = inChargeBean.isSelect ? 1 : 0;
        bean.inChargeTitle = inChargeBean.title;
        bean.inChargeContent = inChargeBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : inChargeBean.content;

        BuildEditBean monitorBean = datas.get(4);
        bean.isMonitor = monitorBean.isSelect ? 1 : 0;
        bean.monitorTitle = monitorBean.title;
        bean.monitorContent = monitorBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : monitorBean.content;

        // The time row stores only its flag and the chosen format position from timePosition; its
        // content is dropped.
        BuildEditBean timeBean = datas.get(5);
        bean.isTime = timeBean.isSelect ? 1 : 0;
        bean.timeShowFormate = timeBean.timePosition;

        // Rows 6 to 8 are plain on/off switches, so only their isSelect values reach the bean.
        bean.isWeather = datas.get(6).isSelect ? 1 : 0;
        bean.isAddress = datas.get(7).isSelect ? 1 : 0;
        bean.isAltitude = datas.get(8).isSelect ? 1 : 0;

        BuildEditBean latlonBean = datas.get(9);
        bean.isCoordinate = latlonBean.isSelect ? 1 : 0;
        // latlonPosition is copied unchanged as the selected coordinate format position.
        bean.coordinateFormate = latlonBean.latlonPosition;

        BuildEditBean remarkBean = datas.get(10);
        bean.isRemark = remarkBean.isSelect ? 1 : 0;
        bean.remarkTitle = remarkBean.title;
        bean.remarkContent = remarkBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : remarkBean.content;

        // Rows 11 to 16 repeat the flag, title and content pattern, with the same
        // placeholder-to-empty rule.
        BuildEditBean companyBean = datas.get(11);
        bean.isCompany = companyBean.isSelect ? 1 : 0;
        bean.companyTitle = companyBean.title;
        bean.companyContent = companyBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : companyBean.content;

        BuildEditBean monitorCompanyBean = datas.get(12);
        bean.isMonitorCompany = monitorCompanyBean.isSelect ? 1 : 0;
        bean.monitorCompanyTitle = monitorCompanyBean.title;
        bean.monitorCompanyContent = monitorCompanyBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : monitorCompanyBean.content;

        BuildEditBean constructionCompanyBean = datas.get(13);
        bean.isConstructionCompany = constructionCompanyBean.isSelect ? 1 : 0;
        bean.constructionCompanyTitle = constructionCompanyBean.title;
        bean.constructionCompanyContent = constructionCompanyBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : constructionCompanyBean.content;

        BuildEditBean designCompanyBean = datas.get(14);
        bean.isDesignCompany = designCompanyBean.isSelect ? 1 : 0;
        bean.designCompanyTitle = designCompanyBean.title;
        bean.designCompanyContent = designCompanyBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : designCompanyBean.content;

        BuildEditBean surveyCompanyBean = datas.get(15);
        bean.isSurveyCompany = surveyCompanyBean.isSelect ? 1 : 0;
        bean.surveyCompanyTitle = surveyCompanyBean.title;
        bean.surveyCompanyContent = surveyCompanyBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : surveyCompanyBean.content;

        BuildEditBean purchaseBean = datas.get(16);
        bean.isPurchase = purchaseBean.isSelect ? 1 : 0;
        bean.purchaseTitle = purchaseBean.title;
        bean.purchaseContent = purchaseBean.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : purchaseBean.content;

        // Output needs no date pattern. Default Gson leaves out fields whose value is null.
        Gson gson =new Gson();
        String json = gson.toJson(bean);
        return json;
    }
}
