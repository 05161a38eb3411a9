/*
 * Plain pair of strings, a code and an action, with no logic.
 */
package com.android.project.pro.bean.util;

public class ClipboardBean {
    public String code;
    public String action;

}
