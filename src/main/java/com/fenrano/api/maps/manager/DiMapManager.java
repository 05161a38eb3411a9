/*
 * Exposes two display strings by forwarding to RemoteConfigManager, and starts RemoteConfigManager
 * setup one second after init is called, so init itself returns at once.
 */
package com.fenrano.api.maps.manager;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * 地图sdk管理类
 */
public class DiMapManager {

    /**
     * 获取主体单位信息
     *
     * @return
     */
    public static String getCompanySubjectName() {
        return RemoteConfigManager.getCompanySubjectName();
    }

    /**
     * 获取资质号信息
     *
     * @return
     */
    public static String getGsQualificationNumber() {
        return RemoteConfigManager.getGsQualificationNumber();
    }

    /**
     * 初始化操作
     *
     * @param context
     */
    public static void init(@NonNull Context context) {

        // 延时 1000 毫秒初始化 remote config
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the thread whose Looper the Handler bound to. The no-argument Handler
                // constructor needs a Looper on the calling thread and throws without one.
                RemoteConfigManager.init(context);
            }
        }, 1000);
    }
}
