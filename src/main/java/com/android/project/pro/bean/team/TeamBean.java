/*
 * Lists the user's teams as Serializable entries, each with id, name, logo, role, unread, people
 * and photo counts, visibility and review flags, team code, applet URL, colour and new/watermark
 * flags.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TeamBean extends BaseBean {


    public List<Content> content;

    public static class Content implements Serializable{

        public String id;
        public String name;
        public String logoUrl;
        public String userId;
        public String type;
        public int unreadNum;
        /**
         * peopleNum and peopleNumber are two separate fields; nothing here keeps them equal.
         */
        public int peopleNum;
        public int photoNum;
        public int userRole;
        public int uploadType;
        public int isPublic;
        public int isPublicSystem;
        public int isPublicApplets;
        public int isExamine;
        public int isReceive;
        public String teamCode;
        public String appletsUrl;
        public String logoColour;
        public int haveWatermark;
        public int haveNew;
        public int peopleNumber;
    }
}
