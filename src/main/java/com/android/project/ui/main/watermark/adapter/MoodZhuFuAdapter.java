/*
 * Shows nine fixed text labels as selectable chips. The selected chip has a filled background with
 * white text, and the rest have a gray background with black text. A tap moves the highlight
 * locally and then passes the position to the ViewClickListener. That position indexes the public
 * data array. selectPosition starts at 0, so the first label is highlighted until
 * setSelectPosition or a tap changes it.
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
import com.android.project.ui.interinface.ViewClickListener;

public class MoodZhuFuAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public ViewClickListener viewClickListener;
    /**
     * Order matters here: positions reported to the listener, and those passed to
     * setSelectPosition, index into this array.
     */
    public String[] data = {"步步高升","出入平安","东成西就","发大财","恭喜发财","开工大吉","生意兴隆","身体健康","学业进步"};
    public int selectPosition;

    public MoodZhuFuAdapter(Context context, ViewClickListener viewClickListener){
        this.mContext = context;
        this.viewClickListener=viewClickListener;
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.name.setText(data[position]);

        // Both branches set background and text color so a recycled view never keeps the previous
        // row's styling.
        if(selectPosition==position){
            myViewHolder.name.setBackgroundResource(R.drawable.back_btn);
            myViewHolder.name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            myViewHolder.name.setBackgroundResource(R.drawable.back_btn_gray);
            myViewHolder.name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        myViewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight moves before the listener is called, so the owner can read
                // selectPosition already updated.
                clickItem(position);
                if(null!=viewClickListener){
                    viewClickListener.clickItem(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_moodzhufu_item, parent, false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    public void setSelectPosition(int selectPosition){
        this.selectPosition=selectPosition;
        // A position outside the array highlights no chip, because no bound position will equal
        // it.
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.view_moodzhufu_item_text);
        }
    }

    private void clickItem(int position){
        selectPosition=position;
        notifyDataSetChanged();
    }

}
