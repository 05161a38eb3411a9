/*
 * Carries one string result in content, alongside BaseBean's fields.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

public class NewCreateTeam extends BaseBean {
    public String content;
}
