/*
 * Drives an expandable list of teams. Each group row shows a team name, an enabled label when
 * isSync is 1, and an arrow that reflects expansion. Every group has exactly one child row, which
 * hosts a vertical RecyclerView backed by a new SyncEngineerLabelAdapter holding that group's
 * TeamTitle list from mItemList. A switch tap in the nested list is forwarded to
 * SyncTeamFragment.requestSetSync. mGroup and mItemList are parallel lists matched by index, so
 * setData must supply them in the same order.
 */
package com.android.project.ui.main.watermark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.ui.main.team.SyncTeamFragment;

import java.util.ArrayList;

public class SyncEngineerAdapter extends BaseExpandableListAdapter {
    public SyncTeamFragment syncTeamFragment;
    public final LayoutInflater mInflater;
    public ArrayList<TeamSyncBean.Content> mGroup;
    public ArrayList<ArrayList<TeamSyncBean.TeamTitle>> mItemList;
    public ClickListener clickListener;

    /**
     * The inflater comes from the fragment's context at construction, so the fragment needs a
     * context by then.
     */
    public SyncEngineerAdapter(SyncTeamFragment mContext) {
        this.syncTeamFragment=mContext;
        mGroup=new ArrayList<>();
        mItemList=new ArrayList<>();
        mInflater = LayoutInflater.from(syncTeamFragment.getContext());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Since each group reports one child, childPosition is 0 here, and this returns the
        // group's first TeamTitle rather than the whole list.
        ArrayList<TeamSyncBean.TeamTitle> datas = mItemList.get(groupPosition);
        return datas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // mItemList must hold an entry for every group index.
        ArrayList<TeamSyncBean.TeamTitle> datas = mItemList.get(groupPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_syncteam_item, parent, false);
        }

        RecyclerView recyclerView=convertView.findViewById(R.id.view_syncteam_item_recyclerView);
        // A new inner adapter and layout manager are made on every bind, even for a recycled
        // convertView, so the nested list always reflects the current mItemList.
        SyncEngineerLabelAdapter syncEngineerLabelAdapter=new SyncEngineerLabelAdapter(syncTeamFragment.getContext());
        syncEngineerLabelAdapter.setClickListener(new SyncEngineerLabelAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(String teamId, int isSelect, String id) {
                // Nothing is flipped locally. The team id, requested state and item id go straight
                // to the fragment.
                syncTeamFragment.requestSetSync(teamId,isSelect,id);
            }
        });
        LinearLayoutManager orderManager=new LinearLayoutManager(syncTeamFragment.getContext());
        orderManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(orderManager);
        recyclerView.setAdapter(syncEngineerLabelAdapter);
        syncEngineerLabelAdapter.setData(datas);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each team has exactly one child row, and that row holds the team's entire TeamTitle
        // list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_industry_group, parent, false);
        }
        TeamSyncBean.Content teamModel=mGroup.get(groupPosition);

        TextView groupText = convertView.findViewById(R.id.view_industry_groupText);

        groupText.setText(teamModel.name);

        TextView tipsText=convertView.findViewById(R.id.view_industry_tipsText);
        // Any isSync other than 1 clears the tip explicitly, because convertView may be a recycled
        // view still showing another group's tip.
        if(teamModel.isSync==1){
            tipsText.setText("已开启");
        }else{
            tipsText.setText("");
        }

        ImageView arrowImg=convertView.findViewById(R.id.view_industry_arrowImg);

        if (isExpanded) {
            arrowImg.setImageResource(R.drawable.arrow_top);

        } else {
            arrowImg.setImageResource(R.drawable.arrow_down);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setData(ArrayList<TeamSyncBean.Content> groupList, ArrayList<ArrayList<TeamSyncBean.TeamTitle>> itemList){
        // The outer lists are cleared and refilled by copy, so later changes to the caller's outer
        // lists do not show. The inner lists are still shared. A null argument leaves that side
        // empty.
        mGroup.clear();
        mItemList.clear();
        if(null!=groupList){
            mGroup.addAll(groupList);
        }
        if(null!=itemList){
            mItemList.addAll(itemList);
        }
        notifyDataSetChanged();
    }

    public void setViewClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

    public interface ClickListener {
        void clickItem(String title);
    }
}
