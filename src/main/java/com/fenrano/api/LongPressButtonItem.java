/*
 * A dialog item that shows one button from a layout, labeled and wired with whatever setContent
 * stored.
 */
package com.fenrano.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.didi.sdk.base.privatelib.R;

public class LongPressButtonItem extends BaseItem {

    /** 子视图 */
    public View itemView;
    public Button button;

    public String text;
    public View.OnClickListener clickListener;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        // When parent is non-null, inflate attaches the layout and returns parent itself. itemView
        // is then the parent, and findViewById searches all of it.
        itemView = inflater.inflate(R.layout.view_long_press_dialog_btn, parent);
        button = (Button) itemView.findViewById(R.id.button);
        // text and clickListener are read here, so setContent must run before createView. A later
        // setContent call does not update a button that already exists.
        button.setText(text);
        button.setOnClickListener(clickListener);
        return itemView;
    }

    public void setContent(String text, View.OnClickListener listener) {
        this.text = text;
        clickListener = listener;
    }

}
