/*
 * Carries a single long value in content, alongside BaseBean's fields.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

public class ServiceTimeBean extends BaseBean {


    public long content;


}
