/*
 * Builds the team function menu for a RecyclerView: a fixed header row that opens the export
 * screen, followed by one row per entry in the static parallel arrays icons, contents and remarks.
 * The constructor filters those entries once into data, using the team role and public flag read
 * at that moment. Binding then offsets adapter positions by one to skip the header. Row taps
 * report the entry's catalog index through ClickItemListener, and the two red-dot flags set
 * through their setters are matched against contents when rows bind.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.FunctionBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.checkwork.activity.ExportActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能列表
 */
public class FunctionAdapter extends BaseRecyclerAdapter {
    public Activity mContext;
    public List<FunctionBean> data;
    /**
     * Optional; row taps do nothing while it is null.
     */
    public ClickItemListener clickItemListener;//点击内容

    /**
     * Position 0 gets this header type and every later position gets VIEW_ITEM_FUNCTION2; the two
     * values only need to differ.
     */
    public int VIEW_ITEM_FUNCTION1 = 0;
    public int VIEW_ITEM_FUNCTION2 = 1;
                           //管理团队,导出图片,考勤统计,闪电转发,团队公告,团队水印,取信于客,审核通知
    public static int[] icons = {R.drawable.management_team,R.drawable.icon_export,R.drawable.icon_attendance,
            R.drawable.icon_forward,R.drawable.icon_gonggao,R.drawable.set_team_watermark,R.drawable.icon_chengxin,R.drawable.icon_shenhe};
    /**
     * contents, remarks and icons are parallel, so index i in each describes the same entry; the
     * constructor indexes all three with i up to icons.length, so they must keep the same length
     * and order.
     */
    public static String[] contents ={"管理团队","导出图片","考勤统计","闪电转发","团队公告","团队水印","取信于客","审核通知"};
    public static String[] remarks = {"团队信息，管理成员。", "分类导出照片，方便又快捷。", "通过照片自动统计成员上下班时间。", "成员拍照自动转发至钉钉群。", "查看团队重要信息。", "一人创建，多人共用。","在小程序里浏览拍照，方便客户查看。","成员加入团队，管理员审核处理。"};

    /**
     * These indexes must match the entry positions in the three arrays above; gongGaoIndex and
     * shenheIndex are also used to look up the titles that get a red dot.
     */
    public final static int gongGaoIndex = 4;
    public final static int setWatermarkIndex = 5;  //设置水印
    public final static int chengxinIndex = 6;  //取信于客 - 生成二维码
    public final static int shenheIndex = 7;    //审核通知

    /**
     * Red-dot flags for the announcement and audit rows; change them only through the setters
     * below, which refresh the list.
     */
    public boolean isGongGaoRedShow,isShenHeRedShow;

    public FunctionAdapter(Activity mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
        // Team info is read only here, so a later change to the role or public flag is not
        // reflected until a new adapter is built.
        TeamBean.Content team = TeamDataUtil.initance().content;
        for (int i = 0; i < icons.length; i++) {
            FunctionBean function = new FunctionBean();
            function.icon = icons[i];
            function.content = contents[i];
            function.remark = remarks[i];
            // Keeps the catalog index rather than the index in data, because hidden entries shift
            // data; this is the value the click listener receives.
            function.position = i;
            boolean isShow = true;
            // Entries 0 to 4 are always shown. A userRole of 0 hides the watermark and audit
            // entries, and an isPublicSystem of 0 hides 取信于客; with both 0, data ends at the
            // announcement entry and holds five rows.
            if(i >= setWatermarkIndex) {  //设置水印、取信于客、审核通知按团队信息决定是否显示
                if(i == setWatermarkIndex || i == shenheIndex) {
                    if (team.userRole == 0) {
                        isShow = false;
                    }
                }else if(i == chengxinIndex) {
                    if (team.isPublicSystem == 0) {  //是否是公开团队（否的情况下）
                        isShow = false;
                    }
                }
            }

            if(isShow) {
                data.add(function);
            }
        }
    }
    @Override
    public int getItemCount() {
        // One extra for the header at position 0; with nothing filtered out this gives 9.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_ITEM_FUNCTION1;
        } else {
            return VIEW_ITEM_FUNCTION2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_ITEM_FUNCTION1) {
            MyViewHolder2 holder2 = (MyViewHolder2) holder;
            holder2.function2Rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExportActivity.jump(mContext);
                }
            });
        } else {
            MyViewHolder holer = (MyViewHolder) holder;
            // Subtracting one skips the header, so adapter position 1 maps to data index 0.
            FunctionBean function = data.get(position - 1);
            holer.icon.setImageResource(function.icon);
            holer.content.setText(function.content);
            holer.remark.setText(function.remark);
            // Matched by title text rather than by index because hidden entries shift indexes; the
            // else branch resets the dot, since a recycled row may still show one from an earlier
            // bind.
            if(function.content.equals(contents[gongGaoIndex]) && isGongGaoRedShow){
                holer.redImg.setVisibility(View.VISIBLE);
            }else if(function.content.equals(contents[shenheIndex]) && isShenHeRedShow){
                holer.redImg.setVisibility(View.VISIBLE);
            }else {
                holer.redImg.setVisibility(View.GONE);
            }
            holer.rootRel.setVisibility(View.VISIBLE);
            holer.rootRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickItemListener != null){
                        // Sends the catalog index; for example, with only 取信于客 hidden, 审核通知 sits
                        // at data index 6 but reports 7.
                        clickItemListener.clickItemContent(function.position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_ITEM_FUNCTION1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_function2, parent, false);
            return new MyViewHolder2(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_function, parent, false);
            return new MyViewHolder(view);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel;
        public ImageView icon,redImg;
        public TextView content,remark;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = (RelativeLayout) itemView.findViewById(R.id.item_function_rootRel);
            icon = (ImageView) itemView.findViewById(R.id.item_function_icon);
            redImg = (ImageView) itemView.findViewById(R.id.item_function_redImg);
            content = (TextView) itemView.findViewById(R.id.item_function_content);
            remark = (TextView) itemView.findViewById(R.id.item_function_remark);
        }
    }

    public class MyViewHolder2 extends RecyclerView.ViewHolder {
        public RelativeLayout function2Rel;
        public MyViewHolder2(@NonNull View itemView) {
            super(itemView);
            function2Rel = (RelativeLayout) itemView.findViewById(R.id.item_functionRel);
        }
    }

    public void setClickListener(ClickItemListener listener) {
        clickItemListener = listener;
    }

    public interface ClickItemListener {   //点击item内容
        void clickItemContent(int position);    //具体到某个item
    }

    public void setGongGaoRedShow(boolean show){
        isGongGaoRedShow = show;
        // A full refresh, because the flagged row's position depends on which entries were
        // filtered out.
        notifyDataSetChanged();
    }

    public void setShenHeRedShow(boolean show){
        isShenHeRedShow = show;
        notifyDataSetChanged();
    }
}
