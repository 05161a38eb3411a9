/*
 * Feeds a two-level industry list into an ExpandableListView. mGroup holds the group titles, and
 * mItemList holds, at the same index, that group's child names. setData replaces both lists and
 * refreshes the view. Group rows show an up or down arrow depending on whether they are expanded,
 * and tapping a child's text passes that child string to clickListener.
 */
package com.android.project.ui.main.team.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;

import java.util.ArrayList;

/* 行业-全部    */
public class IndustryAllAdapter extends BaseExpandableListAdapter {

  /** 上下文 */
  public Context mContext;
  // 一级
  public ArrayList<String> mGroup;
  // 二级
  public ArrayList<ArrayList<String>> mItemList;
  public final LayoutInflater mInflater;
  public ClickListener clickListener;

  public interface ClickListener {
    void clickItem(String string);
  }

  public IndustryAllAdapter(Context context) {
    mContext = context;
    mGroup = new ArrayList<>();
    mItemList = new ArrayList<>();
    mInflater = LayoutInflater.from(context);
  }

  /**
   * Requires mItemList to have an entry for every group index. For example, with 3 groups but only
   * 2 child lists, getChild and getChildrenCount throw IndexOutOfBoundsException for group 2.
   */
  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return mItemList.get(groupPosition)
      .get(childPosition);
  }

  /**
   * IDs are plain positions and hasStableIds is false, so an ID is unique only within its group.
   */
  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  /**
   * Reuses the recycled row when one is given. A new click listener is set on every bind, so a
   * recycled row reports the string it shows now rather than an earlier one.
   */
  @Override
  public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

    final String string = mItemList.get(groupPosition).get(childPosition);

    if (view == null) {
      view = mInflater.inflate(R.layout.view_industry_item, viewGroup, false);
    }

    TextView textView = view.findViewById(R.id.view_industry_itemText);
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (clickListener != null) clickListener.clickItem(string);
      }
    });

    textView.setText(string);
    return view;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return mItemList.get(groupPosition).size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return mGroup.get(groupPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public int getGroupCount() {
    return mGroup.size();
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  /**
   * The arrow image is set on every bind, so a reused row never keeps the previous group's
   * expansion state.
   */
  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.view_industry_group, parent, false);
    }

    String groupTitle = mGroup.get(groupPosition);

    TextView groupText = convertView.findViewById(R.id.view_industry_groupText);
    groupText.setText(groupTitle);

    ImageView arrowImg = convertView.findViewById(R.id.view_industry_arrowImg);
    if (isExpanded) {
      arrowImg.setImageResource(R.drawable.arrow_top);
    } else {
      arrowImg.setImageResource(R.drawable.arrow_down);
    }

    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }


  /**
   * Copies the given lists into the adapter's own lists, and a null argument leaves that level
   * empty. Group and child lists must line up by index.
   */
  public void setData(ArrayList<String> groupList, ArrayList<ArrayList<String>> itemList) {
    mGroup.clear();
    mItemList.clear();

    if (groupList != null) {
      mGroup.addAll(groupList);
    }
    if (itemList != null) {
      mItemList.addAll(itemList);
    }

    notifyDataSetChanged();
  }

  public void setViewClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }
}
