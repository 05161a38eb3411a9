/*
 * Lists the member avatars of one searched team inside the team row's grid. setData copies a
 * member list into a list this adapter owns and refreshes the grid, and getItemCount returns that
 * list's size. onBindViewHolder draws each member's icon from the portrait URL and nickname
 * through the shared setLogo method.
 */
package com.android.project.ui.main.team.search.adapter;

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
import com.android.project.pro.bean.team.SearchTeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchMemberAdapter extends BaseRecyclerAdapter {

    public Context mContext;
    /**
     * Created in the constructor and afterwards only cleared and refilled, so it stays non-null
     * and holds a copy of the caller's items rather than the caller's list itself.
     */
    public List<SearchTeamBean.CameraUser> mData;

    public SearchMemberAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    public ClickListener clickListener;

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // position stays within 0 to size minus 1, the range getItemCount reported.
        SearchTeamBean.CameraUser cameraUser = mData.get(position);
        // Member icons use the portrait URL and nickname in the same way the team row uses its
        // logo URL and name.
        setLogo(mContext, cameraUser.portrait, cameraUser.nickname, myViewHolder.iconRel,
                myViewHolder.iconTextTop, myViewHolder.iconTextBottom, myViewHolder.iconImg);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_search_memberitem, parent, false);
        return new MyViewHolder(view);
    }




    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView iconTextTop,iconTextBottom;
        public ImageView iconImg;
        public RelativeLayout iconRel;

        public MyViewHolder(View itemView) {
            super(itemView);

            iconTextTop =  itemView.findViewById(R.id.view_search_memberitem_iconTextTop);
            iconTextBottom =  itemView.findViewById(R.id.view_search_memberitem_iconTextBottom);
            iconImg =  itemView.findViewById(R.id.view_search_memberitem_iconImg);
            iconRel =  itemView.findViewById(R.id.view_search_memberitem_iconRel);
        }
    }


    /**
     * Clearing and then adding copies the caller's items. A null list leaves the grid empty
     * instead of failing, and each call ends with a full redraw.
     */
    public void setData(List<SearchTeamBean.CameraUser> list) {
        this.mData.clear();
        if (list != null) {
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }



    public interface ClickListener {
        void clickItem(int position);
    }

    public void setViewClickListener(ClickListener listener) {
        this.clickListener = listener;
    }


}
