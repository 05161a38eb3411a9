/*
 * Holds one status record tied to a user id: three task counters, a validity time, a punch flag
 * and a version, all as plain public fields.
 */
package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

public class SuperStatusBean extends BaseBean {
    public Content content;

    public static class Content {
        public String id;
        public String userId;
        public int superTaskJoin;
        public int superTaskPraise;
        public int superTaskInvite;
        public long validityTime;
        public int isSuperPunch;
        public int version;
    }
}
