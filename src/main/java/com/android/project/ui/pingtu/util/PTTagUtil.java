/*
 * Holds the string keys that identify each theme. The factories compare tags against these keys,
 * and the stored records are looked up by them. Each value is the same as its field name.
 */
package com.android.project.ui.pingtu.util;

public class PTTagUtil {

    public static final String Red_head = "Red_head";//红头文件
    public static final String Briefing = "Briefing";//今日简报
    public static final String Cleaning = "Cleaning";//日常保洁
    public static final String Currency01 = "Currency01";//工作日报
    /**
     * A separate key with the same label as Currency01, so the two can hold different records and
     * beans.
     */
    public static final String Currency02 = "Currency02";//工作日报
    public static final String Disease = "Disease";//疫情防控

    public static final String Security_staff = "Security_staff";//安全巡逻
    public static final String Hygiene = "Hygiene";//环境卫生
    public static final String Cartoon = "Cartoon";//卡通节日工作
    public static final String Construction = "Construction";//施工问题
    public static final String Supervisor = "Supervisor";//监理日志

}
