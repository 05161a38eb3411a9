/*
 * Integer codes for traffic conditions from 0 (unknown) to 4 (severe jam), where a larger positive
 * value means heavier congestion. The source-retained IntDef lets lint check annotated ints
 * against them.
 */
package com.fenrano.api.nav.enums;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 路况专属代表的是顺畅的绿色（顺畅) 黄色（缓行) 红色（拥堵) 深红（严重拥堵）
 */
@Keep
public class TrafficStatus {
    public static final int UNKNOWN = 0; //无效的交通状况
    public static final int SMOOTH = 1; //表示顺畅
    public static final int SLOW = 2; //表示缓行
    public static final int JAM = 3; //表示拥堵
    public static final int VERY_JAM = 4; //表示严重拥堵


    @IntDef(value = {UNKNOWN, SMOOTH, SLOW, JAM, VERY_JAM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrafficJamStatus {
    }
}
