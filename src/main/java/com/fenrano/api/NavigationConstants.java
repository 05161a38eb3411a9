/*
 * Process-wide navigation map settings: mutable static flags for auto zoom, the current map mode
 * and simple mode, plus fixed zoom bounds of 4 to 22 with a default of 5.
 */
package com.fenrano.api;

public class NavigationConstants {


    public static boolean autoZoomEnabled = true;

    public static final int NAVI_MAP_MODE_3DNAVIGATION = 1;
    public static final int NAVI_MAP_MODE_2DFULLBROWSER = 2;
    public static final int NAVI_MAP_MODE_2DNAVIGATION = 3;

    public static int mapMode = NAVI_MAP_MODE_3DNAVIGATION;

    public static boolean isSimpleMode = false;

    public static final int MAX_ZOOM_LEVEL = 22;

    public static final int MIN_ZOOM_LEVEL = 4;

    public static final int DEFAULT_ZOOM_LEVEL = 5;

}
