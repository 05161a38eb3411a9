/*
 * Shows a list of teams, each row with the team name, a line of today's photo counts and a logo
 * tile. setData copies the given list into the adapter and redraws. onBindViewHolder fills each
 * row, tints the RoundRectLayout with the team's logo colour and passes the logo url, name and
 * icon views to the inherited setLogo helper. A row tap clears that team's haveNew flag, redraws
 * the whole list and then reports the position to the optional ClickItemListener.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter1 extends BaseRecyclerAdapter {

    public Context mContext;
    /**
     * Backing list, never null; setData empties and refills it rather than replacing the
     * reference.
     */
    public List<TeamBean.Content> data;
    public ClickItemListener clickItemListener;

    public TeamListAdapter1(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TeamBean.Content content = data.get(position);
        viewHolder.name.setText(content.name);
        // Builds the summary from peopleNum and photoNum; for example 3 and 12 give 今天3人已经拍照，共12张.
        viewHolder.info.setText("今天" + content.peopleNum + "人已经拍照，共" + content.photoNum + "张");
        viewHolder.iconRel.setBackColor(content.logoColour);
        // setLogo comes from BaseRecyclerAdapter and receives the image view and both text views,
        // along with the logo url and team name.
        setLogo(mContext, content.logoUrl, content.name, viewHolder.iconRel, viewHolder.iconTextTop, viewHolder.iconTextBottom, viewHolder.iconImg);
        viewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This Content object is the one the caller passed in, because setData copies
                // references, so the caller's item loses its flag too and the change survives
                // rebinds.
                content.haveNew = 0;
                // Rebinds every row, not just the tapped one, before the listener is called.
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
        // Inflates with attachToRoot false so RecyclerView attaches the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamlist1, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * A null list leaves the adapter empty; only the elements are copied, so later changes to the
     * caller's list need another setData call.
     */
    public void setData(List<TeamBean.Content> dataList) {
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootRel;
        public TextView iconTextTop;
        public TextView iconTextBottom;
        public TextView name;
        public TextView info;
        public ImageView iconImg;
        public RoundRectLayout iconRel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_teamlist1_rootRel);
            iconTextTop = itemView.findViewById(R.id.item_teamlist1_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_teamlist1_iconTextBottom);
            name = itemView.findViewById(R.id.item_teamlist1_name);
            info = itemView.findViewById(R.id.item_teamlist1_info);
            iconImg = itemView.findViewById(R.id.item_teamlist1_iconImg);
            iconRel = itemView.findViewById(R.id.item_teamlist1_iconRel);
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
