/*
 * Lists a team's picture labels, one row each, showing the title, an optional subtitle and delete
 * and edit buttons. setData replaces the backing list and redraws it, and onBindViewHolder fills
 * each row and wires its buttons. A delete tap is handed back to the hosting EditSortActivity
 * through showDeleteDialog with the label id. An edit tap opens AddNickActivity with a
 * FileInfoBean built from the row, so no click here changes the list itself.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.manage.detail.EditSortActivity;

import java.util.ArrayList;
import java.util.List;

public class EditSortAdapter extends BaseRecyclerAdapter {
    /**
     * Backing rows; setData copies the given items into this list rather than keeping the caller's
     * list.
     */
    public List<PicturesSortBean.Content> data;
    /**
     * Used for inflation and cast in both click handlers, so it must be an EditSortActivity.
     */
    public Context mContext;

    public EditSortAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_editsort, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        PicturesSortBean.Content content = data.get(position);
        viewHolder.nameText.setText(content.title);

        // An empty or null subtitle removes the second line with GONE; the VISIBLE branch restores
        // it on a recycled row that had hidden it.
        if (TextUtils.isEmpty(content.subtitle)) {
            viewHolder.secondNameText.setVisibility(View.GONE);
        } else {
            viewHolder.secondNameText.setText(content.subtitle);
            viewHolder.secondNameText.setVisibility(View.VISIBLE);
        }

        //teamID和标签ID一致证明该标签是默认标签
        if (content.teamId.equals(content.id)) {
            // The check dereferences teamId, so each row needs a non-null teamId; both branches
            // set visibility so recycled rows never keep the other state.
            viewHolder.deleteBtn.setVisibility(View.GONE);
        } else {
            viewHolder.deleteBtn.setVisibility(View.VISIBLE);
        }

        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the constructor context, so an adapter built with any other context throws
                // here; the dialog receives only the label id.
                EditSortActivity activity = (EditSortActivity) mContext;
                activity.showDeleteDialog(content.id);
            }
        });

        viewHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the row's id as labelId along with its title and subtitle, so the edit
                // screen starts from the current values.
                FileInfoBean fileInfoBean = new FileInfoBean();
                fileInfoBean.labelId = content.id;
                fileInfoBean.title = content.title;
                fileInfoBean.subtitle = content.subtitle;
                AddNickActivity.jump((Activity) mContext, fileInfoBean);


            }
        });


    }

    /**
     * Null input clears every row; either way the whole list is redrawn.
     */
    public void setData(List<PicturesSortBean.Content> content) {
        data.clear();
        if (content != null) {
            data.addAll(content);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView secondNameText;
        public Button deleteBtn;
        public Button updateBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_editsort_nameText);
            secondNameText = itemView.findViewById(R.id.item_editsort_secondNameText);
            deleteBtn = itemView.findViewById(R.id.item_editsort_deleteBtn);

            updateBtn = itemView.findViewById(R.id.item_editsort_updateBtn);
        }
    }
}
