/*
 * Integer codes for track client states: 0 for success, 202 for already started and 203 for not
 * started.
 */
package com.fenrano.api.track;

public class DMapTrackError {
    /***
     * 正常
     */
    public static final int ERROR_OK = 0;
    /***
     * trackclient已经在运行
     */
    public static final int ERROR_STATE_CLIENT_ALREADY_STARTED = 202;
    /***
     * trackclient未处于运行状态
     */
    public static final int ERROR_STATE_CLIENT_NOT_STARTED = 203;
}
