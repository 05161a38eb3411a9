/*
 * Details of one shared watermark, held in content as a Constent object with timestamps, watermark
 * data, a preview and a use count.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

public class WMShareInfoBean extends BaseBean {
    public Constent content;

    public static class Constent {
        public String id;
        public String isDeleted;
        public long createTime;
        public long updateTime;
        /**
         * createTime, updateTime and dueTime are all longs, and no unit or epoch is fixed here.
         */
        public long dueTime;
        public String content;
        public String watermarkCode;
        public int version;
        public String preview;
        public int useTimes;

        public String createBy;
        public String userId;
        public String markCode;
        public String code;
    }
}
