/*
 * Rewrites route labels for display. A recognised route label becomes ROUTE_LABEL_5 for the
 * current route, or ROUTE_LABEL_2 when fewer than three routes exist; any other label passes
 * through unchanged.
 */
package com.fenrano.api;

public class RouteLabels {
    public static final String ROUTE_LABEL_1 = "路线一";
    public static final String ROUTE_LABEL_2 = "路线二";
    public static final String ROUTE_LABEL_3 = "路线三";
    public static final String ROUTE_LABEL_4 = "备选";
    public static final String ROUTE_LABEL_5 = "当前路线";

    public static String normalizeLabel(boolean isCurrent, int routeCount, String label) {
        if (isRouteLabel(label)) {
            if (isCurrent) {
                return "当前路线";
            }
            // For example, with routeCount 2 and not current, ROUTE_LABEL_3 returns ROUTE_LABEL_2;
            // with routeCount 3 it is kept.
            if (routeCount < 3) {
                return "路线二";
            }
        }
        return label;
    }

    public static boolean isRouteLabel(String label) {
        // A null label throws from contains; any label containing "备选" counts.
        if ("路线一".equals(label) || "路线二".equals(label) || "路线三".equals(label) || label.contains("备选")) {
            return true;
        }
        return false;
    }
}
