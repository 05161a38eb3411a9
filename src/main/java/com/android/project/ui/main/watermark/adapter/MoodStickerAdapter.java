/*
 * Shows the image resource ids from the static data array and marks one as selected with an
 * overlay image. A tap moves the selection locally first, then reports the position to the
 * ViewClickListener. setSelectPosition lets the owner set the mark without a click. Because data
 * is static it is shared by every instance, and it must be assigned before the adapter is
 * attached, since getItemCount reads its length.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.interinface.ViewClickListener;

public class MoodStickerAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public ViewClickListener viewClickListener;
    public static int[] data;
    /**
     * Starts at 0, so the first sticker is marked until another selection is made. A value outside
     * the array marks nothing.
     */
    public int selectPosition;

    public MoodStickerAdapter(Context context, ViewClickListener viewClickListener){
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
        myViewHolder.img.setImageResource(data[position]);

        if(selectPosition==position){
            myViewHolder.selectImg.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the marker's layout space reserved on unselected items.
            myViewHolder.selectImg.setVisibility(View.INVISIBLE);
        }
        myViewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated and all rows are rebound before the listener runs, so
                // the listener sees the new selectPosition.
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_moodsticker_item, parent, false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Lets the owner restore a stored choice, for example after reopening, without firing the
     * listener.
     */
    public void setSelectPosition(int selectPosition){
        this.selectPosition=selectPosition;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView img;
        public ImageView selectImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.view_moodSticker_item_img);
            selectImg=itemView.findViewById(R.id.view_moodSticker_item_selectImg);
        }
    }

    private void clickItem(int position){
        selectPosition=position;
        notifyDataSetChanged();
    }

}
