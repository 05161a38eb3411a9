package com.fenrano.api;

import java.io.Serializable;

/**
 * 定位数据源类型
 *
 */
public enum LocationSource implements Serializable {
    /**
     * 无效
     */
    invalid,

    /**
     * 基站定位
     */
    cell,

    /**
     * wifi定位
     */
    wifi,

    /**
     * 混合定位源
     */
    mixed;
}
