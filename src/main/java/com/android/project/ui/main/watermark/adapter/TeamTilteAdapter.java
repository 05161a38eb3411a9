/*
 * Shows teams as a row of title chips and tracks which one is selected. selectPosition marks the
 * highlighted entry. A tap on a title moves the selection there, redraws every chip and then
 * notifies the optional ClickItemListener. setData copies a new list and pulls the selection back
 * into range, so getTeamItem can read it.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamTilteAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    public List<TeamSyncBean.Content> data;
    public ClickItemListener clickItemListener;
    /**
     * Index of the highlighted chip. It starts at 0 and setData keeps it below data.size()
     * whenever data is non-empty.
     */
    public int selectPosition;

    public TeamTilteAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns null for an empty list. Otherwise returns the selected entry; setData moves the
     * selection back to the first team when it falls outside the new data.
     */
    public TeamSyncBean.Content getTeamItem() {
        return data.size() == 0 ? null : data.get(selectPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TeamSyncBean.Content content = data.get(position);
        viewHolder.title.setText(content.name);
        // The selected row gets green and every other row is set to gray explicitly, because
        // recycled views keep the background they last had.
        if (position == selectPosition) {
            viewHolder.title.setBackgroundResource(R.drawable.back_btn_green1);
        } else {
            viewHolder.title.setBackgroundResource(R.drawable.back_btn_gray3);
        }
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position stored is the one captured when this row was bound.
                selectPosition = position;
                // A full redraw is needed so the previously selected chip loses its green
                // background as well.
                notifyDataSetChanged();
                if (clickItemListener != null) {
                    clickItemListener.clickItemContent(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamtitle, parent, false);
        return new MyViewHolder(view);
    }

    public void setData(List<TeamSyncBean.Content> dataList) {
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        // Example: with selectPosition 3 and a new list of 2 items, 3 >= 2 resets the selection to
        // 0. An empty list also leaves it at 0, and getTeamItem then returns null.
        if (selectPosition >= data.size()) {
            selectPosition = 0;
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_teamtitle_text);
        }
    }

    public void setClickListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    /**
     * Callback for title taps; it receives the position captured at bind time.
     */
    public interface ClickItemListener {
        public void clickItemContent(int position);
    }

}
