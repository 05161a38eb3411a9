/*
 * Contract for a picker entry: a name, plus a tip that can be read and replaced.
 */
package com.fenrano.api;

/**
 * 滚轮选择器中的单元项
 */
public interface PickerItem {

    String getName();

    String getTip();

    void setTip(String tip);
}
