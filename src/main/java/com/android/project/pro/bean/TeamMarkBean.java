/*
 * Carries a list of team mark entries with title, preview, logo, content text, creator, operator
 * and audit fields. Only the nested entry type implements Serializable, so a single entry can be
 * passed through Java serialization while the outer wrapper is not declared Serializable.
 */
package com.android.project.pro.bean;

import java.io.Serializable;
import java.util.List;

public class TeamMarkBean extends BaseBean {

    public List<Content> content;

    public static class Content implements Serializable {

        public String id;
        public String teamId;
        public String title;
        public String preview;
        public String logo;
        /**
         * Logo height and width are plain ints; this class sets no unit or range for them.
         */
        public int logoHigh;
        public int logoWide;
        public String content;
        public String isDeleted;
        public int version;
        public String createTime;
        public String updateTime;
        public String watermarkCode;
        public String createBy;
        public String createName;
        public String operatorName;
        public String operator;
        public boolean isManager;
    }
}
