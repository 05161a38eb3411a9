/*
 * Lists team members with id, nickname, invitation code, portrait, type, role and team id.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class MemberBean extends BaseBean {
    public List<Member> content;

    public static class Member {
        public String id;
        public String nickname;
        public String invitationCode;
        public String portrait;
        public int type;
        /**
         * An int; this bean does not define its values.
         */
        public int userRole;
        public String teamId;
    }
}
