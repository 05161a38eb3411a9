/*
 * Lists pending join requests for review. Each row shows the applicant's logo area, nickname, the
 * name being applied to, a description and a formatted time, plus refuse and agree buttons. Both
 * buttons call one OnClickListener with the row position and the string "no" or "yes", so a single
 * callback handles both decisions. Rows come from addData, which appends, or from setData, which
 * replaces; both trigger a full redraw.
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
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.checkwork.bean.AuditNoticeBean;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核记录适配器
 */
public class AuditNoticeAdapter extends BaseRecyclerAdapter {

    public Context context;
    /**
     * Created empty in the constructor and afterwards changed only in place by addData and
     * setData.
     */
    public List<AuditNoticeBean.AuditNotice> list;

    public AuditNoticeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Appends to the rows already present. A null argument adds nothing but still redraws.
     */
    public void addData(List<AuditNoticeBean.AuditNotice> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_audit_notice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder vh = (MyViewHolder) holder;

        AuditNoticeBean.AuditNotice notice = list.get(position);

        // Leaves the icon area to the setLogo helper inherited from BaseRecyclerAdapter, giving it
        // the portrait, the nickname and the four icon views.
        setLogo(context, notice.portrait, notice.nickname, vh.iconRel, vh.iconTop, vh.iconBottom, vh.iconImg);
        vh.timeTxt.setText(TimeUtil.couponTimeFormat6(notice.createTime));
        vh.nameTxt.setText(notice.nickname);
        // The title joins a fixed prefix with the notice's name field; for example, name "Team A"
        // gives "申请加入 Team A".
        vh.titleTxt.setText("申请加入 " + notice.name);
        vh.infoTxt.setText(notice.des);

        vh.noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // "no" marks refusal. The listener tells the two buttons apart only by this
                    // string.
                    onClickListener.OnClick(position, "no");
                }
            }
        });

        vh.yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // "yes" marks agreement for the same position.
                    onClickListener.OnClick(position, "yes");
                }
            }
        });
    }


    /**
     * Unlike addData, this clears the existing rows first, so a null argument leaves the adapter
     * empty.
     */
    public void setData(List<AuditNoticeBean.AuditNotice> data) {
        this.list.clear();
        if (data != null) {
            this.list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout iconRel;
        public TextView iconTop, iconBottom;
        public ImageView iconImg;
        public TextView nameTxt;
        public TextView titleTxt;
        public TextView infoTxt;
        public TextView timeTxt;
        public TextView noBtn, yesBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iconRel = itemView.findViewById(R.id.item_audit_notice_iconRel);
            iconTop = itemView.findViewById(R.id.item_audit_notice_iconTextTop);
            iconBottom = itemView.findViewById(R.id.item_audit_notice_iconTextBottom);
            iconImg = itemView.findViewById(R.id.item_audit_notice_iconImg);

            nameTxt = itemView.findViewById(R.id.item_audit_notice_name);
            titleTxt = itemView.findViewById(R.id.item_audit_notice_title);
            infoTxt = itemView.findViewById(R.id.item_audit_notice_info);
            noBtn = itemView.findViewById(R.id.item_audit_notice_refused);
            yesBtn = itemView.findViewById(R.id.item_audit_notice_agree);
            timeTxt = itemView.findViewById(R.id.item_audit_notice_time);
        }
    }

    /**
     * handle is "no" from the refuse button or "yes" from the agree button, always paired with the
     * bound row position.
     */
    public interface OnClickListener {
        void OnClick(int pos, String handle);
    }

    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
