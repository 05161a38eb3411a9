/*
 * Wraps one page of DKWListItem users together with a separate total count, which need not match
 * the size of the list.
 */
package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

/**
 * Description: 单个用户投喂
 */
public class DKWInviteOneListBean extends BaseBean {

    public Content content;

    public static class Content {
        public ArrayList<DKWListItem> list;//投喂单个用户
        public int total;//总数据
    }
}
