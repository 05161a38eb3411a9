/*
 * Callback that takes a list of picker items and returns the list to use instead.
 */
package com.fenrano.api;

import java.util.List;

/**
 * 滚轮选择器数据筛选回调接口
 */
public interface PickerFilter<T extends PickerItem> {
    List<T> filter(List<T> items);
}
