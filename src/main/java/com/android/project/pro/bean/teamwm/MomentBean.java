/*
 * Adds no fields and uses only BaseTeamBean's shared display settings.
 */
package com.android.project.pro.bean.teamwm;

public class MomentBean extends BaseTeamBean {

}
