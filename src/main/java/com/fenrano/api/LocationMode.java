/*
 * Enumerates two serializable mode constants, normal and navi.
 */
package com.fenrano.api;

import java.io.Serializable;

public enum LocationMode implements Serializable {

    /**
     * 普通定位模式
     */
    normal,

    /**
     * 导航模式
     */
    navi;
}
