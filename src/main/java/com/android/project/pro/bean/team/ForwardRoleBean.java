/*
 * Wraps a single int isOpen inside content, the only data this bean carries.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

public class ForwardRoleBean extends BaseBean {

    public Content content;

    public static class Content {
        public int isOpen;
    }
}
