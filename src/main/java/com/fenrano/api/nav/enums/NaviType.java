/*
 * Integer codes for the navigation mode: none, real GPS, or emulated.
 */
package com.fenrano.api.nav.enums;

public class NaviType {
    public static final int NONE = -1;
    public static final int GPS = 1;
    //模拟导航
    public static final int EMULATOR = 2;
}
