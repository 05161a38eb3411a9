/*
 * Carries one string as its content, with no nested structure.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

public class AppletsBean extends BaseBean {
    public String content;
}
