package com.android.project.pro.bean.team;

/**
 * Not a BaseBean and not Serializable. It is a plain holder for a function entry.
 */
public class FunctionBean {

    public int icon;//图标
    public String content;//内容
    public String remark;//备注
    public int position;//位置
}
