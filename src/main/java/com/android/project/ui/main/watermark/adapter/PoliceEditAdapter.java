/*
 * Lists theme names supplied through setData as selectable text chips and highlights the one equal
 * to the current PoliceUtil.getTheme value. setData must run before the adapter is attached,
 * because getItemCount reads themeStrs directly and it starts unset. After that, a tap moves the
 * highlight locally and reports the position to the ViewClickListener.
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
import com.android.project.ui.main.watermark.util.PoliceUtil;

public class PoliceEditAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public String[] themeStrs;
    public ViewClickListener viewClickListener;
    public int selectPosition;

    public PoliceEditAdapter(Context context, ViewClickListener viewClickListener){
        this.mContext = context;
        this.viewClickListener=viewClickListener;
    }

    @Override
    public int getItemCount() {
        // themeStrs stays null until setData is called.
        return themeStrs.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.name.setText(themeStrs[position]);
        // With selectPosition -1, no row matches and every chip is drawn unselected.
        if(selectPosition==position){
            myViewHolder.name.setBackgroundResource(R.drawable.back_btn);
            myViewHolder.name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            myViewHolder.name.setBackgroundResource(R.drawable.back_btn_gray1);
            myViewHolder.name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        myViewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local highlight updates before the listener is notified, so the two stay in
                // step.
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_policeedit_item,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView name;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.fragment_policeedit_text);
        }
    }

    public void setData(String[] themeStrs){
        this.themeStrs=themeStrs;
        // Recomputed on every setData, so the highlight follows the saved theme rather than a
        // position left over from the previous list.
        selectPosition=getSelectPosition();
        notifyDataSetChanged();
    }

    private void clickItem(int position){
        selectPosition=position;
        notifyDataSetChanged();
    }

    private int getSelectPosition(){
        // Linear search for the first exact match, so with duplicate names the earliest wins.
        // Example: with themes {A, B, C} and current theme B the result is 1, and with no match it
        // is -1.
        for(int i=0;i<themeStrs.length;i++){
            if(themeStrs[i].equals(PoliceUtil.getTheme())){
                return i;
            }
        }
        return -1;
    }
}
