/*
 * Shows a list of teams as RecyclerView rows, each with the team name and an on/off switch image
 * chosen from its isSync flag. setData copies the given list into the adapter and redraws every
 * row, and onCreateViewHolder inflates rows with the owning SyncTeamFragment's context. A tap on
 * the row is passed, with its position, to the optional ClickItemListener. A tap on the switch
 * asks the fragment to set the opposite sync value for that team's id; the adapter never writes
 * isSync itself, so the image only changes when the row is bound again with updated data.
 */
package com.android.project.ui.main.watermark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.ui.main.team.SyncTeamFragment;

import java.util.ArrayList;
import java.util.List;

public class SyncTeamAdapter extends RecyclerView.Adapter {

    /**
     * Owning fragment: it supplies the inflation context and receives each sync toggle request.
     */
    public SyncTeamFragment syncTeamFragment;
    /**
     * Backing list, never null; setData empties and refills it rather than replacing the
     * reference.
     */
    public List<TeamSyncBean.Content> data;
    public ClickItemListener clickItemListener;

    public SyncTeamAdapter(SyncTeamFragment syncTeamFragment) {
        this.syncTeamFragment = syncTeamFragment;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TeamSyncBean.Content content = data.get(position);
        viewHolder.title.setText(content.name);
        // Only the value 1 shows the on image; any other value, such as 0, shows the off image.
        if (content.isSync == 1) {
            viewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            viewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    // The position passed is the one captured when this row was bound.
                    clickItemListener.clickItemContent(position);
                }
            }
        });
        viewHolder.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectSync;
                // Flips the flag: 0 requests 1, and any other value, including 1, requests 0.
                if (content.isSync == 0) {
                    selectSync = 1;
                } else {
                    selectSync = 0;
                }
                // The image is not changed here; it only updates on a later bind with new data.
                syncTeamFragment.requestSetSync(content.id, selectSync, null);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(syncTeamFragment.getContext()).inflate(R.layout.item_syncteam, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * A null list leaves the adapter empty. The elements are copied into data, so later changes to
     * the caller's list are not seen until setData runs again.
     */
    public void setData(List<TeamSyncBean.Content> dataList) {
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootRel;
        public ImageView switchBtn;
        public TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_syncteam_rootRel);
            switchBtn = itemView.findViewById(R.id.item_syncteam_switchBtn);
            title = itemView.findViewById(R.id.item_syncteam_title);
        }
    }

    public void setClickListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    /**
     * Callback for row taps; it receives the position captured at bind time.
     */
    public interface ClickItemListener {
        public void clickItemContent(int position);
    }

}
