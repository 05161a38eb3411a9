package com.android.project.pro.bean.teamwm;

/**
 * Four numbered rows, each with its own 0/1 flag and a title/content text pair; isTitle gates
 * titleContent alone, apart from rows 1 to 4.
 */
public class AdministrationBean extends BaseTeamBean {

    public int isTitle;               //是否显示标题
    public int isTitle1;               //是否显示第一排标题
    public int isTitle2;               //是否显示第二排标题
    public int isTitle3;               //是否显示第三排标题
    public int isTitle4;               //是否显示第四排标题
    public int isTime;              //是否显示时间
    public int isAddress;              //是否显示地址

    public String titleContent;      //标题内容
    public String title1;     //自定义文字标题
    public String title1Content;     //自定义文字内容
    public String title2;      //自定义文字标题
    public String title2Content;      //自定义文字内容
    public String title3;      //自定义文字标题
    public String title3Content;      //自定义文字内容
    public String title4;      //自定义文字标题
    public String title4Content;      //自定义文字内容


}
