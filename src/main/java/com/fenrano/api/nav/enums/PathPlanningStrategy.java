/*
 * Defines integer codes for driving route-planning strategies, plus a source-retained IntDef,
 * PlanningStrategy, that lets lint check annotated values against them. Single strategies use 0 to
 * 6, with -1 meaning no strategy. Combined strategies use 30 to 42.
 */
package com.fenrano.api.nav.enums;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class PathPlanningStrategy {

    /**
     * Names all twenty-one constants declared in this class. A constant left out of this list is
     * reported by lint when passed where PlanningStrategy is required.
     */
    @IntDef({NO_STRATEGY, DRIVING_DEFAULT, DRIVING_RAPID_ARRIVAL_TIME_FIRST,
            DRIVING_RAPID_ARRIVAL, DRIVING_TIME_FIRST, DRIVING_HIGHWAY_FIRST, DRIVING_AVOID_CHARGE,
            DRIVING_AVOID_CONGESTION, DRIVING_AVOID_RESTRICT, DRIVING_AVOID_CONGESTION_AVOID_CHARGE, DRIVING_AVOID_CONGESTION_AVOID_RESTRICT,
            DRIVING_AVOID_CHARGE_AVOID_RESTRICT, DRIVING_RAPID_ARRIVAL_HIGHWAY_FIRST, DRIVING_RAPID_ARRIVAL_AVOID_CONGESTION,
            DRIVING_RAPID_ARRIVAL_AVOID_CHARGE, DRIVING_RAPID_ARRIVAL_AVOID_RESTRICT, DRIVING_TIME_FIRST_AVOID_CONGESTION,
            DRIVING_TIME_FIRST_AVOID_CHARGE, DRIVING_TIME_FIRST_AVOID_RESTRICT, DRIVING_HIGHWAY_FIRST_AVOID_CONGESTION, DRIVING_HIGHWAY_FIRST_AVOID_RESTRICT })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlanningStrategy {
    }

    /**
     * A negative sentinel outside the 0 to 42 range, meaning no strategy was chosen.
     */
    public static final int NO_STRATEGY = -1;
    /**
     * The baseline code used when no preference is added.
     */
    public static final int DRIVING_DEFAULT = 0;
    /**
     * Rapid arrival has a code separate from time first (2). Their combination has its own code,
     * 30, declared at the end of the class.
     */
    public static final int DRIVING_RAPID_ARRIVAL = 1;

    /**
     * 时间优先	输出耗时将两条路线合并
     */
    public static final int DRIVING_TIME_FIRST = 2;
    /**
     * 高速优先	输出里程最短并且高速公路比例高的两条路线合并
     */
    public static final int DRIVING_HIGHWAY_FIRST = 3;

    /**
     * 躲避拥堵	输出实时拥堵指数小的两条路线合并
     */
    public static final int DRIVING_AVOID_CONGESTION = 4;

    /**
     * 躲避收费	输出有收费路段的次数最小的两条路线合并
     */
    public static final int DRIVING_AVOID_CHARGE = 5;

    /**
     * 躲避限行	输出可能的限行路线	-	并且路线耗时最短路线+限行路线将两条路线合并
     */
    public static final int DRIVING_AVOID_RESTRICT = 6;

    /**
     * 躲避拥堵,收费
     */
    public static final int DRIVING_AVOID_CONGESTION_AVOID_CHARGE = 40;

    /**
     * 躲避拥堵,限行
     */
    public static final int DRIVING_AVOID_CONGESTION_AVOID_RESTRICT = 41;

    /**
     * 躲避收费,限行
     */
    public static final int DRIVING_AVOID_CHARGE_AVOID_RESTRICT = 42;

    /**
     * 时间优先,高速优先
     */
    public static final int DRIVING_RAPID_ARRIVAL_HIGHWAY_FIRST = 31;

    /**
     * 时间优先,躲避拥堵
     */
    public static final int DRIVING_RAPID_ARRIVAL_AVOID_CONGESTION = 32;

    /**
     * 时间优先,躲避收费
     */
    public static final int DRIVING_RAPID_ARRIVAL_AVOID_CHARGE = 33;

    /**
     * 时间优先,躲避限行
     */
    public static final int DRIVING_RAPID_ARRIVAL_AVOID_RESTRICT = 34;

    /**
     * 时间优先,躲避拥堵
     */
    public static final int DRIVING_TIME_FIRST_AVOID_CONGESTION = 35;

    /**
     * 时间优先,躲避收费
     */
    public static final int DRIVING_TIME_FIRST_AVOID_CHARGE = 36;

    /**
     * 时间优先,躲避限行
     */
    public static final int DRIVING_TIME_FIRST_AVOID_RESTRICT = 37;

    /**
     * 高速优先,躲避拥堵
     */
    public static final int DRIVING_HIGHWAY_FIRST_AVOID_CONGESTION = 38;

    /**
     * 高速优先,躲避限行
     */
    public static final int DRIVING_HIGHWAY_FIRST_AVOID_RESTRICT = 39;

    /**
     * Combined codes run contiguously from 30 to 42. Codes 30 to 34 pair rapid arrival with
     * another preference, 35 to 37 pair time first, 38 and 39 pair highway first, and 40 to 42
     * pair two avoidances.
     */
    public static final int DRIVING_RAPID_ARRIVAL_TIME_FIRST = 30;
}
