/*
 * Shows hot industry names as a RecyclerView of single text rows inflated from
 * view_industry_common. setData copies the given list into mData and refreshes the view. A tap
 * reports the row's position to clickListener.
 */
package com.android.project.ui.main.team.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/* 行业-热门    */
public class IndustryCommonAdapter extends BaseRecyclerAdapter {

  /** 上下文 */
  public Context mContext;
  /**  数据列表 */
  public List<String> mData;
  public ClickListener clickListener;

  public interface ClickListener {
    void clickItem(int position);
  }

  public IndustryCommonAdapter(Context context) {
    mContext = context;
    mData = new ArrayList<>();
  }

  /**
   * The position reported to clickItem is the one captured at bind time. It indexes mData as it
   * was when the row was last bound, and setData's full refresh rebinds every row.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    MyViewHolder myViewHolder = (MyViewHolder) holder;

    myViewHolder.commonText.setText(mData.get(position));

    myViewHolder.commonText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (clickListener != null) clickListener.clickItem(position);
      }
    });
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(mContext).inflate(R.layout.view_industry_common, parent, false);
    return new MyViewHolder(view);
  }

  @Override
  public int getItemCount() {
    if (mData == null) return 0;
    return mData.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView commonText;

    public MyViewHolder(View view) {
      super(view);
      commonText = view.findViewById(R.id.view_industry_commonText);
    }
  }

  /**
   * Copies the given list rather than keeping the caller's reference, and null leaves the list
   * empty.
   */
  public void setData(List<String> data) {
    mData.clear();

    if (data != null) {
      mData.addAll(data);
    }

    notifyDataSetChanged();
  }

  public void setViewClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }
}
