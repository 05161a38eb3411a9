/*
 * Shows a team's announcements as a list, one row per entry of the list field, with the content,
 * the author's nickname and a formatted creation time. setData replaces the rows and
 * onBindViewHolder fills each row. The delete control opens a confirmation dialog, and only a
 * confirmation reports the row position to the listener set through setOnClickItemListener. The
 * delete control is hidden in every row when the adapter was built with isAdministrator equal to
 * 0.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.DialogUtil;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementAdapter extends BaseRecyclerAdapter {
    public final Activity context;
    /**
     * Backing rows. The field is final, so setData clears and refills this same list rather than
     * replacing it.
     */
    public final List<TeamAnnouncementBean.Content> list = new ArrayList<>();
    /**
     * Fixed at construction. A value of 0 hides the delete control; any other value leaves the
     * control as the layout defines it.
     */
    public final int isAdministrator;

    public AnnouncementAdapter(Activity context,int isAdministrator) {
        this.context = context;
        this.isAdministrator=isAdministrator;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private boolean isRequestSuccess(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        } else if (code.length() <= 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_announcement, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        // isAdministrator is final, so every bound row takes the same branch and a recycled holder
        // never needs its visibility switched back.
        if(isAdministrator==0){
            vh.txtDelete.setVisibility(View.GONE);
        }
        TeamAnnouncementBean.Content bean = list.get(position);
        vh.txtContent.setText(bean.content);
        vh.txtName.setText(bean.nickname);
        // createTime is formatted through TimeUtil.couponTimeFormat6, the same formatter the audit
        // notice rows use.
        String time = TimeUtil.couponTimeFormat6(bean.createTime);
        vh.txtTime.setText(time);
        vh.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showAnnounceDeleteDilaog(context, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isClickOk) {
                        // Only a confirmed dialog reaches the listener. Cancelling does nothing,
                        // and the adapter itself removes no row.
                        if (isClickOk) {
                            if (onClickItemListener != null) {
                                // The listener receives the position captured when this row was
                                // bound.
                                onClickItemListener.OnClickItem(position);
                            }
                        }
                    }
                });
            }
        });
    }

    public interface OnClickItemListener {
        void OnClickItem(int pos);
    }

    public OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * A null argument leaves the list empty. notifyDataSetChanged runs in both cases, so the view
     * redraws even then.
     */
    public void setData(List<TeamAnnouncementBean.Content> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtContent, txtName, txtTime;
        public LinearLayout txtDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtContent = itemView.findViewById(R.id.item_announcement_content);
            txtName = itemView.findViewById(R.id.item_announcement_name);
            txtTime = itemView.findViewById(R.id.item_announcement_time);
            txtDelete = itemView.findViewById(R.id.item_announcement_delete);
        }
    }
}
