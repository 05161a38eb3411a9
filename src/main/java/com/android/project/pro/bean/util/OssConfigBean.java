/*
 * Response bean whose Content carries temporary access credentials: key id, key secret, security
 * token and a long expiration value.
 */
package com.android.project.pro.bean.util;

import com.android.project.pro.bean.BaseBean;

public class OssConfigBean extends BaseBean {
    public Content content;

    public static class Content {
        public String securityToken;
        public long expiration;
        public String accessKeyId;
        public String accessKeySecret;
    }
}
