package com.android.project.constant;

import android.os.Build;

import com.android.project.api.BaseAPI;

/**
 * Where the video editor downloads its native libraries: one folder per CPU ABI on the static
 * config host.
 */
public class DownLoadConstant {

    public static final String SO_URL = "https://static.app-config.example/cameraconfig/so/";

    /**
     * libffmpeg.so for this device.
     */
    public static String getFFMpegUrl() {
        return BaseAPI.web(SO_URL + getAbi() + "/libffmpeg.so");
    }

    /**
     * libffmpeg-cmd.so, the command interface over libffmpeg.so, for this device.
     */
    public static String getCMDUrl() {
        return BaseAPI.web(SO_URL + getAbi() + "/libffmpeg-cmd.so");
    }

    /**
     * arm64-v8a on 64-bit ARM devices, armeabi-v7a on all others.
     */
    public static String getAbi() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if ("arm64-v8a".equals(abi)) {
                return abi;
            }
        }
        return "armeabi-v7a";
    }
}
