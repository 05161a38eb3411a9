/*
 * Renders a team's TeamTitle entries as rows with a title, an optional subtitle, and a switch icon
 * taken from each entry's isSelect. The switch never changes the entry. It computes the opposite
 * state as 0 or 1 and hands it, with the entry's teamId and id, to the registered
 * ClickItemListener, so the shown state changes only when new data comes through setData. setData
 * copies the entries into the adapter's own list.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;

import java.util.ArrayList;
import java.util.List;

public class SyncEngineerLabelAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Created in the constructor and never reassigned, so setData replaces its contents, not the
     * reference.
     */
    public List<TeamSyncBean.TeamTitle> data;
    public ClickItemListener clickItemListener;

    public SyncEngineerLabelAdapter(Context context){
        this.mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TeamSyncBean.TeamTitle content = data.get(position);
        myViewHolder.title.setText(content.title);
        // A null or empty subtitle collapses its view. Otherwise the view is shown and filled, so
        // recycled rows never keep an old subtitle.
        if(TextUtils.isEmpty(content.subtitle)){
            myViewHolder.subtitle.setVisibility(View.GONE);
        }else {
            myViewHolder.subtitle.setVisibility(View.VISIBLE);
            myViewHolder.subtitle.setText(content.subtitle);
        }

        if(content.isSelect){
            myViewHolder.labelSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }else{
            myViewHolder.labelSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        myViewHolder.labelSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The requested state is the inverse of the current one as an int. A selected
                // entry sends 0 to turn off, and an unselected one sends 1.
                int isSelect=content.isSelect?0:1;
                if(null!=clickItemListener){
                    // If no listener is set, the tap does nothing and the icon stays as it is.
                    clickItemListener.clickItemContent(content.teamId,isSelect,content.id);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_synclabel,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public TextView subtitle;
        public ImageView labelSwitchBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.item_synclabel_title);
            subtitle=itemView.findViewById(R.id.item_synclabel_subtitle);
            labelSwitchBtn=itemView.findViewById(R.id.item_synclabel_labelSwitchBtn);
        }
    }

    public void setClickListener(ClickItemListener clickItemListener){
        this.clickItemListener=clickItemListener;
    }

    public interface ClickItemListener{
        void clickItemContent(String teamId,int isSelect,String id);
    }

    public void setData(List<TeamSyncBean.TeamTitle> list){
        data.clear();
        // Null is treated as an empty list, which shows zero rows.
        if(null!=list){
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

}
