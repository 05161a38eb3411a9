package com.android.project.ui.interinface;

/**
 * Item click callback shared by lists and dialogs: position of the clicked item.
 */
public interface ViewClickListener {

    void clickItem(int position);
}
