/*
 * Stores brand-image settings per business in SharedPreferences and converts brand beans to and
 * from JSON with Gson. The logo JSON and the selected flag each use a key made of a constant
 * prefix followed by the id, so every business keeps separate entries. getBrandPreview and
 * getBrandBean parse dates in the form yyyy-MM-dd HH:mm:ss, and getJson turns a preview bean back
 * into JSON.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Description:品牌图样式保存在本地的
 * 以及json转bean
 */
public class BrandHeaderUtil {
    //品牌图样式是否被选择，用id区分
    public static final String KEY_BRANDHEADERPOSITION = "key_brandheaderposition";

    /**
     * 品牌图样式logo
     *
     * @param businessId businessId
     */
    public static void saveBrandHeaderLogoJson(String businessId, String json) {
        String key = KEY_BRANDHEADERLOGOJSON + businessId;
        SharedPreferencesUtil.getInstance().setValue(key, json);
    }

    public static final String KEY_BRANDHEADERLOGOJSON = "key_brandheaderLogoJson";

    public static String getBrandHeaderLogoJson(String businessId) {
        String key = KEY_BRANDHEADERLOGOJSON + businessId;
        String json = SharedPreferencesUtil.getInstance().getValue(key);
        return json;
    }


    /**
     * 设置公司品牌图样式 是否被选择  用id区分
     * id 每个公司的id
     */
    public static void setBrandHeaderSelecct(String id, boolean isBrandHeaderSelect) {
        String key = KEY_BRANDHEADERPOSITION + id;
        // Selection is stored as the id itself and cleared as an empty string, so the reader only
        // has to test for empty.
        if (isBrandHeaderSelect) {//选中 存储id
            SharedPreferencesUtil.getInstance().setValue(key, id);
        } else {
            SharedPreferencesUtil.getInstance().setValue(key, "");
        }
    }

    /**
     * 获取公司品牌图样式 是否被选择  用id区分
     * id 每个公司的id
     */
    public static boolean isBrandHeaderSelecct(String id) {
        String key = KEY_BRANDHEADERPOSITION + id;
        String value = SharedPreferencesUtil.getInstance().getValue(key);
        // A key that was never saved also reads as not selected.
        if (TextUtils.isEmpty(value)) {//没选中
            return false;
        }
        return true;
    }


    /**
     * json转为bean
     *
     * @param json
     * @return
     */
    public static BrandPreviewItemBean getBrandPreview(String json) {
        // Empty input returns null without calling Gson.
        if (TextUtils.isEmpty(json)) return null;
        BrandPreviewItemBean brandPreviewItemBean = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create().fromJson(json, BrandPreviewItemBean.class);
        return brandPreviewItemBean;
    }

    /**
     * json转为bean
     *
     * @param json
     * @return
     */
    public static BrandBean getBrandBean(String json) {
        // Parses with the same Gson date settings as getBrandPreview, but into a BrandBean.
        BrandBean brandPreviewItemBean = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create().fromJson(json, BrandBean.class);
        return brandPreviewItemBean;
    }

    /**
     * 非空判断
     *
     * @param brandPreviewItemBean
     * @return
     */
    public static String getJson(BrandPreviewItemBean brandPreviewItemBean) {
        // A null bean returns null rather than the JSON text "null" that Gson would produce.
        if (brandPreviewItemBean == null) return null;
        String json = new Gson().toJson(brandPreviewItemBean);
        return json;
    }
}
