/*
 * Time picker that flags times listed as disabled. addNowItem marks every leaf whose computed time
 * is listed by setting itemTip on it. onSelectionChanged turns off the confirm button and shows
 * disabledText while the current choice is listed. Both compute the time with computeTimeMillis on
 * dateProvider's calendar divided by 1000, so entries in disabledTimes are whole seconds.
 */
package com.fenrano.api;

import com.didi.sdk.base.privatelib.R;

import java.util.ArrayList;
import java.util.List;

public class DisabledTimePicker extends MessageDialog {

    /**
     * Filled only by setDisabledTimes, which clears the list and refills it rather than replacing
     * it.
     */
    public List<Long> disabledTimes = new ArrayList<>();
    public String disabledText = "";
    public String itemTip = "";

    @Override
    public int getLayoutId() {
        return R.layout.custom_picker_free;
    }

    @Override
    public int getWheelLayoutId() {
        return R.layout.custom_picker_wheel;
    }

    /**
     * 设置禁用的时间（秒）
     *
     * @param disabledTimes
     */
    public void setDisabledTimes(List<Long> disabledTimes) {
        // A null argument leaves the previous entries in place; otherwise the contents are copied,
        // so later changes to the caller's list have no effect here.
        if (disabledTimes != null) {
            this.disabledTimes.clear();
            this.disabledTimes.addAll(disabledTimes);
        }
    }

    @Override
    public List<PickerNode<SimplePickerItem>> addNowItem(List<PickerNode<SimplePickerItem>> source) {
        List<PickerNode<SimplePickerItem>> nodes = super.addNowItem(source);
        if (nodes == null) {
            return null;
        }
        // count starts at the number of disabled entries and drops by one on each match, so the
        // search can stop once all have been found.
        int count = disabledTimes.size();
        if (count == 0) {
            return nodes;
        }
        // 遍历三级节点，给禁用时间对应的叶子节点设置提示
        for (int i = 0; i < nodes.size(); i++) {
            PickerNode<SimplePickerItem> rootNode = nodes.get(i);

            if (rootNode == null || rootNode.children == null) {
                continue;
            }
            for (int j = 0; j < rootNode.children.size(); j++) {
                PickerNode<SimplePickerItem> parentLeaf = rootNode.children.get(j);

                if (parentLeaf == null || parentLeaf.children == null) {
                    continue;
                }
                for (int k = 0; k < parentLeaf.children.size(); k++) {
                    PickerNode<SimplePickerItem> childLeaf = parentLeaf.children.get(k);

                    // Labels and indexes follow the root, middle and leaf levels. This is the same
                    // shape onSelectionChanged passes to computeTimeMillis, so both places compute equal
                    // values for the same position.
                    List<SimplePickerItem> labels = new ArrayList<>();
                    labels.add(rootNode.item);
                    labels.add(parentLeaf.item);
                    labels.add(childLeaf.item);

                    int[] indexes = new int[]{i, j, k};
                    // Integer division drops the milliseconds; for example, 90500 ms becomes 90 s.
                    long time = computeTimeMillis(dateProvider.getCalendar(), labels, indexes) / 1000;
                    // The long is boxed to Long, so Long.equals matches entries with the same
                    // value.
                    if (disabledTimes.contains(time)) {
                        childLeaf.item.setTip(itemTip);
                        count--;
                    }
                    // This break leaves only the leaf loop; the outer loops keep going, but each
                    // later leaf loop stops after its first leaf.
                    if (count == 0) {
                        break;
                    }
                }
            }
        }
        return nodes;
    }

    @Override
    public void onSelectionChanged(List<SimplePickerItem> selectedData, int[] indexes) {
        super.onSelectionChanged(selectedData, indexes);
        long time = computeTimeMillis(dateProvider.getCalendar(), selectedData, indexes) / 1000;
        // confirmView, confirmText and confirmBackground come from the parent dialog. The disabled
        // branch changes the text and background and blocks clicks, and the else branch restores
        // all three.
        if (disabledTimes.contains(time)) {   // 时间为禁用状态
            confirmView.setText(disabledText);
            // The drawable needs a Context, so while detached only the text and enabled state
            // change.
            if(getContext() != null){
                confirmView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.common_button_8dp_disable_bg));
            }
            confirmView.setEnabled(false);
        } else {
            confirmView.setText(confirmText);
            setConfirmBackground(confirmBackground);
            confirmView.setEnabled(true);
        }
    }

    public void setDisabledText(String disabledText) {
        this.disabledText = disabledText;
    }

    public void setItemTip(String itemTip) {
        this.itemTip = itemTip;
    }
}
