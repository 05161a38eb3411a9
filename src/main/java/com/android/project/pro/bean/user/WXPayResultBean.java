package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

/**
 * Answer of BaseAPI.weiXinPayResult for a paid order; des is the text shown to the user.
 */
public class WXPayResultBean extends BaseBean {
    public Content content;

    public static class Content {
        public String des;
    }
}
