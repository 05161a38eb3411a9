/*
 * Converts between numeric route strategy ids and RouteStrategy flag sets, in both directions. Ids
 * 1 to 6 each set one preference, ids 30 to 42 set a pair, and 0 or any other id means automatic
 * recommendation. The flag-to-id method checks preferences in a fixed priority order, so each
 * listed id converts back to itself, while unknown ids come back as 0.
 */
package com.fenrano.api.nav.utils;

import com.didi.hawiinav.v2.request.params.RouteStrategy;

/**
 * 动态路权和静态路权 之间的互转
 */

public class RouteStrategyUtils {

    /**
     *
     * @param routeStrategyId 路权 priority
     * @return routeStrategy 动态路权
     */
    public static RouteStrategy strategyConvert(int routeStrategyId) {
        RouteStrategy routeStrategy = new RouteStrategy();
        // Auto-recommend starts off and only the default branch turns it on, so a listed id gives
        // one or two preference flags with autoRecommend false.
        routeStrategy.setAutoRecommend(false);
        switch (routeStrategyId) {
            // Ids 1 to 6 each set a single preference.
            case 1:
                //快速到达
                routeStrategy.setRapidArrival(true);
                break;
            case 2:
                //省时优先
                routeStrategy.setTimeFirst(true);
                break;
            case 3:
                //高速优先
                routeStrategy.setHighwayFirst(true);
                break;
            case 4:
                //躲避拥堵
                routeStrategy.setAvoidJam(true);
                break;
            case 5:
                //躲避收费
                routeStrategy.setAvoidCharge(true);
                break;
            case 6:
                //规避限行
                routeStrategy.setAvoidRestrict(true);
                break;
            // Ids 30 to 42 each set two preferences. For example, 32 sets rapid arrival and avoid
            // jam.
            case 30:
                //快速到达 省时优先
                routeStrategy.setRapidArrival(true);
                routeStrategy.setTimeFirst(true);
                break;
            case 31:
                //快速到达 高速优先
                routeStrategy.setRapidArrival(true);
                routeStrategy.setHighwayFirst(true);
                break;
            case 32:
                //快速到达 躲避拥堵
                routeStrategy.setRapidArrival(true);
                routeStrategy.setAvoidJam(true);
                break;
            case 33:
                //快速到达 躲避收费
                routeStrategy.setRapidArrival(true);
                routeStrategy.setAvoidCharge(true);
                break;
            case 34:
                //快速到达 规避限行
                routeStrategy.setRapidArrival(true);
                routeStrategy.setAvoidRestrict(true);
                break;
            case 35:
                //省时优先 躲避拥堵
                routeStrategy.setTimeFirst(true);
                routeStrategy.setAvoidJam(true);
                break;
            case 36:
                //省时优先 躲避收费
                routeStrategy.setTimeFirst(true);
                routeStrategy.setAvoidCharge(true);
                break;
            case 37:
                //省时优先 规避限行
                routeStrategy.setTimeFirst(true);
                routeStrategy.setAvoidRestrict(true);
                break;
            case 38:
                //高速优先 躲避拥堵
                routeStrategy.setHighwayFirst(true);
                routeStrategy.setAvoidJam(true);
                break;
            case 39:
                //高速优先 规避限行
                routeStrategy.setHighwayFirst(true);
                routeStrategy.setAvoidRestrict(true);
                break;
            case 40:
                //躲避拥堵 躲避收费
                routeStrategy.setAvoidJam(true);
                routeStrategy.setAvoidCharge(true);
                break;
            case 41:
                //躲避拥堵 规避限行
                routeStrategy.setAvoidJam(true);
                routeStrategy.setAvoidRestrict(true);
                break;
            case 42:
                //躲避收费 规避限行
                routeStrategy.setAvoidCharge(true);
                routeStrategy.setAvoidRestrict(true);
                break;
            default:
                // Any other id, including 0 or for example 7, falls back to automatic
                // recommendation.
                routeStrategy.setAutoRecommend(true);
                break;
        }
        return routeStrategy;
    }

    /**
     *
     * @param autoRecommend boolean 智能推荐
     * @param rapidArrival boolean 快速到达
     * @param timeFirst boolean 省时优先
     * @param highwayFirst boolean 高速优先
     * @param avoidJam boolean 躲避拥堵
     * @param avoidCharge boolean 躲避收费
     * @param avoidRestrict boolean 躲开限行
     * @return strategyId 静态路权
     */
    public static int strategyConvert(boolean autoRecommend, boolean rapidArrival, boolean timeFirst,
                                      boolean highwayFirst, boolean avoidJam, boolean avoidCharge,
                                      boolean avoidRestrict) {
        // autoRecommend outranks every other flag and gives 0 no matter what else is set.
        if (autoRecommend) return 0;
        // Within each group, only the first matching partner in this order is kept. For example,
        // rapid arrival with both avoid jam and avoid charge set returns 32, dropping avoid
        // charge.
        if (rapidArrival) {
            if (timeFirst){
                return 30;
            } else if (highwayFirst) {
                return 31;
            } else if (avoidJam) {
                return 32;
            } else if (avoidCharge) {
                return 33;
            } else if (avoidRestrict) {
                return 34;
            }
            return 1;
        }
        // This is reached only without rapid arrival, so time-first pairs only with the three
        // avoid flags. Time-first plus highway-first alone returns 2.
        if (timeFirst){
            if (avoidJam) {
                return 35;
            } else if (avoidCharge) {
                return 36;
            } else if (avoidRestrict) {
                return 37;
            }
            return 2;
        }
        // Highway-first pairs only with avoid jam (38) or avoid restrict (39). Any other
        // combination here gives 3.
        if (highwayFirst){
            if (avoidJam) {
                return 38;
            } else if (avoidRestrict) {
                return 39;
            }
            return 3;
        }
        // When avoid jam is the lead flag, it pairs with avoid charge first, then avoid restrict.
        if (avoidJam) {
            if (avoidCharge) {
                return 40;
            } else if (avoidRestrict) {
                return 41;
            }
            return 4;
        }
        // Avoid charge leads only when no earlier flag is set, and it pairs with avoid restrict as
        // 42.
        if (avoidCharge) {
            if (avoidRestrict) {
                return 42;
            }
            return 5;
        }
        if (avoidRestrict) {
            return 6;
        }
        // No flag set gives 0, the same id as automatic recommendation.
        return 0;
    }
}
