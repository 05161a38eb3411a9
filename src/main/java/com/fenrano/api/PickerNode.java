/*
 * Tree node that pairs one item with an optional list of child nodes. DisabledTimePicker walks
 * three levels of these nodes, root, middle and leaf, to reach each selectable time.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 树节点，用来生成层级数据
 */
public class PickerNode<T extends PickerItem> {

    public PickerNode() {}

    public PickerNode(@NonNull T item) {
        this(item, null);
    }

    public PickerNode(@NonNull T item, @Nullable List<PickerNode<T>> children) {
        this.item = item;
        this.children = children;
    }

    //节点携带的数据
    @NonNull
    public T item;

    //子节点，为空说明是叶子节点
    @Nullable
    public List<PickerNode<T>> children;
}
