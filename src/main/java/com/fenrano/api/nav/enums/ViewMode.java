/*
 * Enumerates map view modes, each carrying an int code. The codes do not follow declaration order,
 * so use value() rather than ordinal().
 */
package com.fenrano.api.nav.enums;

import androidx.annotation.Keep;

/**
 * UI视角模式
 */
@Keep
public enum ViewMode {

    /**
     * 3D，车头朝上。
     */
    FULL_3D(1),

    /**
     * 3D，正北朝上。
     */
    FULL_3D_NORTH(3),

    /**
     * 2D，车头朝上。
     */
    FULL_2D(2),


    ;

    public final int value;

    ViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
