/*
 * Carries a single int as its content; it stays 0 when not set.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

public class NotifyNumBean extends BaseBean {

    public int content;
}
