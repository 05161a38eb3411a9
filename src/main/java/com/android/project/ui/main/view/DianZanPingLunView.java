/*
 * Each bind through setData stores the post, its list position and the host callback, then sets
 * the like label and which sections show. A like tap runs requestDianZan, which posts to
 * BaseAPI.CommentLike and, on success, changes the post object in place through updateLikes before
 * asking the host to redraw. A comment button tap or a tap on a comment first tells the host which
 * comment is being answered, then opens the host's input through clickPingLun or clickHuiFu,
 * chosen by the type of the view's Context. isRequesting lets only one like request run per view
 * at a time.
 */
package com.android.project.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraCommentInfo;
import com.android.project.pro.bean.team.CameraLikeInfo;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.adapter.PingLunAdapter;
import com.android.project.ui.main.team.manage.detail.DaKaDetailActivity;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Like and comment bar under a team photo post: the like and comment buttons, the likers' names
 * and the comments. Liking is sent from here; writing a comment or reply goes to the hosting
 * screen's comment box (DaKaDetailActivity, TeamManagerActivity or UserInfoActivity), which sends
 * it for the post and comment this view reports through setCameraCommentInfo.
 */
public class DianZanPingLunView extends LinearLayout {

    /**
     * notifyDataSetChanged: the post's likes or comments changed, redraw it.
     * setCameraCommentInfo: the comment being answered (null for a new comment) and the post's
     * position in the list.
     */
    public interface CallBackListener {
        /**
         * Called after the post object has been changed in place, so the host only needs to
         * redraw.
         */
        void notifyDataSetChanged();

        /**
         * info is null for a new comment and the tapped comment for a reply; position is the
         * post's index in the host's list.
         */
        void setCameraCommentInfo(CameraCommentInfo info, int position);
    }

    public TextView dianZanText;
    public TextView pingLunText;
    public View contentLinear;
    public LikesView likesView;
    public View lineView;
    public RecyclerView recyclerView;
    public PingLunAdapter pingLunAdapter;

    /**
     * position and content come from the last setData; in a reused list row they change on each
     * bind.
     */
    public int position;
    public CameraTeamImageInfo content;
    public CallBackListener callBackListener;
    /**
     * True from sending a like until its answer or error arrives; like taps are ignored meanwhile.
     */
    public boolean isRequesting;

    public DianZanPingLunView(Context context) {
        this(context, null);
    }

    public DianZanPingLunView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DianZanPingLunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_dianzanpinglun, this, true);
        dianZanText = findViewById(R.id.view_dianzanpinglun_dianZanText);
        pingLunText = findViewById(R.id.view_dianzanpinglun_pingLunText);
        contentLinear = findViewById(R.id.view_dianzanpinglun_contentLinear);
        likesView = findViewById(R.id.view_dianzanpinglun_likesView);
        lineView = findViewById(R.id.view_dianzanpinglun_line);
        recyclerView = findViewById(R.id.view_dianzanpinglun_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The comments list does not scroll on its own, leaving scrolling to the enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        pingLunAdapter = new PingLunAdapter(context);
        recyclerView.setAdapter(pingLunAdapter);

        dianZanText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDianZan();
            }
        });
        pingLunText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    // null marks a new comment on the post rather than a reply.
                    callBackListener.setCameraCommentInfo(null, position);
                }
                clickPingLun("评论");
            }
        });
        pingLunAdapter.setViewClickListener(new PingLunAdapter.ClickListener() {
            @Override
            public void clickItem(int p) {
                // Ignores a tap index past the end of the comments, such as one left from an
                // earlier bind.
                if (content == null || content.cameraCommentInfos == null || p >= content.cameraCommentInfos.size()) {
                    return;
                }
                CameraCommentInfo info = content.cameraCommentInfos.get(p);
                if (callBackListener != null) {
                    callBackListener.setCameraCommentInfo(info, position);
                }
                // Only the writer of a comment may also delete it.
                UserBean user = UserInfo.getInstance().userBean;
                boolean isMine = user != null && user.id != null && user.id.equals(info.userId);
                clickHuiFu(info.nickname, isMine);
            }
        });
        likesView.setClickLikeListener(new LikesView.ClickLikeListener() {
            @Override
            public void clickItem(CameraLikeInfo bean) {
                // UserInfoActivity.jump needs an Activity; in any other context the tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    UserInfoActivity.jump((Activity) getContext(), bean.userId, bean.portrait, bean.nickname);
                }
            }
        });
    }

    /**
     * Shows the post at position of the hosting list.
     */
    public void setData(int position, CameraTeamImageInfo content, CallBackListener callBackListener) {
        // content must not be null here, as its fields are read straight away; before the first
        // call content is null and a like tap returns early.
        this.position = position;
        this.content = content;
        this.callBackListener = callBackListener;

        // Only 1 reads as liked; any other value shows the not-liked label.
        boolean isLike = content.isLike == 1;
        dianZanText.setText(isLike ? "已赞" : "点赞");
        dianZanText.setTextColor(ContextCompat.getColor(getContext(), isLike ? R.color.back_blue : R.color.color_select_n));

        boolean hasLikes = content.cameraLikeInfos != null && !content.cameraLikeInfos.isEmpty();
        boolean hasComments = content.cameraCommentInfos != null && !content.cameraCommentInfos.isEmpty();
        likesView.setVisibility(hasLikes ? VISIBLE : GONE);
        if (hasLikes) {
            likesView.setList(content.cameraLikeInfos);
        }
        recyclerView.setVisibility(hasComments ? VISIBLE : GONE);
        // Handed on every bind, not only when comments exist, so the adapter always holds this
        // post's list.
        pingLunAdapter.setData(content.cameraCommentInfos);
        // The divider shows only when both likes and comments are present; the whole block hides
        // when neither is.
        lineView.setVisibility(hasLikes && hasComments ? VISIBLE : GONE);
        contentLinear.setVisibility(hasLikes || hasComments ? VISIBLE : GONE);
    }

    /**
     * Likes the post, or takes the like back; the list of likers follows the answer.
     */
    private void requestDianZan() {
        // The current team's id is required by the request, so without a team content nothing is
        // sent.
        if (content == null || isRequesting || TeamDataUtil.initance().content == null) {
            return;
        }
        // info and isLike are fixed now, so the answer updates the post that was tapped even if
        // setData has since bound another one.
        final CameraTeamImageInfo info = content;
        // A toggle: a liked post sends cancel, anything else sends like.
        final boolean isLike = info.isLike != 1;
        Map<String, String> params = new HashMap<>();
        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("mergeId", info.mergeId);
        params.put("type", isLike ? "like" : "cancel");
        isRequesting = true;
        NetRequest.postFormRequest(BaseAPI.CommentLike, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int what, String message) {
                isRequesting = false;
                // A null answer releases the lock but changes nothing.
                if (data == null) {
                    return;
                }
                BaseBean baseBean = (BaseBean) data;
                if (!ConUtil.isRequestSuccess(baseBean.success)) {
                    ToastUtils.showToast(baseBean.message);
                    return;
                }
                // The local post changes only after the server accepts the request.
                updateLikes(info, isLike);
                if (callBackListener != null) {
                    callBackListener.notifyDataSetChanged();
                }
            }

            @Override
            public void onInternError(int what, String message) {
                // Errors also release the lock so the like button works again.
                isRequesting = false;
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Removes every like by the current user, then adds one back when liking, so repeated answers
     * never leave duplicates: with likes [A, me, B], false gives [A, B] and true gives [A, B, me].
     * With no user, only isLike changes.
     */
    private static void updateLikes(CameraTeamImageInfo info, boolean isLike) {
        UserBean user = UserInfo.getInstance().userBean;
        info.isLike = isLike ? 1 : 0;
        if (info.cameraLikeInfos == null) {
            info.cameraLikeInfos = new ArrayList<>();
        }
        if (user == null) {
            return;
        }
        for (int i = info.cameraLikeInfos.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(user.id, info.cameraLikeInfos.get(i).userId)) {
                info.cameraLikeInfos.remove(i);
            }
        }
        if (isLike) {
            CameraLikeInfo like = new CameraLikeInfo();
            like.mergeId = info.mergeId;
            like.userId = user.id;
            like.nickname = user.nickname;
            like.portrait = user.portrait;
            // createTime is the device clock in milliseconds, not a server time.
            like.createTime = System.currentTimeMillis();
            info.cameraLikeInfos.add(like);
        }
    }

    /**
     * Opens the host's comment box with hint as its prompt; any other host context does nothing.
     */
    private void clickPingLun(String hint) {
        Context context = getContext();
        if (context instanceof DaKaDetailActivity) {
            ((DaKaDetailActivity) context).clickPingLun(hint);
        } else if (context instanceof TeamManagerActivity) {
            ((TeamManagerActivity) context).clickPingLun(hint);
        } else if (context instanceof UserInfoActivity) {
            ((UserInfoActivity) context).clickPingLun(hint);
        }
    }

    /**
     * isDeleteShow is true only when the current user wrote the tapped comment; other host
     * contexts do nothing.
     */
    private void clickHuiFu(String name, boolean isDeleteShow) {
        Context context = getContext();
        if (context instanceof DaKaDetailActivity) {
            ((DaKaDetailActivity) context).clickHuiFu(name, isDeleteShow);
        } else if (context instanceof TeamManagerActivity) {
            ((TeamManagerActivity) context).clickHuiFu(name, isDeleteShow);
        } else if (context instanceof UserInfoActivity) {
            ((UserInfoActivity) context).clickHuiFu(name, isDeleteShow);
        }
    }
}
