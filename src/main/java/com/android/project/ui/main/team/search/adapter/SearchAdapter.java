/*
 * Shows at most one searched team as a single list row. setData stores the team and refreshes the
 * list. getItemCount reports one row when a team is set and zero otherwise, and onBindViewHolder
 * fills that row from the stored team. Each row holder builds its own nested six-column grid
 * backed by a SearchMemberAdapter, and binding hands the team's cameraUsers list to it, so member
 * avatars appear inside the team row. Icons for both the team and its members are filled through
 * setLogo from BaseRecyclerAdapter.
 */
package com.android.project.ui.main.team.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.SearchTeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

public class SearchAdapter extends BaseRecyclerAdapter {

    public Activity activity;
    /**
     * The one team this adapter shows; null means an empty list. Change it through setData so the
     * RecyclerView is told to redraw.
     */
    public SearchTeamBean.CameraTeamInfo mData;
    public SearchAdapter(Activity activity) {
        this.activity = activity;
    }

    public ClickListener clickListener;

    @Override
    public int getItemCount() {
        // The list never has more than one row: null data gives 0 and any team gives 1, so the
        // only position ever bound is 0.
        if (mData == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyTeamViewHolder, and mData
        // is non-null here because getItemCount returns 0 when it is null.
        MyTeamViewHolder myTeamViewHolder = (MyTeamViewHolder) holder;
        myTeamViewHolder.name.setText(mData.name);
        myTeamViewHolder.info.setText(mData.teamCode);
        // Hands the icon work to BaseRecyclerAdapter.setLogo, passing the logo URL and team name
        // together with the icon container, the two text views and the image view it fills.
        setLogo(activity, mData.logoUrl, mData.name, myTeamViewHolder.iconRel, myTeamViewHolder.iconTextTop,
                myTeamViewHolder.iconTextBottom, myTeamViewHolder.iconImg);

        // peopleNumber is joined directly to a fixed label, so a team of 12 shows "12" immediately
        // followed by the label text.
        myTeamViewHolder.memberSizeText.setText(mData.peopleNumber+"人已加入");
        // Pushes the members into this row's nested adapter, which copies them into its own list
        // and redraws the grid.
        myTeamViewHolder.searchMemberAdapter.setData(mData.cameraUsers);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_search_teamitem, parent, false);
        return new MyTeamViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;//根布局
        public ImageView icon;
        public TextView name,description, rightText;
        public ImageView rightArrowImg;
        public LinearLayout dakaIngRel;

        public MyViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.view_search_item_rootRel);
            icon =  itemView.findViewById(R.id.view_search_item_icon);
            name =  itemView.findViewById(R.id.view_search_item_name);
            description =  itemView.findViewById(R.id.view_search_item_description);
            rightText =  itemView.findViewById(R.id.view_search_item_rightText);
            rightArrowImg =  itemView.findViewById(R.id.view_search_item_rightArrowImg);
            dakaIngRel =  itemView.findViewById(R.id.view_search_item_dakaIngRel);
        }
    }

    /**
     * Holder for the team row. Its constructor also wires up the member grid, so each created
     * holder owns its own SearchMemberAdapter.
     */
    public class MyTeamViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel;
        public TextView iconTextTop,iconTextBottom;
        public TextView name,info, memberSizeText;
        public ImageView iconImg;
        public RelativeLayout iconRel;
        public RecyclerView recyclerView;
        public SearchMemberAdapter searchMemberAdapter;

        public MyTeamViewHolder(View itemView) {
            super(itemView);

            rootRel = itemView.findViewById(R.id.view_search_teamitem_rootRel);
            iconTextTop =  itemView.findViewById(R.id.view_search_teamitem_iconTextTop);
            iconTextBottom =  itemView.findViewById(R.id.view_search_teamitem_iconTextBottom);
            name =  itemView.findViewById(R.id.view_search_teamitem_name);
            info =  itemView.findViewById(R.id.view_search_teamitem_info);
            iconImg =  itemView.findViewById(R.id.view_search_teamitem_iconImg);
            iconRel =  itemView.findViewById(R.id.view_search_teamitem_iconRel);
            memberSizeText =  itemView.findViewById(R.id.view_search_teamitem_memberSizeText);
            recyclerView = itemView.findViewById(R.id.view_search_teamitem_memberRecycle);

            // Six columns, so avatars wrap every six members: 14 members fill three rows of 6, 6
            // and 2.
            int spanCount = 6;
            // Uses the outer adapter's activity, which the constructor sets before any holder can
            // be created.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
            recyclerView.setLayoutManager(gridLayoutManager);
            searchMemberAdapter = new SearchMemberAdapter(activity);
            recyclerView.setAdapter(searchMemberAdapter);
        }
    }


    /**
     * Replaces the shown team and redraws the whole list; passing null clears it to zero rows.
     */
    public void setData(SearchTeamBean.CameraTeamInfo mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }



    public interface ClickListener {
        void clickItem(int position);
    }

    public void setViewClickListener(ClickListener listener) {
        this.clickListener = listener;
    }


}
