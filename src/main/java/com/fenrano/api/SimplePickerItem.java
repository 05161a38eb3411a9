/*
 * Picker item with a name and an optional tip; equality, hash and string form all depend on the
 * name only.
 */
package com.fenrano.api;

public class SimplePickerItem implements PickerItem {

    public String name;
    public String tip;

    public SimplePickerItem(String name) {
        this.name = name;
    }

    public SimplePickerItem(String name, String tip) {
        this.name = name;
        this.tip = tip;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTip() {
        return tip;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The tip is ignored. A null argument, an object of another type, or a null name on this
        // item each raise an exception that is caught here, so the result is false.
        try {
            SimplePickerItem picker = (SimplePickerItem) obj;
            return name.equals(picker.getName());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return name;
    }
}
