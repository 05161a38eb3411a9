/*
 * Builds a text badge or loads a logo image into a logo slot, through setLogo. With no logo URL it
 * splits a name into one or two short text lines and hides the image. With a URL it hides the text
 * badge and hands the URL and the ImageView to GlidUtil.showIcon. The adapter's own create, bind
 * and count methods return no holder, do nothing and report zero items.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.util.GlidUtil;

public class BaseRecyclerAdapter extends RecyclerView.Adapter{
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * With no URL, the name is cut into at most two lines of two characters each. "ABCDEF" gives
     * "AB" and "CD", "ABC" gives "AB" and "C", and a one- or two-character name fills textView1
     * alone while textView2 is hidden. Characters after the fourth are dropped.
     */
    public void setLogo(Context context, String logoUrl, String str,
                           View contentRel, TextView textView1, TextView textView2, ImageView logoImage){
        if (TextUtils.isEmpty(logoUrl)) {
            //如果logo没有
            if (TextUtils.isEmpty(str)) {
                // A null or empty name falls back to a fixed default text, so the length checks
                // below never see null.
                str = "工作蜂";
            }
            textView2.setVisibility(View.VISIBLE);
            String firstLine = "";
            String secondLine = "";
            if (str.length() >= 4) {
                secondLine = str.substring(0, 4);
                firstLine = secondLine.substring(0, 2);
                secondLine = secondLine.substring(2, 4);
            } else if (str.length() == 3) {
                firstLine = str.substring(0, 2);
                secondLine = str.substring(2, 3);
            } else {
                textView2.setVisibility(View.GONE);
                firstLine = str;
            }
            textView1.setText(firstLine);
            textView2.setText(secondLine);
            logoImage.setVisibility(View.GONE);
            contentRel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the text badge's space in the layout while the image
            // is shown.
            contentRel.setVisibility(View.INVISIBLE);
            logoImage.setVisibility(View.VISIBLE);
            GlidUtil.showIcon(logoUrl, logoImage);
        }
    }
}
