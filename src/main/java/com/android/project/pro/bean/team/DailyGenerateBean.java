/*
 * Carries one string as its content and nothing else.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

public class DailyGenerateBean extends BaseBean {

    public String content;
}
