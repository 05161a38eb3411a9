package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of BaseAPI.order: the WeChat prepay order that starts the payment.
 */
public class WXOrderBean extends BaseBean {
    public Content content;

    public static class Content {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
