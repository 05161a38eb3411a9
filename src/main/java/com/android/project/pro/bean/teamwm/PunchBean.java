/*
 * Adds title text, coordinate and remark switches, and remark text to BaseTeamBean.
 */
package com.android.project.pro.bean.teamwm;

public class PunchBean extends BaseTeamBean {

    public String titleContent;     //标签

    public int isCoordinate;        //是否坐标系开关
    public int isRemark;        //是否备注开关
    public String remarkContent;        //备注

}
