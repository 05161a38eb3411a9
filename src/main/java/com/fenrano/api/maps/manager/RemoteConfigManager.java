/*
 * Holds as public constants the remote configuration namespace, two config key names, a feature
 * key and two default texts. Also offers the static getters and the init method that DiMapManager
 * calls into. These are compile-time constants, so Java copies their values into every class that
 * references them, and changing one means recompiling those classes.
 */
package com.fenrano.api.maps.manager;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 获取远程Config工具类
 */
public class RemoteConfigManager {

    /**
     * 远程配置命名空间
     */
    public static final String REMOTE_CONFIG_NAMESPACE = "didimap_opensdk_service";

    /**
     * Key：公司主体信息
     */
    public static final String CONFIG_KEY_COMPANY_SUBJECT_NAME = "company_subject_name";
    /**
     * Key：资质号信息
     */
    public static final String CONFIG_KEY_GS_QUALIFICATION_NUMBER = "gs_qualification_number";

    /**
     * Feature 的 key 的定义
     */

    public static final String FEATURE_KEY_GS_QUALIFICATION_NUMBER =
            "openmap_qualification_company";
    /**
     * 公司主体信息的默认值
     */
    public static final String DEFAULT_VALUE_COMPANY_SUBJECT_NAME = "GS(2021)8594 & 甲测资字1101290";
    /**
     * 默认的资质号信息
     */
    public static final String DEFAULT_VALUE_GS_QUALIFICATION_NUMBER =
            "Data © 样例图商&样例数据";

    /**
     * 获取公司主体信息
     *
     * @return
     */
    public static String getCompanySubjectName() {
        return "";
    }

    /**
     * 获取资质号信息
     *
     * @return
     */
    public static String getGsQualificationNumber() {
        return "";
    }

    /**
     * 初始化操作
     * @param context
     */
    public static void init(@NonNull Context context) {
    }
}
