/*
 * Lists three parallel-road codes: 0 for none, 1 for an ordinary main/side road and 2 for an
 * elevated main road. The source-retained IntDef lets lint restrict annotated ints to these three
 * values.
 */
package com.fenrano.api.nav.enums;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class DMapParallelRoadType {
    /**
     * 处于普通辅路，但是无法区分辅路为上高架 还是 下高架的 辅路
     */
    public static final int TYPE_MAIN_SIDE_ROAD = 1;
    /**
     * 处于高架主路
     */
    public static final int TYPE_VIADUCT_ROAD = 2;
    /**
     * 无主路概念，但是处于普通道路
     */
    public static final int TYPE_NONE = 0;

    @IntDef(value = {TYPE_MAIN_SIDE_ROAD, TYPE_VIADUCT_ROAD, TYPE_NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParallelRoadType {
    }
}
