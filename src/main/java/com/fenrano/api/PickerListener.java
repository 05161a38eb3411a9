package com.fenrano.api;

import java.util.List;

/**
 * 滚轮选择控件回调
 */
public interface PickerListener<T extends PickerItem> {

    //items 被选择的元素，indexes 被选择元素的索引
    void onPicked(List<T> items, int[] indexes);
}
