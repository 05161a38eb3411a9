/*
 * Lists forwarding entries, each with team, type, webhook, name, open flag and audit fields. The
 * entry type is Serializable while the wrapper is not declared so.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ForwardBean extends BaseBean {

    public List<Content> content;

    public static class Content implements Serializable{

        public String id;
        public String teamId;
        public String type;
        public String webhook;
        public String name;
        public String isDeleted;
        /**
         * An int here, unlike the boolean isOpen in AdressSetBean.Content.
         */
        public int isOpen;
        public int version;
        public String createTime;
        public String updateTime;
        public String createBy;
    }
}
