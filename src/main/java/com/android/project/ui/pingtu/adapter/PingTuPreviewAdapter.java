/*
 * Shows puzzle template previews, chosen by the constructor's state, after a header cell at
 * position 0. Each template cell loads its preview with Glide and shows a badge when the template
 * is flagged isMustDaKaWang. Tapping a flagged template without superpunch status opens
 * VipActivity. Tapping any other template asks for write-storage permission and, only if granted,
 * opens PingTuActivity with that template's ptTag. Clicks cast the context to Activity and
 * FragmentActivity, so it must be a FragmentActivity.
 */
package com.android.project.ui.pingtu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.util.PTDataUtil;
import com.android.project.util.PermissionUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PingTuPreviewAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public ClickListener clickListener;
    public int mState = 0;
    public PTBean selectPTBean;
    /**
     * Stays an empty list when the state is not 0, 1 or 2, leaving only the header cell.
     */
    public List<PTBean> previewList;

    public final int type_header = 0;
    public final int type_content = 1;

    public PingTuPreviewAdapter(Context mContext, int state) {
        this.mContext = mContext;
        mState = state;
        previewList = new ArrayList<>();
        if (state == 0) {
            previewList = PTDataUtil.getCurrencyPT();
        } else if (state == 1) {
            previewList = PTDataUtil.getPropertyPT();
        } else if (state == 2) {
            previewList = PTDataUtil.getEngineerPT();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a template.
        if (position == 0) {
            return type_header;
        } else {
            return type_content;
        }
    }



    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == type_header) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.header_left, parent, false);
            return new HaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_preview, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound to the header cell.
        if (position == 0) {

        } else {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Positions are shifted by the header: position 1 shows index 0, position 3 shows
            // index 2.
            final int index = position - 1;
            final PTBean ptBean = previewList.get(index);
            Glide.with(mContext).load(ptBean.preview).into(viewHolder.image);
            // Visibility is set in both branches because a recycled holder would otherwise keep
            // the badge of its previous template.
            if (ptBean.isMustDaKaWang) {
                viewHolder.dakaWangImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dakaWangImg.setVisibility(View.GONE);
            }
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A flagged template without superpunch status leads to VipActivity instead of
                    // the puzzle page.
                    if (ptBean.isMustDaKaWang && !UserInfo.getInstance().isSuperpunch()) {
                        if (!UserInfo.getInstance().isSuperpunch()) {
                            VipActivity.jump((Activity) mContext);
                        }
                    } else {
                        // The result arrives later through onCall; the template is found again by
                        // the index captured at bind time, and nothing happens when permission is
                        // refused.
                        PermissionUtil.checkWriteStoragePermission((FragmentActivity) mContext, new PermissionUtil.CallLisenter() {
                            @Override
                            public void onCall(boolean isGranted) {

                                if (isGranted) {
                                    PingTuActivity.jump(mContext, previewList.get(index).ptTag);
                                }

                            }
                        });
                    }


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header: three templates give 4, and an empty list still gives 1.
        return previewList.size() + 1;
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView dakaWangImg;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_pingtu_preview_img);
            dakaWangImg = (ImageView) view.findViewById(R.id.item_pingtu_preview_dakaWangimage);
        }
    }

    public class HaderViewHolder extends RecyclerView.ViewHolder {
        public View leftHeadView;
        public HaderViewHolder(@NonNull View itemView) {
            super(itemView);
            leftHeadView = itemView.findViewById(R.id.header_left_view);
        }

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
