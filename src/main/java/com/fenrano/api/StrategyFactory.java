/*
 * A singleton factory whose createStrategy logs the requested coordinate type, printing 0 as wgs84
 * and any other value as gcj02. It always returns a new WifiLocator for the given context,
 * whatever locType is.
 */
package com.fenrano.api;

import android.content.Context;

/**
 * 定位方案工厂类
 */
public class StrategyFactory {

    public static class StrategyFactoryHolder {
        public static StrategyFactory INSTANCE = new StrategyFactory();
    }

    public static StrategyFactory getInstance() {
        return StrategyFactoryHolder.INSTANCE;
    }

    private StrategyFactory() {
    }

    /**
     * 创建定位方案入口
     *
     * @param locType 0表示WGS84，其他表示GCJ02
     * @return 初始化后的定位方案
     */
    public LocationModule2 createStrategy(Context context, final int locType) {

        LocationLogger.forceLogBamai("create location strategy loc type :"
                + (locType == 0 ? "wgs84" : "gcj02"));

        //默认创建wifi定位
        return new WifiLocator(context);
    }
}
