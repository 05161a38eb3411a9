/*
 * Lists forwarding targets with their on/off state. Each row shows a title built from the target
 * name and a label for its type, plus text and a switch image that reflect isOpen. Both the row
 * and the switch first check the user role from TeamDataUtil and show a toast instead of acting
 * when the role is 0. A row tap goes to the ClickItemListener. A switch tap calls
 * requestOpenCloseData on the hosting ForwardActivity with the current isOpen, teamId and id; the
 * adapter never changes isOpen itself.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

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
import com.android.project.pro.bean.team.ForwardBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ForwardAdapter extends BaseRecyclerAdapter {
    public Context mContext;
    public List<ForwardBean.Content> data;

    public ForwardAdapter(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_forward, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Maps three known type strings to bracketed labels and anything else to an empty string. type
     * must not be null, since equals is called on it.
     */
    public String getTypeName(String type) {
        if (type.equals("dingding")) {
            return " [钉钉] ";
        } else if (type.equals("wechat")) {
            return " [企业微信] ";
        } else if (type.equals("forward")) {
            return " [企业API] ";
        } else {
            return "";
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder) holder;

        ForwardBean.Content bean = data.get(position);

        // Example: name "Ops" with type "wechat" gives "转发至 Ops  [企业微信] ", with the doubled space
        // coming from the separator plus the label's leading space.
        vh.title.setText("转发至 " + bean.name + " " + getTypeName(bean.type));

        // Only 0 counts as closed. Any other value shows the open text and the pressed switch
        // image.
        if (bean.isOpen == 0) {
            vh.content.setText("已关闭");
            vh.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);//0：关闭，1：开启
        } else {
            vh.content.setText("已开启");
            vh.switchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);//0：关闭，1：开启
        }

        vh.contentRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 0 is rejected with a toast, so only other roles reach the listener.
                if(TeamDataUtil.initance().content.userRole==0){
                    ToastUtils.showToast("仅管理员可以操作");
                    return;
                }
                if (clickItemListener != null) {
                    clickItemListener.clickItemContent(position);
                }
            }
        });

        vh.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TeamDataUtil.initance().content.userRole==0){
                    ToastUtils.showToast("仅管理员可以操作");
                    return;
                }
                // The request is sent only when the adapter was built with a ForwardActivity as
                // its context. With any other context the tap does nothing after the role check.
                if (mContext instanceof ForwardActivity) {
                    ForwardActivity activity = (ForwardActivity) mContext;
                    // Passes the current isOpen rather than a new value. The adapter changes no
                    // row state here, so the switch image updates only when the row is bound
                    // again.
                    activity.requestOpenCloseData(bean.isOpen, bean.teamId, bean.id);
                }
            }
        });
    }

    /**
     * Clears and refills the same list. A null argument leaves it empty but still notifies.
     */
    public void setData(List<ForwardBean.Content> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentRel;
        public TextView title, content;
        public ImageView switchBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            contentRel = itemView.findViewById(R.id.item_forward_contentRel);
            switchBtn = itemView.findViewById(R.id.item_forward_switchBtn);
            title = itemView.findViewById(R.id.item_forward_title);
            content = itemView.findViewById(R.id.item_forward_content);
        }
    }

    public interface ClickItemListener {
        void clickItemContent(int pos);
    }
    public ClickItemListener clickItemListener;
    public void setClickListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
}
