/*
 * A template catalogue grouped by type. content is a list of groups, and each group has a type,
 * type name, watermark code and its own list of WatermarkTemplates.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WMTemplateBean extends BaseBean {

    public List<Content> content;

    /**
     * One type group, whose templates repeat type, typeName and watermarkCode in each entry.
     */
    public static class Content {
        public String type;
        public String typeName;
        public String watermarkCode;
        public List<WatermarkTemplates> cameraWatermarkTemplates;
    }

    /**
     * Implements Serializable, which the Content group class here does not.
     */
    public static class WatermarkTemplates implements Serializable {
        public String id;
        public String isDeleted;
        public String title;
        public String free1;
        public int sort;
        public int useNums;
        public String preview;
        public String content;
        public String type;
        public String typeName;
        public String watermarkCode;
        public String code;
        public int version;

    }

}
