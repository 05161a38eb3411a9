/*
 * Adds a theme number, starting at 0, and title text to BaseTeamBean.
 */
package com.android.project.pro.bean.teamwm;

public class ElectronicsBean extends BaseTeamBean {
    public int theme=0;
    public String titleContent;
}
