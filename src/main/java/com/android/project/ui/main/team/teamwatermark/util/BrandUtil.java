/*
 * Maps brand watermark data between an edit list, a BrandBean and JSON. getJson merges the shared
 * settings from a BaseTeamBean with up to eight edit rows identified only by position. When the
 * settings object is itself a BrandBean, it also copies the preview, the logo and the colors.
 * saveJson stores that JSON under a team mark id, and saveLocalBrandJson stores it under the local
 * brand id from WMLocalBrandDataUtil. setData applies the same positional mapping straight onto an
 * existing bean without serialising, and getBrandBean parses stored JSON back into a bean.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.ui.main.watermark.util.WMLocalBrandDataUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class BrandUtil {
    /**
     * 解析json为对象
     */
    public static BrandBean getBrandBean(String json) {
        // Null or empty JSON yields null instead of a bean.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            BrandBean newBuildBean = gson.fromJson(json, BrandBean.class);
            return newBuildBean;
        }
    }

    /**
     * Returns "" instead of JSON when either argument is null, so the save methods then store an
     * empty string.
     */
    public static String getJson(ArrayList<BuildEditBean> buildBeans, BaseTeamBean baseTeamBean) {
        String json = "";
        if (buildBeans == null || baseTeamBean == null) {
            return json;
        }
        BrandBean newBuildBean = new BrandBean();
        //公共项
        newBuildBean.scale = baseTeamBean.scale;
        newBuildBean.textColor = baseTeamBean.textColor;

        newBuildBean.transparent = baseTeamBean.transparent;

        newBuildBean.isHideReal = baseTeamBean.isHideReal;
        newBuildBean.isCloseLocation = baseTeamBean.isCloseLocation;

        // Brand-only fields are copied only from a BrandBean; for any other settings type they
        // keep BrandBean's defaults.
        if (baseTeamBean instanceof BrandBean) {
            newBuildBean.preview = ((BrandBean) baseTeamBean).preview;
            newBuildBean.logoUrl = ((BrandBean) baseTeamBean).logoUrl;
            newBuildBean.logoHigh = ((BrandBean) baseTeamBean).logoHigh;
            newBuildBean.logoWide = ((BrandBean) baseTeamBean).logoWide;
            newBuildBean.titleBgColor = ((BrandBean) baseTeamBean).titleBgColor;
            newBuildBean.bgColor = ((BrandBean) baseTeamBean).bgColor;
        }

        // The loop is bounded by the list size, so a short list leaves the later fields at their
        // defaults and rows past index 7 match no case. Example: three rows fill only the title
        // content, the custom text and the time.
        for (int i = 0; i < buildBeans.size(); i++) {
            //品牌水印写死的顺序保存
            BuildEditBean buildEditBean = buildBeans.get(i);
            switch (i) {
                case 0:
                    // Row 0 contributes only its content; its isSelect flag is not read.
                    newBuildBean.titleContent = buildEditBean.content;
                    break;
                case 1:
                    newBuildBean.isCustomText = buildEditBean.isSelect ? 1 : 0;
                    newBuildBean.customTitle = buildEditBean.title;
                    newBuildBean.customContent = buildEditBean.content;
                    break;
                case 2:
                    newBuildBean.isTime = buildEditBean.isSelect ? 1 : 0;
                    newBuildBean.timeShowFormate = buildEditBean.timePosition;
                    break;
                case 3:
                    newBuildBean.isCoordinate = buildEditBean.isSelect ? 1 : 0;
                    // latlonPosition is copied unchanged as the coordinate format index.
                    newBuildBean.coordinateFormate = buildEditBean.latlonPosition;
                    break;
                case 4:
                    newBuildBean.isWeather = buildEditBean.isSelect ? 1 : 0;
                    // Weather and address rows carry only a selected flag.
                    break;
                case 5:
                    newBuildBean.isAddress = buildEditBean.isSelect ? 1 : 0;
                    break;
                case 6:
                    newBuildBean.isRemark = buildEditBean.isSelect ? 1 : 0;
                    newBuildBean.remarkTitle = buildEditBean.title;
                    newBuildBean.remarkContent = buildEditBean.content;
                    break;
                case 7:
                    newBuildBean.isRemark2 = buildEditBean.isSelect ? 1 : 0;
                    newBuildBean.remarkTitle2 = buildEditBean.title;
                    newBuildBean.remarkContent2 = buildEditBean.content;
                    break;
            }
        }

        Gson gson = new Gson();
        json = gson.toJson(newBuildBean);
        return json;
    }

    /**
     * 保存数据
     */
    public static void saveJson(ArrayList<BuildEditBean> buildBeans, TeamMarkBean.Content markBean, BaseTeamBean baseTeamBean) {
        // markBean must be non-null, because its id is read for the save key.
        String json = getJson(buildBeans, baseTeamBean);
        //保存
        WMTeamDataUtil.instance().saveJson(json, markBean.id);
    }

    /**
     * 保存数据
     */
    public static void saveLocalBrandJson(ArrayList<BuildEditBean> buildBeans, BaseTeamBean baseTeamBean) {
        // Same JSON as saveJson, but stored under the id returned by WMLocalBrandDataUtil instead
        // of a team mark id.
        String json = getJson(buildBeans, baseTeamBean);
        //保存
        WMLocalBrandDataUtil.instance().saveJson(json, WMLocalBrandDataUtil.instance().getLocalBrandId());
    }

    /**
     * 用BuildEditBean列表更新水印bean的数据
     *
     * @param bean       :对应水印的bean
     */
    public static void setData(ArrayList<BuildEditBean> buildBeans, BrandBean bean) {
        // With a null list or bean, nothing changes.
        if (buildBeans == null || bean == null) {
            return;
        }
        // This index-to-field mapping must stay in step with the switch in getJson, since both
        // rely on the same fixed row order.
        for (int i = 0; i < buildBeans.size(); i++) {
            BuildEditBean buildEditBean = buildBeans.get(i);
            //品牌水印写死的顺序保存
            switch (i) {
                case 0:
                    bean.titleContent = buildEditBean.content;
                    break;
                case 1:
                    bean.isCustomText = buildEditBean.isSelect ? 1 : 0;
                    bean.customTitle = buildEditBean.title;
                    bean.customContent = buildEditBean.content;
                    break;
                case 2:
                    bean.isTime = buildEditBean.isSelect ? 1 : 0;
                    bean.timeShowFormate = buildEditBean.timePosition;
                    break;
                case 3:
                    bean.isCoordinate = buildEditBean.isSelect ? 1 : 0;
                    bean.coordinateFormate = buildEditBean.latlonPosition;
                    break;
                case 4:
                    bean.isWeather = buildEditBean.isSelect ? 1 : 0;
                    break;
                case 5:
                    bean.isAddress = buildEditBean.isSelect ? 1 : 0;
                    break;
                case 6:
                    bean.isRemark = buildEditBean.isSelect ? 1 : 0;
                    bean.remarkTitle = buildEditBean.title;
                    bean.remarkContent = buildEditBean.content;
                    break;
                case 7:
                    bean.isRemark2 = buildEditBean.isSelect ? 1 : 0;
                    bean.remarkTitle2 = buildEditBean.title;
                    bean.remarkContent2 = buildEditBean.content;
                    break;
            }
        }
    }
}
