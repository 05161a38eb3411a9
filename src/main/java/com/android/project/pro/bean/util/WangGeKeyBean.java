/*
 * Response bean whose Content holds a single wangGeKey string.
 */
package com.android.project.pro.bean.util;

import com.android.project.pro.bean.BaseBean;

public class WangGeKeyBean extends BaseBean {
    public Content content;

    public static class Content {
        public String wangGeKey;
    }
}
