/*
 * Mutable record of an int type, a boolean flag and an int info value.
 */
package com.fenrano.api;

public class RouteState {
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;

    public int type;
    public boolean flagged;
    public int info;
}
