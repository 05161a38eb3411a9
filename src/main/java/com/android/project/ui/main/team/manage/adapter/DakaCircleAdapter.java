/*
 * Feeds a RecyclerView with team check-in posts (CameraTeamImageInfo), with an extra header row in
 * front when pageType is 0. Callers fill the list with setData or addData; both set isGetData so
 * the header can tell an empty result from a load still pending. setADData attaches express ads to
 * posts by index. onBindViewHolder removes the header offset so that bindPicture indexes mData
 * directly, and each post row wires up a nested DakaPictureAdapter grid, a like/comment view and
 * an ad frame. The like/comment view records the comment picked for deletion in commentInfo and
 * pingLunPosition, which deleteComment reads later.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.detail.DaKaDetailActivity;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.detail.teamdaily.TeamDailyActivity;
import com.android.project.ui.main.team.manage.util.PingLunUtil;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.teamwatermark.WaterMarkMouldActivity;
import com.android.project.ui.main.view.DianZanPingLunView;
import com.android.project.ui.main.view.TeamWorkHeader;
import com.android.project.util.ConUtil;
import com.android.project.util.MapUtil;
import com.android.project.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DakaCircleAdapter extends BaseRecyclerAdapter {
    /**
     * Posts in display order. The adapter position equals the index here, or the index plus one
     * when the header row exists. setData replaces the list and addData extends it.
     */
    public List<CameraTeamImageInfo> mData;

    public Context mContext;

    /* 页面类型，0 时带头布局 */
    public int pageType;

    public CameraCommentInfo commentInfo;  //用于删除掉删除的评论
    /**
     * Index into mData of the post that holds commentInfo. The DianZanPingLunView callback writes
     * both fields together, and deleteComment needs them set first.
     */
    public int pingLunPosition; //用于删除掉删除的评论

    /* 科班圈头布局数据 */
    public String time;
    /**
     * Header counters passed to TeamWorkHeader.setData together with the team's unread count.
     */
    public int noDaKaNum;
    public int daKaNum;

    /* 是否获取成员数据,用于展示空页面的 */
    public boolean isGetData;

    public ClickListener clickListener;

    /**
     * View type ids: TYPE1 is the header row (position 0 when pageType is 0) and TYPE2 is every
     * post row. getItemViewType and onCreateViewHolder must agree on them.
     */
    public int VIEW_ITEM_TYPE1 = 0;
    public int VIEW_ITEM_TYPE2 = 1;

    /**
     * Ads are paired with posts by matching index in notifyADData and released by destoryADS. They
     * are kept here so that a later setData can pair them with the new list.
     */
    public List<TTNativeExpressAd> mADData;  //广告

    /**
     * Starts with an empty list and isGetData false, so the header's empty state stays hidden
     * until the first setData or addData.
     */
    public DakaCircleAdapter(Context context, int pageType) {
        mContext = context;
        this.pageType = pageType;
        isGetData = false;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ITEM_TYPE1) {
            View dakaCircleHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_dakacircle, parent, false);
            holder = new MyHeaderHolder(dakaCircleHeaderView);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dakacircle, parent, false);
            holder = new DakaCircleAdapter.MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With a header, adapter position p maps to mData index p-1; for example, position 3 binds
        // mData.get(2).
        if (pageType == 0) {
            if (position == 0) {
                bindHeaderView(holder, position);
            } else {
                bindPicture(holder, position - 1);
            }
        } else {
            bindPicture(holder, position);
        }
    }

    private void bindHeaderView(RecyclerView.ViewHolder holder, int position) {
        MyHeaderHolder myHeaderHolder = (MyHeaderHolder) holder;
        // The header reads team flags from the shared TeamDataUtil singleton, so that content must
        // be loaded before this row binds.
        TeamBean.Content content = TeamDataUtil.initance().content;
        // A non-public team viewed with userRole 0 shows the tips panel instead of the task area.
        if (content.isPublic == 0 && content.userRole == 0) {   //显示加团队 未公开学习任务布局
            myHeaderHolder.teamWorkHeader.showTipsView(true);
            myHeaderHolder.teamWorkHeader.showBottomview(false);
        } else {    //显示团队任务布局
            myHeaderHolder.teamWorkHeader.showTipsView(false);
            myHeaderHolder.teamWorkHeader.showBottomview(true);
        }
        /* 学习时间数据 */
        myHeaderHolder.teamWorkHeader.setDate(time);
        myHeaderHolder.teamWorkHeader.setData(noDaKaNum, daKaNum, content.unreadNum);
        // The calendar callback casts mContext to TeamManagerActivity, so header mode needs this
        // adapter to be created with that activity.
        myHeaderHolder.teamWorkHeader.setCallBackListener(new TeamWorkHeader.CallBackListener() {
            @Override
            public void callBack() {    //日历选择
                ((TeamManagerActivity) mContext).showCalendarView(true);
            }
        });

        // The empty state shows only after a load has finished (isGetData) and returned no posts.
        // Before the first load the list is also empty, but nothing is shown.
        if (mData.size() == 0 && isGetData) {
            myHeaderHolder.empty.setVisibility(View.VISIBLE);
            /* 判断是否显示水印数据 */
            if (content.haveWatermark == 0 && content.userRole > 1) { //未设置过水印 && 再管理员以上目录 才显示设置水印 else显示也无任务布局
                myHeaderHolder.invateLinear.setVisibility(View.VISIBLE);
                myHeaderHolder.noTakeCameraLinear.setVisibility(View.GONE);
                myHeaderHolder.setTeamWMbtn.setVisibility(View.VISIBLE);
            } else {
                myHeaderHolder.invateLinear.setVisibility(View.GONE);
                myHeaderHolder.noTakeCameraLinear.setVisibility(View.VISIBLE);
                myHeaderHolder.setTeamWMbtn.setVisibility(View.GONE);

            }
        } else {
            myHeaderHolder.empty.setVisibility(View.GONE);
        }
    }

    private void bindPicture(RecyclerView.ViewHolder holder, int position) {
        DakaCircleAdapter.MyViewHolder myViewHolder = (DakaCircleAdapter.MyViewHolder) holder;
        // position is already the mData index here, because onBindViewHolder has removed the
        // header offset.
        CameraTeamImageInfo content = mData.get(position);
        //加载图片
        setLogo(mContext, content.portrait, content.nickname,
                myViewHolder.iconRel, myViewHolder.iconTextTop, myViewHolder.iconTextBottom, myViewHolder.iconImg);

        /* 设置图片 */
        //判断是否三排
        int spanCount = 2;
        // Grid width is 2 columns for up to 4 images and 3 columns for 5 or more. For example, 4
        // images make a 2x2 grid and 6 images make 3 columns by 2 rows.
        if (content.cameraTeamImageInfos != null && content.cameraTeamImageInfos.size() >= 5) {
            spanCount = 3;
        }

        // A fresh layout manager is set on every bind, because a recycled holder may last have
        // shown a post with a different column count.
        myViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        myViewHolder.dakaPictureAdapter.setData(content.cameraTeamImageInfos);

        /* 设置数据*/
        myViewHolder.address.setText(content.position);
        myViewHolder.name.setText(content.nickname);
        myViewHolder.labelNameText.setText(content.labelName);

        /* 点击头像 昵称跳转到 个人信息页 */
        myViewHolder.iconImg.setOnClickListener(new ClickIconListener(position));
        myViewHolder.iconRel.setOnClickListener(new ClickIconListener(position));

        /* 设置显示 创建日报 */
        if (pageType == 0 && UserInfo.getInstance().userBean != null) {
            // Only the logged-in user's own posts get the create-daily button. The VIP check
            // happens at click time, and non-VIP users are sent to VipActivity instead of
            // TeamDailyActivity.
            if (content.userId != null && content.userId.equals(UserInfo.getInstance().userBean.id)) {
                myViewHolder.createDailyText.setVisibility(View.VISIBLE);
                myViewHolder.createDailyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserInfo.getInstance().isGaojiVip()) {
                            TeamDailyActivity.jump(mContext, time);

                        } else {
                            VipActivity.jump(((Activity) mContext));
                        }
                    }
                });
            } else {
                myViewHolder.createDailyText.setVisibility(View.GONE);
            }
        } else {
            myViewHolder.createDailyText.setVisibility(View.GONE);
        }

        /* 九宫格图片事件监听 */
        myViewHolder.dakaPictureAdapter.setViewClickListener(new DakaPictureAdapter.ClickListener() {
            @Override
            public void clickItem(int which) {
                // The image list is read again from mData at click time. The cast to ArrayList
                // requires the bean to hold an ArrayList instance.
                List<CameraTeamImage> cameraTeamImageInfos = mData.get(position).cameraTeamImageInfos;
                TeamBigImgActivity.jump((Activity) mContext,
                        (ArrayList<CameraTeamImage>) cameraTeamImageInfos, position, which, content.position);

            }
        });

        /* 点赞 评论 view */
        myViewHolder.dianZanPingLunView.setData(position, content, new DianZanPingLunView.CallBackListener() {
            @Override
            public void notifyDataSetChanged() {
                // Any like or comment change redraws the whole list. Inside DaKaDetailActivity,
                // the post's mergeId is also added to PingLunUtil.mergeIdList.
                DakaCircleAdapter.this.notifyDataSetChanged();
                if (mContext instanceof DaKaDetailActivity) {
                    PingLunUtil.mergeIdList.add(content.mergeId);
                }
            }

            @Override
            public void setCameraCommentInfo(CameraCommentInfo info, int position) {
                // Remembers which comment, and which post index, deleteComment should remove.
                commentInfo = info;
                pingLunPosition = position;
            }
        });

        /* 点击地址Linear */
        myViewHolder.locationLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtil.jumpMap(mContext, content.position);
            }
        });


        //控制广告布局出现
        // 如果是最后一个，显示 广告
        if (position == mData.size()-1) {
            myViewHolder.adFrame.setVisibility(View.VISIBLE);
        } else {
            // 判断下面的和当前的是否是同一用户，同一用户的就不显示
            if (!mData.get(position+1).userId.equals(content.userId)) {
                myViewHolder.adFrame.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.adFrame.setVisibility(View.GONE);
            }
        }


        /* 广告 */
        TTNativeExpressAd ttNativeExpressAd = mData.get(position).ttNativeExpressAd;
        // The visibility set above acts as a gate: a frame stays visible only if this row also has
        // an ad assigned, and otherwise it is hidden.
        if (ttNativeExpressAd != null && myViewHolder.adFrame.getVisibility() == View.VISIBLE) {
            showFeedAd(myViewHolder, ttNativeExpressAd);
        } else {
            myViewHolder.adFrame.setVisibility(View.GONE);
        }
    }

    //初始化广告数据
    public void setADData(List<TTNativeExpressAd> adData) {
        // Stores the ads and pairs them with the posts already loaded. If no posts are loaded yet,
        // the pairing happens in setData instead.
        mADData = adData;
        notifyADData();
    }

    private void notifyADData() {
        // Pairs post i with ad i until either list runs out; for example, 10 posts and 3 ads give
        // ads to indexes 0 to 2 only. Posts appended later through addData get no ad.
        if (mData != null && mData.size() > 0 && mADData != null && mADData.size() > 0) {
            /* 按顺序给每条数据配一条广告，广告用完即止 */
            for (int i = 0; i < mData.size(); i++) {
                CameraTeamImageInfo imageInfo = mData.get(i);
                if (i >= mADData.size()) {
                    break;
                }
                imageInfo.ttNativeExpressAd = mADData.get(i);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Installs interaction callbacks with empty bodies, then calls bindDislike, which places the
     * ad view in the frame and renders it.
     */
    private void showFeedAd(MyViewHolder adViewHolder, TTNativeExpressAd ad) {
        if (ad == null) return;

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }


            @Override
            public void onAdShow(View view, int type) {
            }



            @Override
            public void onRenderFail(View view, String msg, int code) {
            }


            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        bindDislike(adViewHolder, ad, false);
    }


    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(MyViewHolder adViewHolder, TTNativeExpressAd ad, boolean customStyle) {
        //使用默认模板中默认dislike弹出样式
        adViewHolder.adFrame.removeAllViews();
        // A view can have only one parent, and addView throws if the child is already attached. So
        // if another row's frame still holds this ad view, it is detached first.
        View adView = ad.getExpressAdView();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adViewHolder.adFrame.addView(adView);
        ad.render();
        // The dislike dialog needs an Activity, so mContext must be one. Choosing a dislike reason
        // clears the frame, but the post keeps its ad, so the ad is shown again on the next bind.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                adViewHolder.adFrame.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Appends a page of posts and sets isGetData even when temp is null, so the empty header can
     * appear. The new posts get no ad pairing.
     */
    public void addData(List<CameraTeamImageInfo> temp) {
        isGetData = true;
        if (temp != null) {
            mData.addAll(temp);
        }
        notifyDataSetChanged();
    }

    /**
     * Calls destroy on every stored ad; the posts still keep their references to these ads.
     */
    public void destoryADS() {
        if (mADData != null) {
            for (TTNativeExpressAd ttNativeExpressAd : mADData) {
                if (ttNativeExpressAd != null) {
                    ttNativeExpressAd.destroy();
                }
            }
        }
    }

    /**
     * Removes from its post the comment recorded by the last setCameraCommentInfo callback. This
     * needs that callback to have run and the post to still sit at pingLunPosition.
     */
    public void deleteComment() {
        CameraTeamImageInfo imageInfo = mData.get(pingLunPosition);
        imageInfo.cameraCommentInfos.remove(commentInfo);
        notifyDataSetChanged();
    }


    /**
     * 请求点赞
     */
    public void requestDianZan(String mergeId, int type) {
        // Sends a like (type 1) or a cancel (any other type) for mergeId in the current team. Only
        // failures are reported, by toast, and the local list is not changed here.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("teamId", TeamDataUtil.initance().content.id);
        requestMap.put("mergeId", mergeId);
        if (type == 1) {
            requestMap.put("type", "like");
        } else {
            requestMap.put("type", "cancel");
        }

        NetRequest.postFormRequest(BaseAPI.CommentLike, requestMap, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int what, String message) {
                if (data != null) {
                    BaseBean baseBean = (BaseBean) data;
                    // If a response arrives but is not a success, the server's message is shown as
                    // a toast; if data is null, nothing is shown.
                    if (!ConUtil.isRequestSuccess(baseBean.success)) {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int what, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Header mode adds one row, so an empty list still gives a count of 1 and the header, with
        // its empty state, is shown.
        if (pageType == 0) {
            return mData.size() + 1;
        }
        return mData.size();
    }

    /**
     * Replaces all posts and pairs the stored ads with the new list by index. notifyADData already
     * notifies, so a second full refresh follows.
     */
    public void setData(List<CameraTeamImageInfo> temp) {
        isGetData = true;
        mData.clear();
        if (temp != null) {
            mData.addAll(temp);
            notifyADData();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the mapping in onBindViewHolder: only position 0 in header mode is the
        // header.
        if (pageType == 0) {
            if (position == 0) {
                return VIEW_ITEM_TYPE1;
            } else {
                return VIEW_ITEM_TYPE2;
            }
        } else {
            return VIEW_ITEM_TYPE2;
        }
    }

    /**
     * Post row holder. Each holder owns its own nested DakaPictureAdapter of type 1, so its grid
     * shows every image with no cap of 12.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView createDailyText;
        public TextView name; //用户名称
        public TextView labelNameText; //标签名称
        public TextView address;
        public RelativeLayout iconRel;
        public TextView iconTextTop;
        public TextView iconTextBottom;
        public ImageView iconImg;
        public DianZanPingLunView dianZanPingLunView;
        public RecyclerView recyclerView;
        public DakaPictureAdapter dakaPictureAdapter;
        public LinearLayout locationLinear;
        public FrameLayout adFrame;


        public MyViewHolder(View itemView) {
            super(itemView);
            createDailyText = itemView.findViewById(R.id.item_dakacircle_createDailyText);
            name = itemView.findViewById(R.id.item_dakacircle_name);
            labelNameText = itemView.findViewById(R.id.item_dakacircle_labelNameText);
            address = itemView.findViewById(R.id.item_dakacircle_address);
            iconRel = itemView.findViewById(R.id.item_dakacircle_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_dakacircle_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_dakacircle_iconTextBottom);
            iconImg = itemView.findViewById(R.id.item_dakacircle_iconImg);
            dianZanPingLunView = itemView.findViewById(R.id.item_dakacircle_dianZanPingLunView);
            recyclerView = itemView.findViewById(R.id.item_dakacircle_recycle);
            dakaPictureAdapter = new DakaPictureAdapter(mContext, 1);
            recyclerView.setAdapter(dakaPictureAdapter);
            locationLinear = itemView.findViewById(R.id.item_dakacircle_locationLinear);
            adFrame = itemView.findViewById(R.id.item_dakacircle_adFrame);
        }
    }

    /**
     * Header holder. Both empty-state buttons hand their clicks to the outer click method, which
     * tells them apart by view id.
     */
    public class MyHeaderHolder extends RecyclerView.ViewHolder {
        public TeamWorkHeader teamWorkHeader;
        public View empty;

        public Button setTeamWMbtn;
        public LinearLayout noTakeCameraLinear;
        public LinearLayout invateLinear;


        public MyHeaderHolder(View itemView) {
            super(itemView);
            teamWorkHeader = itemView.findViewById(R.id.header_dakacircle_teamWorkHeader);
            empty = itemView.findViewById(R.id.header_dakacircle_empty);

            noTakeCameraLinear = itemView.findViewById(R.id.list_empty_invate_noTakeCameraLinear);
            invateLinear = itemView.findViewById(R.id.list_empty_invate_Linear);
            setTeamWMbtn = itemView.findViewById(R.id.list_empty_invate_setTeamWMbtn);
            setTeamWMbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v);
                }
            });
            itemView.findViewById(R.id.list_empty_invate_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v);
                }
            });
        }
    }


    /**
     * Dispatches by view id. The take-picture case posts EVENT_TAKEPICTURE_CODE on EventBus and
     * then finishes the host activity. The invite case casts mContext to TeamManagerActivity.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.list_empty_invate_setTeamWMbtn:   //设置团队水印
                TeamBean.Content content = TeamDataUtil.initance().content;
                WaterMarkMouldActivity.jump(mContext, content.id);
                break;
            case R.id.list_empty_invate_takePicturebtn:
                //跳转到拍一张
                EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_TAKEPICTURE_CODE));
                ((Activity) mContext).finish();
                break;
            case R.id.list_empty_invate_btn:    //邀请
                ((TeamManagerActivity) mContext).invitationFriend();
                break;
            default:
                break;
        }
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface ClickListener {
        void clickItem(int position, int which);
    }

    /**
     * Opens the user info page for the post at the captured index, reading userId, portrait and
     * nickname from mData at click time.
     */
    public class ClickIconListener implements View.OnClickListener {
        public int position;

        public ClickIconListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            UserInfoActivity.jump(((Activity) mContext), mData.get(position).userId, mData.get(position).portrait, mData.get(position).nickname);
        }
    }
}
