/*
 * Shows the folder list in a full-screen, focusable PopupWindow that opens below an anchor view.
 * The list is a RecyclerView whose AlbumAdapter reads mData and puts a check on the row that holds
 * selectFloder. The constructor builds the view, the adapter and the window once, and show and
 * dismiss only open and close that same window. A row tap updates selectFloder, redraws the rows,
 * closes the window and then, if a listener is set, passes it the folder. selectFloder starts as
 * the first folder, or stays null when the list is empty or null.
 */
package com.android.project.ui.Localalbum.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The album folders in a drop-down under the album name: each folder's first picture, name and
 * picture count. Picking one closes the list and reports the folder.
 */
public class PopWindowAlbum {

    /**
     * Receives the folder the user tapped, after the window has already closed.
     */
    public interface AlbunClickListener {
        void onAlbumClick(FloderBean floderBean);
    }

    public Context mContext;
    public List<FloderBean> mData;
    public PopupWindow popupWindow;
    public AlbunClickListener albunClickListener;
    public FloderBean selectFloder;

    public PopWindowAlbum(Context context, List<FloderBean> floderBeans) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 and mData.get is never
        // reached. A list that is passed in is kept as the same object, and each bind reads it
        // again.
        mData = floderBeans == null ? new ArrayList<FloderBean>() : floderBeans;
        if (!mData.isEmpty()) {
            // The first folder starts out checked, so the list opens with a mark on the first row.
            selectFloder = mData.get(0);
        }

        // Inflated without a parent view group because the PopupWindow, not a layout, holds this
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_popwindow_album, null);
        RecyclerView recyclerView = view.findViewById(R.id.view_popwindow_album_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new AlbumAdapter());
        // A tap outside the list, on the dimmed part, closes it.
        view.findViewById(R.id.view_popwindow_album_emptyView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Match-parent in both directions lets the empty view around the list cover the rest of
        // the screen and take its taps. The last argument makes the window focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With a background drawable set, setOutsideTouchable lets a touch outside the window
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setAlbunClickListener(AlbunClickListener albunClickListener) {
        this.albunClickListener = albunClickListener;
    }

    /**
     * Opens the list just below anchor.
     */
    public void show(View anchor) {
        // Guarded so a second call while the list is open does not show it again.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popwindow_album, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final FloderBean bean = mData.get(position);
            GlidUtil.showZhiJiaoIcon(bean.firstImagePath, holder.img);
            holder.name.setText(bean.name);
            // The count gets the suffix 张; a folder with 12 pictures reads "12张".
            holder.count.setText(bean.count + "张");
            // This compares references, so only the very object held in selectFloder gets the
            // check; an equal copy of it would not.
            holder.selectImg.setVisibility(bean == selectFloder ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection first, then notifyDataSetChanged so the check moves to this row,
                    // then the window closes, and the listener is called last.
                    selectFloder = bean;
                    notifyDataSetChanged();
                    popupWindow.dismiss();
                    if (albunClickListener != null) {
                        albunClickListener.onAlbumClick(bean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView img;
            public TextView name;
            public TextView count;
            public ImageView selectImg;

            public MyViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.item_popwindow_album_img);
                name = itemView.findViewById(R.id.item_popwindow_album_name);
                count = itemView.findViewById(R.id.item_popwindow_album_count);
                selectImg = itemView.findViewById(R.id.item_popwindow_album_selectImg);
            }
        }
    }
}
