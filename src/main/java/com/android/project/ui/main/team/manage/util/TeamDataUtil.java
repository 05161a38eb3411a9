/*
 * Holds one shared instance that carries the current team's content and a map of Calendar entries.
 * Other classes read it through initance(), and nothing here fills it.
 */
package com.android.project.ui.main.team.manage.util;

import com.android.project.pro.bean.team.TeamBean;
import com.haibin.calendarview.Calendar;

import java.util.Map;

public class TeamDataUtil {
    public static final TeamDataUtil sTeamDataUtil=new TeamDataUtil();
    public static TeamDataUtil initance(){
        return sTeamDataUtil;
    }
    //团队信息
    public TeamBean.Content content;
    //几月份有内容的文件夹
    public Map<String, Calendar> map;

}
