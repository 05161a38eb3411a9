/*
 * Lists teams for syncing, each with code, label, type, name, counts, colour, role, a sync flag, a
 * new flag and a list of TeamTitle labels.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TeamSyncBean extends BaseBean {

    public List<Content> content;

    public static class Content {

        public String id;
        public String teamCode;
        public String labelId;
        public String type;
        public String name;
        public int peopleNumber;
        public String logoColour;
        public int userRole;
        public int isSync;
        public int haveNew;
        public ArrayList<TeamTitle> cameraTeamLabelInfos;
    }

    public static class TeamTitle {

        public String id;
        public String teamId;
        public String title;
        public String subtitle;
        public String pid;
        public int version;
        public String isDeleted;
        public String createBy ;
        public int grade;
        public String name ;
        /**
         * A boolean that starts false on a new instance, while the other flags in this file are
         * ints.
         */
        public boolean isSelect;
    }
}
