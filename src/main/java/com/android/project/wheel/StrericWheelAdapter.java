/*
 * WheelAdapter backed by a string array, returning null for any index outside it and reporting a
 * fixed maximum length of 5.
 */
package com.android.project.wheel;

public class StrericWheelAdapter implements WheelAdapter {
    public String[] strContents;

    public StrericWheelAdapter(String[] strContents) {
        this.strContents = strContents;
    }

    @Override
    public String getItem(int index) {
        // Example: with three strings, index 3 or -1 returns null rather than throwing.
        if (index >= 0 && index < getItemsCount()) {
            return strContents[index];
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return strContents.length;
    }

    public String[] getStrContents() {
        return strContents;
    }

    public void setStrContents(String[] strContents) {
        this.strContents = strContents;
    }

    @Override
    public int getMaximumLength() {
        return 5;
    }
}
