/*
 * Wraps one ConfigureBean in content, alongside BaseBean's fields.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

public class EnterpriseBean extends BaseBean {

    public ConfigureBean content;
}
