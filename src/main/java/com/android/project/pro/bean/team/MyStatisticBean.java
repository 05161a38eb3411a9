/*
 * Holds one user's statistics: identity, role, attendance days, average punch count as a double,
 * average working time as a long, and a list of TeamStatisticInfor records.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyStatisticBean extends BaseBean {

    public Content content;

    public static class Content implements Serializable{
        public String id;
        public long createTime;
        public ArrayList<TeamStatisticInfor> cameraTeamImageInfos;
        public String nickname;
        public String portrait;
        public int userRole;
        public String invitationCode;
        public int attendanceDays;
        public double averagePunchNumber;
        /**
         * Declared long, so a fractional average cannot be stored here.
         */
        public long averageWorkingTimes;
    }
}
