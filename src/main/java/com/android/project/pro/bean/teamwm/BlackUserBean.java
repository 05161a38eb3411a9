/*
 * Carries one boolean flag in content, alongside BaseBean's fields.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

public class BlackUserBean extends BaseBean {
 public boolean content;
}
