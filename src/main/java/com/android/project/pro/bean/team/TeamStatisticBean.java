/*
 * Reports team-wide averages of attendance days, punch count and working time, plus per-user
 * ItemBean rows with totals, averages and their TeamStatisticInfor records.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamStatisticBean extends BaseBean {

    public Content content;

    public static class Content implements Serializable{
        /**
         * A double, while each row's attendanceDays is an int.
         */
        public double averageAttendanceDays;
        public double averagePunchNumber;
        public long averageWorkingTimes;
        public ArrayList<ItemBean> userList;
    }

    public static class ItemBean implements Serializable{
        public String id;
        public long createTime;
        public ArrayList<TeamStatisticInfor> cameraTeamImageInfos;
        public String nickname;
        public String portrait;
        public int attendanceDays;
        public int totalPunchNumber;
        public double averagePunchNumber;
        /**
         * Average and total working times are longs, while averagePunchNumber is a double.
         */
        public long averageWorkingTimes;
        public long totalWorkingTimes;
    }
}
