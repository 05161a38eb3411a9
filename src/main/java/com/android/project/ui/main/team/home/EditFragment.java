/*
 * Home tab fragment with three horizontal preview rows and a set of launch buttons.
 * initViewsAndEvents gives each row its own layout manager and an adapter chosen by index. onClick
 * sends each tap to another screen. The rightRel panel is treated as a pop-up menu: the right
 * image toggles it, and almost every action hides it again. The picture, collage and video actions
 * first ask for write-storage permission and only proceed when it is granted.
 */
package com.android.project.ui.main.team.home;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.adapter.PingTuPreviewAdapter;
import com.android.project.util.PermissionUtil;

public class EditFragment extends BaseFragment {
    @BindView(R.id.fragment_edit_userHeadIcon)
    public UserHeadIconView userHeadIconView;
    @BindView(R.id.fragment_edit_rightRel)
    public RelativeLayout rightRel;
    @BindView(R.id.fragment_edit_tongyong_recycler)
    public RecyclerView tongyongRecycler;
    @BindView(R.id.fragment_edit_wuye_recycler)
    public RecyclerView wuyeRecycler;
    @BindView(R.id.fragment_edit_gongcheng_recycler)
    public RecyclerView gongchengRecycler;
    /**
     * Adapters for the three rows, created with indexes 0, 1 and 2 to match the tongyong, wuye and
     * gongcheng rows in that order.
     */
    public PingTuPreviewAdapter pingTuPreviewAdapter0, pingTuPreviewAdapter1, pingTuPreviewAdapter2;

    /**
     * No messages are handled here.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Returning false opts this fragment out of event-bus binding, which matches the empty
     * subBusComming below.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_edit;
    }

    /**
     * Each RecyclerView needs its own LinearLayoutManager, because one manager instance cannot be
     * attached to two RecyclerViews at once.
     */
    @Override
    public void initViewsAndEvents() {
        LinearLayoutManager tongyongManager = new LinearLayoutManager(getActivity());
        tongyongManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tongyongRecycler.setLayoutManager(tongyongManager);
        LinearLayoutManager wuyeManager = new LinearLayoutManager(getActivity());
        wuyeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        wuyeRecycler.setLayoutManager(wuyeManager);
        LinearLayoutManager gongchengManager = new LinearLayoutManager(getActivity());
        gongchengManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gongchengRecycler.setLayoutManager(gongchengManager);

        // The index argument is the only difference between the three adapters, so it decides
        // which set of previews each row shows.
        pingTuPreviewAdapter0 = new PingTuPreviewAdapter(getActivity(), 0);
        pingTuPreviewAdapter1 = new PingTuPreviewAdapter(getActivity(), 1);
        pingTuPreviewAdapter2 = new PingTuPreviewAdapter(getActivity(), 2);
        tongyongRecycler.setAdapter(pingTuPreviewAdapter0);
        wuyeRecycler.setAdapter(pingTuPreviewAdapter1);
        gongchengRecycler.setAdapter(pingTuPreviewAdapter2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The head icon is refreshed on every resume, so changes made on the personal settings
        // screen appear when the user returns.
        userHeadIconView.init();
    }

    @OnClick({R.id.fragment_edit_scanImg, R.id.fragment_edit_rightImg // 扫一扫
            , R.id.fragment_edit_rightRel, R.id.fragment_edit_feedbackBtn // 意见反馈
            , R.id.fragment_edit_userHeadIcon // 头像
            , R.id.fragment_edit_pingtuBtn // 拼图
            , R.id.fragment_edit_onePictureBtn // 一张图片
            , R.id.fragment_edit_videoBtn // 视频
    })
    public void onClick(View view) {
        // Every branch except rightImg hides rightRel, so the panel closes whenever the user picks
        // an action or taps the panel itself.
        switch (view.getId()) {
            case R.id.fragment_edit_onePictureBtn: // 一张图片
                // The callback may run after the click has returned. The panel is hidden only on a
                // grant, so a denied request leaves the screen unchanged.
                PermissionUtil.checkWriteStoragePermission(getActivity(), new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean success) {
                        if (success) {
                            // The second argument picks the album mode: 0 here for a single
                            // picture, 1 in the video branch.
                            LocalAlbumActivity.jump(getActivity(), 0);
                            rightRel.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.fragment_edit_pingtuBtn: // 拼图
                PermissionUtil.checkWriteStoragePermission(getActivity(), new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean success) {
                        if (success) {
                            PingTuActivity.jump(getContext());
                            rightRel.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.fragment_edit_videoBtn: // 视频
                PermissionUtil.checkWriteStoragePermission(getActivity(), new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean success) {
                        if (success) {
                            LocalAlbumActivity.jump(getActivity(), 1);
                            rightRel.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.fragment_edit_userHeadIcon: // 头像
                // The version info is taken from the host only when the host is MainActivity;
                // otherwise null is passed to the settings screen.
                VersionBean mVersionBean = null;
                if (getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mVersionBean = mainActivity.mVersionBean;
                }
                PersonalSetActivity.jump(getContext(), mVersionBean);
                rightRel.setVisibility(View.GONE);
                break;
            case R.id.fragment_edit_rightRel: // 背景布
                rightRel.setVisibility(View.GONE);
                break;
            case R.id.fragment_edit_rightImg:
                // A plain toggle: a visible panel is hidden, and an invisible or gone panel is
                // shown.
                if (rightRel.getVisibility() == View.VISIBLE) {
                    rightRel.setVisibility(View.GONE);
                } else {
                    rightRel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fragment_edit_feedbackBtn:
                FeedBackActivity.jump(getActivity());
                rightRel.setVisibility(View.GONE);
                break;
            // Unlike the other actions, the panel is hidden before the scan screen is started.
            case R.id.fragment_edit_scanImg:
                rightRel.setVisibility(View.GONE);
                ScanQRcodeActivity.jump(getContext());
                break;
        }
    }
}
