/*
 * Binds a list of ConfigureEditBean rows into a RecyclerView, and each row's isEditType decides
 * whether the row is hidden, shown without a switch, or shown with an on/off switch. A tap on a
 * row goes to the registered ClickItemListener with the adapter position. A tap on the switch
 * flips the bean's isSelect in place and can open the owning fragment's editor for that item.
 * setData keeps the caller's list by reference, so switch changes land in the caller's own beans,
 * and every change ends in notifyDataSetChanged so all rows are rebound from bean state.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.util.ConfigureEditBean;
import com.android.project.ui.main.watermark.ConfigureEditFragment;
import com.android.project.ui.main.watermark.util.ConfigureClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigureEditAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<ConfigureEditBean> data;
    public ClickItemListener clickItemListener;
    public ConfigureEditFragment configureEditFragment;

    public ConfigureEditAdapter(Context context , ConfigureEditFragment configureEditFragment){
        this.mContext = context;
        this.configureEditFragment=configureEditFragment;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // setData may be handed null, and this check makes a null list show zero rows.
        return null==data ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ConfigureEditBean content = data.get(position);
        // isEditType 0 collapses the row body. The holder is still bound but shows nothing.
        if(content.isEditType==0){
            myViewHolder.rootRel.setVisibility(View.GONE);
        }else{
            myViewHolder.rootRel.setVisibility(View.VISIBLE);
            myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=clickItemListener){
                        // Sends the position captured when this row was bound, which indexes into
                        // the same list given to setData.
                        clickItemListener.clickItemContent(position);
                    }
                }
            });

            // isEditType 2 shows the row with no switch. Any other nonzero value shows the switch.
            if(content.isEditType==2){
                myViewHolder.switchBtn.setVisibility(View.GONE);
            }else{
                myViewHolder.switchBtn.setVisibility(View.VISIBLE);
                if(content.isSelect){
                    myViewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                }else{
                    myViewHolder.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                }
                myViewHolder.switchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the bean itself, not a copy, so the new state survives rebinds
                        // and is visible to whoever owns the list.
                        content.isSelect=!content.isSelect;
                        if(content.isSelect){
                           // Only when switching on: content that is empty, or equal to the hidden
                           // or no-permission text, has nothing real to show. So the fragment's
                           // editor is opened, keyed by the bean's own position field rather than
                           // the adapter position.
                           boolean isdemo= TextUtils.isEmpty(content.content)
                                   ||content.content.equals(BaseApplication.getStringByResId(R.string.hidden_already))
                                   ||content.content.equals(BaseApplication.getStringByResId(R.string.no_permission));
                            if(isdemo){ //内容为空或不可用时打开该项的编辑
                                configureEditFragment.clickItemContent(content.position);
                            }

                        }
                        // Rebinding every row refreshes the switch icon and the empty-content
                        // placeholder, which depends on isSelect.
                        notifyDataSetChanged();
                    }
                });
            }

            // Runs on every bind and before the texts are set, so anything it writes into the bean
            // appears in this same bind.
            if("Configure".equals(configureEditFragment.mWaterMarkTag)){//当  是编辑水印页面的时候 这每个item 添加不同的数据
                ConfigureClickUtil.setBuildingData(configureEditFragment,content);
            }
            myViewHolder.title.setText(content.title);
            myViewHolder.content.setText(content.content);
            // Empty content gets a placeholder: a fixed text when selected, and the hidden text
            // when not, so a switched-off empty item reads as hidden.
            if(TextUtils.isEmpty(content.content)){
                if(content.isSelect){
                    myViewHolder.content.setText("无");
                }else{
                    myViewHolder.content.setText(BaseApplication.getStringByResId(R.string.hidden_already));
                }
            }

            // isClick only controls the arrow hint. The row stays tappable either way.
            if(content.isClick){
                myViewHolder.arrowImg.setVisibility(View.VISIBLE);
            }else{
                myViewHolder.arrowImg.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_configureedit,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout rootRel;
        public ImageView switchBtn;
        public TextView title;
        public TextView content;
        public ImageView arrowImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel=itemView.findViewById(R.id.item_configureedit_rootRel);
            switchBtn=itemView.findViewById(R.id.item_configureedit_switchBtn);
            title=itemView.findViewById(R.id.item_configureedit_title);
            content=itemView.findViewById(R.id.item_configureedit_content);
            arrowImg=itemView.findViewById(R.id.item_configureedit_arrowImg);
        }
    }

    public void setClickListener(ClickItemListener clickItemListener){
        this.clickItemListener=clickItemListener;
    }

    public interface ClickItemListener{
        void clickItemContent(int position);
    }

    public void setData(List<ConfigureEditBean> data){
        // Keeps the caller's reference, not a copy. Null is allowed and counts as empty.
        this.data=data;
        notifyDataSetChanged();
    }
}
