/*
 * Response bean whose whole payload is a single int availability flag.
 */
package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

public class SyncBean extends BaseBean {
    public int content; //判断是否可用 0:不可用 1:可用
}
