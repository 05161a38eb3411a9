/*
 * Lists one user's picture posts, one row per entry, each showing a date, an image grid, a
 * location line and a like/comment bar. onBindViewHolder delegates to bindPicture, which fills a
 * per-holder DakaPictureAdapter and sends image taps to TeamBigImgActivity and location taps to
 * MapUtil. The like/comment view reports back through a callback that refreshes the list and
 * stores the last touched comment in commentInfo and pingLunPosition. deleteComment later uses
 * those two fields to remove that comment.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;
import com.android.project.ui.main.team.manage.util.PingLunUtil;
import com.android.project.ui.main.view.DianZanPingLunView;
import com.android.project.util.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends BaseRecyclerAdapter {

    public Activity activity;
    public List<CameraTeamImageInfo> mData;
    public ClickListener clickListener;
    /**
     * Set only by the like/comment callback. deleteComment needs setCameraCommentInfo to have run
     * first, since pingLunPosition starts at 0 and commentInfo starts as null.
     */
    public int pingLunPosition;
    public CameraCommentInfo commentInfo;

    /**
     * This nickname comes from the constructor and is written onto every bound item before the
     * item reaches DianZanPingLunView.
     */
    public String nikeName;

    public UserInfoAdapter(Activity activity, String nikeName) {
        this.activity = activity;
        this.nikeName = nikeName;
        mData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_userinfo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPicture(holder, position);
    }

    private void bindPicture(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CameraTeamImageInfo content = mData.get(position);
        // imageData must hold at least three dash-separated integers. Each part goes through
        // Integer.parseInt, so leading zeros drop (a part "03" prints as 3), and a missing or
        // non-numeric part throws.
        String[] splitTime = content.imageData.split("-");
        final int year = Integer.parseInt(splitTime[0]);
        final int month = Integer.parseInt(splitTime[1]);
        final int day = Integer.parseInt(splitTime[2]);
        myViewHolder.timeText.setText(year + "年" + month + "月" + day + "日");

        // Up to four images use 2 columns (4 images fill 2 rows), five or more use 3 columns, and
        // a null list keeps 2.
        int spanCount = 2;
        if ( content.cameraTeamImageInfos != null && content.cameraTeamImageInfos.size() >= 5){
            spanCount = 3;
        }

        // A new layout manager on every bind keeps the column count matched to the current item
        // even when the holder last showed another one.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
        myViewHolder.recyclerView.setLayoutManager(layoutManager);
        myViewHolder.dakaPictureAdapter.setData(content.cameraTeamImageInfos);
        myViewHolder.address.setText(content.position);
        //图片点击监听
        myViewHolder.dakaPictureAdapter.setViewClickListener(new DakaPictureAdapter.ClickListener() {
            @Override
            public void clickItem(int p) {
                // The list is read again from mData and cast to ArrayList, so the bean's list must
                // be an ArrayList. The row index, the tapped image index p and the location text
                // are passed along with it.
                List<CameraTeamImage> datas = mData.get(position).cameraTeamImageInfos;
                TeamBigImgActivity.jump(activity, (ArrayList<CameraTeamImage>) datas, position, p, content.position);
            }
        });
        //点赞评论时操作
        content.nickname = nikeName;
        myViewHolder.dianZanPingLunView.setData(position, content, new DianZanPingLunView.CallBackListener() {
            @Override
            public void notifyDataSetChanged() {
                UserInfoAdapter.this.notifyDataSetChanged();
                // Each time the view asks for a refresh, the whole list is redrawn and the item's
                // mergeId is added to the shared PingLunUtil.mergeIdList.
                PingLunUtil.mergeIdList.add(content.mergeId);
            }

            @Override
            public void setCameraCommentInfo(CameraCommentInfo commentInfo, int position1) {
                UserInfoAdapter.this.commentInfo = commentInfo;
                UserInfoAdapter.this.pingLunPosition = position1;
            }
        });

        myViewHolder.locationLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtil.jumpMap(activity, content.position);
            }
        });

    }

    public void setData(List<CameraTeamImageInfo> mList) {
        mData.clear();
        if (mList != null) {
            mData.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void addData(List<CameraTeamImageInfo> mList) {
        if (mList != null && mList.size() > 0) {
            mData.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void deleteComment() {
        // Removes the comment last reported by setCameraCommentInfo from that row's comment list.
        // List.remove matches with equals, so the list is unchanged when nothing matches.
        mData.get(pingLunPosition).cameraCommentInfos.remove(commentInfo);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView address, timeText;
        public RelativeLayout iconRel;
        public RecyclerView recyclerView;
        public DianZanPingLunView dianZanPingLunView;
        public DakaPictureAdapter dakaPictureAdapter;
        public LinearLayout locationLinear;

        public MyViewHolder(View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.item_userinfo_address);
            iconRel = itemView.findViewById(R.id.item_userinfo_infoRel);
            timeText = itemView.findViewById(R.id.item_userinfo_timeText);
            dianZanPingLunView = itemView.findViewById(R.id.item_userinfo_dianZanPingLunView);
            recyclerView = itemView.findViewById(R.id.item_userinfo_recycle);
            // Each holder owns one picture adapter, attached once here; later binds only swap its
            // data and layout manager.
            dakaPictureAdapter = new DakaPictureAdapter(activity, 1);
            recyclerView.setAdapter(dakaPictureAdapter);
            locationLinear = itemView.findViewById(R.id.item_userinfo_locationLinear);
        }

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(int position, int p);
    }

}
