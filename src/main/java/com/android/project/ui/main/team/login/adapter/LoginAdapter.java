/*
 * Displays a fixed sequence of five login drawables in a RecyclerView, one image per item_login
 * row. The image list is set in the constructor, and each bind shows the drawable at that
 * position.
 */
package com.android.project.ui.main.team.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;

/* 登录模块适配器    */
public class LoginAdapter extends RecyclerView.Adapter {

  public Context mContext;

  public int[] data;

  public ClickItemListener clickItemListener;

  public interface ClickItemListener {
    void clickBtn(int position);
  }

  public LoginAdapter(Context mContext) {
    this.mContext = mContext;

    // The array order is the display order, and its length of 5 is what getItemCount reports.
    data = new int[]{R.drawable.login_01, R.drawable.login_02, R.drawable.login_03, R.drawable.login_04, R.drawable.login_05};
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    MyViewHolder holder = (MyViewHolder) viewHolder;

    // position stays within 0 to 4, because getItemCount reports the array length.
    holder.img.setImageResource(data[position]);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_login, parent, false);
    return new MyViewHolder(view);
  }

  @Override
  public int getItemCount() {
    if (data == null) return 0;
    return data.length;
  }


  public class MyViewHolder extends RecyclerView.ViewHolder {

    public ImageView img;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);

      img = itemView.findViewById(R.id.item_login_image);
    }
  }
}
