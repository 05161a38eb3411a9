/*
 * Holds two separate flags for where a matched vehicle position lies on parallel roads, one for
 * elevated roads and one for ordinary main/side roads. Each flag holds STATUS_NONE,
 * STATUS_MAIN_ROAD or STATUS_SIDE_ROAD. The converting constructor sets at most one of the flags
 * from a ParallelRoadInfo road type and leaves the other at STATUS_NONE. Getters and setters
 * expose the flags, and toString prints both.
 */
package com.fenrano.api.nav.enums;

import androidx.annotation.Keep;

import com.didi.navi.core.model.ParallelRoadInfo;

/**
 * <pre>
 * 代表当前一个点是否是主辅路 普通主路 辅路 高架主路 高架辅路
 * 只有在车点吸附到主辅路后才有效
 * 辅路的几种状态可能存在歧义
 * 辅路可能是上高架主路，也可能是下高架道路，如果需要特别区分的话需要客户自己处理
 * </pre>
 */
@Keep
public class DMapNaviParallelRoadStatus {
    /**
     * 表示非辅路 非主路 即没有辅路
     */
    public static final int STATUS_NONE = 0;
    /**
     * 表示非辅路 即主路
     */
    public static final int STATUS_MAIN_ROAD = 1;
    /**
     * 表示为普通辅路 可能还存在上下高架道路 不好判断
     */
    public static final int STATUS_SIDE_ROAD = 2;

    /**
     * 普通主辅路 的当前状态 在辅路还是主路上 主要是STATUS_MAIN_ROAD 或者STATUS_SIDE_ROAD
     * 比如 高架路 则无需处理
     * 当然 高架路辅路形态特殊
     */
    public int mParallelRoadStatusFlag = STATUS_NONE;
    /**
     * 是否为高架主辅路 主要是主路 辅路即(上下高架)
     * 分别是STATUS_MAIN_ROAD或者STATUS_SIDE_ROAD
     */
    public int mElevatedRoadStatusFlag = STATUS_NONE;

    /**
     * Leaves both flags at STATUS_NONE (0) until a setter is called.
     */
    public DMapNaviParallelRoadStatus() {
    }

    public int getElevatedRoadStatusFlag() {
        return mElevatedRoadStatusFlag;
    }

    public int getParallelRoadStatusFlag() {
        return mParallelRoadStatusFlag;
    }

    public void setElevatedRoadStatusFlag(int elevatedRoadStatusFlag) {
        mElevatedRoadStatusFlag = elevatedRoadStatusFlag;
    }

    public void setParallelRoadStatusFlag(int parallelRoadStatusFlag) {
        mParallelRoadStatusFlag = parallelRoadStatusFlag;
    }

    @Override
    public String toString() {
        return "DMapNaviParallelRoadStatus{" +
                "mParallelRoadStatusFlag=" + mParallelRoadStatusFlag +
                ", mElevatedRoadStatusFlag=" + mElevatedRoadStatusFlag +
                '}';
    }
    /**
     * Maps road type 1 to elevated side road, 2 to elevated main road, 3 to ordinary side road and
     * 4 to ordinary main road. A null info, one whose isShow() is false, or any other road type
     * leaves both flags at 0. For example, type 3 gives mParallelRoadStatusFlag = 2 and
     * mElevatedRoadStatusFlag = 0.
     */
    public DMapNaviParallelRoadStatus(ParallelRoadInfo parallelRoadInfo) {
        if(parallelRoadInfo != null && parallelRoadInfo.isShow()) {
            // 1、2 为高架道路类型，3、4 为普通主辅路类型
            if(parallelRoadInfo.getRoadType() == 1) {
                setElevatedRoadStatusFlag(STATUS_SIDE_ROAD);
            } else if(parallelRoadInfo.getRoadType() == 2) {
                setElevatedRoadStatusFlag(STATUS_MAIN_ROAD);
            } else if(parallelRoadInfo.getRoadType() == 3) {
                setParallelRoadStatusFlag(STATUS_SIDE_ROAD);
            } else if(parallelRoadInfo.getRoadType() == 4) {
                setParallelRoadStatusFlag(STATUS_MAIN_ROAD);
            }
        }
    }
}
