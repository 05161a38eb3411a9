/*
 * Stores six named toggles through ApolloAgent.storeConfig, each with a boolean flag and a map of
 * integer parameters: a sample rate, retry timings, per-mode upload intervals and a per-batch
 * count. init only forwards to initToggles, so both entry points store the same entries.
 */
package com.fenrano.api.track.internal;

import android.content.Context;

import com.didichuxing.apollo.agent.ApolloAgent;

import java.util.HashMap;

public class TrackApolloAgent {

    public static void init(Context context) {
        initToggles();
    }

    public static void initToggles() {
        // omega上传开关
        ApolloAgent.storeConfig("tracksdk_allow_omega_upload", false,
                new HashMap<String, Object>() {
                    {
                        put("sample_rate", 1000);
                    }
                });

        // 失败补传
        ApolloAgent.storeConfig("tracksdk_recover_upload_params", false,
                new HashMap<String, Object>() {
                    {
                        put("start_delay", 1000);
                        put("retry_interval", 30000);
                    }
                });

        // 上传频率
        ApolloAgent.storeConfig("tracksdk_upload_interval_params", false,
                new HashMap<String, Object>() {
                    {
                        // The four intervals rise from the high-frequency value to the
                        // battery-save value: 3000, 9000, 36000 and 72000, which are 1, 3, 12 and
                        // 24 times the first.
                        put("upload_interval_high_frequency_value", 3000);
                        put("upload_interval_normal_value", 9000);
                        put("upload_interval_low_frequency_value", 36000);
                        put("upload_interval_battery_save_value", 72000);
                    }
                });

        // Unlike the three entries before it, this entry passes true as its flag, and so does the
        // http-upload entry after it.
        ApolloAgent.storeConfig("tracksdk_count_per_patch_param", true,
                new HashMap<String, Object>() {
                    {
                        put("count_per_patch", 500);
                    }
                });

        // http上传
        ApolloAgent.storeConfig("tracksdk_allow_http_upload", true,
                new HashMap<>());

        // 替换定位数据
        ApolloAgent.storeConfig("tracksdk_allow_subtitude_loc", false,
                new HashMap<>());
    }
}
