/*
 * One piece of a parsed template: either the whole rewritten text, or one placeholder's key, unit,
 * title and position.
 */
package com.fenrano.api;

public class TemplateSegment {
    /**
     * 语音段对应的源句子
     */
    public String source = "";

    /**
     * 语音段前的key
     */
    public String key = "";

    /**
     * 语音段对应的单位
     */
    public String unit = "";

    /**
     * 语音段前的标题描述
     */
    public String title = "";
    public int startIndex;
    /**
     * Exclusive end, equal to startIndex plus the key length.
     */
    public int endIndex;
}
