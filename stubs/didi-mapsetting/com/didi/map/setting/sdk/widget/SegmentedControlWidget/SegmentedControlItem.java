/*
 * Stand-in for the DiDi map-setting SDK's segmented-control item
 * (com.didi.map.setting.sdk.widget.SegmentedControlWidget), which no registry serves: one labelled
 * segment.
 */
package com.didi.map.setting.sdk.widget.SegmentedControlWidget;

public class SegmentedControlItem {
    public final String name;

    public SegmentedControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
