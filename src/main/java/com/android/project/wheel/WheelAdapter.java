/*
 * Supplies item text by index, the item count and a maximum item length.
 */
package com.android.project.wheel;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {
    String getItem(int index);

    int getItemsCount();

    int getMaximumLength();
}
