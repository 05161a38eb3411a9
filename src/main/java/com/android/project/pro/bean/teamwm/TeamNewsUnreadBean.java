/*
 * An unpaged list of TeamNewsBean entries, held directly in content.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class TeamNewsUnreadBean extends BaseBean {

    public List<TeamNewsBean> content;
}
