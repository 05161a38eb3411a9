/*
 * Shows the signed-in user's team list in a RecyclerView with a tappable unread-notification
 * header, or switches to a no-team panel, with the parent TeamHomeFragment's empty view, when the
 * server returns no teams. onResume and requestData drive the refresh: requestTeamList and
 * requestNotify fetch from the server, and their callbacks update the title, adapter, red badge,
 * stored team size and the static CONSTANT.isManagerAction flag. The public pushReceiverTeamId
 * field, which this class only clears, makes the next successful list load open the matching
 * team's management page. A two-page promo ViewPager auto-scrolls through mHandler message 0,
 * started by onStartScroolteamVp and stopped by onPauseScroolteamVp.
 */
package com.android.project.ui.main.team.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.team.NotifyNumBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.luckdraw.LDInvitationFragment;
import com.android.project.ui.main.team.MyInfoActivity;
import com.android.project.ui.main.team.datautil.TeamFragmentVpUtil;
import com.android.project.ui.main.team.home.adapter.TeamFragmentVpAdapter;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.ui.main.team.set.NotifyActivity;
import com.android.project.ui.main.team.set.TeamExplainActivity;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.ui.main.watermark.adapter.TeamListAdapter;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队fragment
 */

public class TeamFragment extends BaseFragment {

    /**
     * Views bound by ButterKnife from R.layout.fragment_team; the network callbacks below
     * null-check title and networkError before writing to them, because a response can arrive when
     * the view is no longer bound.
     */
    @BindView (value = R.id.fragment_team_titleText)
    public TextView title;
    @BindView (value = R.id.fragment_team_recycle)
    public RecyclerView recycle;
    /**
     * Reinitialised on every onResume; tapping it opens the personal settings page.
     */
    @BindView (value = R.id.fragment_team_notifyImg)
    public UserHeadIconView userHeadIconView;//headiconview
    @BindView (value = R.id.team_view_noteam_header_view)
    public HeaderView noteamHeaderView;
    @BindView (value = R.id.team_view_noteam_iconTextRel)
    public View iconTextRel;
    @BindView (value = R.id.team_view_noteam_iconTextTop)
    public TextView iconTextTop;
    @BindView (value = R.id.team_view_noteam_iconTextBottom)
    public TextView iconTextBottom;
    @BindView (value = R.id.team_view_noteam_icon)
    public ImageView icon;
    @BindView (value = R.id.team_view_noteam_name)
    public TextView name;
    @BindView (value = R.id.fragment_team_networkError)
    public View networkError;
    @BindView (value = R.id.fragment_team_promptRel)
    public View promptRel;//提示上传照片数量
    @BindView (value = R.id.fragment_team_prompt_title)
    public TextView promptTitle;//提示信息
    @BindView (value = R.id.fragment_team_open_message)
    public View openMessage;//提示展示消息
    /**
     * Shown by the right-hand image; tapping it hides it, and so does each menu entry handled in
     * onClick before it opens its page.
     */
    @BindView (value = R.id.fragment_team_rightRel)
    public View rightRel;//右边的弹框
    @BindView (value = R.id.fragment_team_vp)
    public ViewPager teamVp;


    /**
     * Read only by mHandler after each step; once true, no further delayed tick is queued, so
     * scrolling stops after the step in progress.
     */
    public  boolean isPause;//是否停止滚动

    public static final String KEY_NOTIFY_NEW = "key_notify_new";
    public final int isFrom = 1;
    /**
     * Created in initViewsAndEvents; its data list backs item clicks, the "我的" button count and
     * getTeamNum.
     */
    public TeamListAdapter teamListAdapter;
    /**
     * When non-null, the next successful team-list response opens TeamManagerActivity for the team
     * whose id equals this value.
     */
    public String pushReceiverTeamId;
    public ArrayList<View> viewPagerData;//vip和邀请同事的view
    /**
     * Index of the page the next handler tick scrolls to, not the page currently shown; it wraps
     * back to 0 after the last page.
     */
    public int currentPosition = 0;//默认滚动的第前面那一项

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_team;
    }

    /**
     * setHeader must run after the adapter exists because it hands the header to it, and
     * initViewpagerData must run before initViewpager, which wraps viewPagerData in its adapter.
     */
    @Override
    public void initViewsAndEvents() {
        title.setText("团队");
        recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        teamListAdapter = new TeamListAdapter(getContext());
        recycle.setAdapter(teamListAdapter);
        //添加头部通知信息
        setHeader(recycle);
        // The clicked position is used directly as an index into teamListAdapter.data.
        teamListAdapter.setClickListener(new TeamListAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(int position) {
                //进入团队管理
                TeamManagerActivity.jump(getContext(), teamListAdapter.data.get(position));
            }
        });


        initViewpagerData();//init teamfragment vp's data
        initViewpager();

    }

    /**
     * Each resume re-checks login: a logged-in user whose stored teamSize is 0 gets the no-team
     * panel at once, before the list request confirms it, while a logged-out user gets the
     * parent's empty view and no request. The message prompt is shown whenever notifications are
     * disabled, so returning from system settings updates it.
     */
    @Override
    public void onResume() {
        super.onResume();
        userHeadIconView.init();


        if (UserInfo.getInstance().isLogin()) {
            if (UserInfo.getInstance().userBean.teamSize == 0) {
                //无团队
                initNoTeamview();
            }
            requestTeamList();

        } else {
            ((TeamHomeFragment) getParentFragment()).showEmpty();
        }

        if (!isNotificationEnabled(getContext())) {
            openMessage.setVisibility(View.VISIBLE);
        } else {
            openMessage.setVisibility(View.GONE);
        }
    }


    /**
     * One handler for every bound click target, dispatched on view id. CreateTeamActivity gets 1
     * for the investigator entry and 0 for both create-team buttons.
     */
    @OnClick(value = {R.id.view_network_errorLinear, R.id.fragment_team_notifyImg, R.id.fragment_team_feedbackBtn, R.id.fragment_team_rightImg, R.id.fragment_team_rightRel,
            R.id.fragment_team_scanImg, R.id.fragment_team_explainLinear, R.id.fragment_team_createTeamLinear, R.id.team_view_noteam_searchTeamBtn,
            R.id.team_view_noteam_createTeamBtn, R.id.fragment_team_createEngineerLinear, R.id.fragment_team_promptRel
            , R.id.fragment_team_open_message, R.id.fragment_team_searchBtn,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_network_errorLinear:
                requestTeamList();
                break;
            case R.id.fragment_team_notifyImg://跳转到个人中心
                // versionBean stays null unless the host activity is MainActivity, so
                // PersonalSetActivity is opened with null when hosted elsewhere.
                VersionBean versionBean = null;
                if (getActivity() instanceof MainActivity) {
                    versionBean = ((MainActivity) getActivity()).mVersionBean;
                }
                PersonalSetActivity.jump(getContext(), versionBean);
                break;
            case R.id.fragment_team_rightImg://右边按钮，点击出现弹框
                rightRel.setVisibility(View.VISIBLE);
                break;
            case R.id.fragment_team_rightRel:
                rightRel.setVisibility(View.GONE);
                break;
            case R.id.fragment_team_createEngineerLinear:
                rightRel.setVisibility(View.GONE);
                //regist 邀请调查员
                CreateTeamActivity.jump(getActivity(), 1);
                break;
            case R.id.fragment_team_scanImg:
                rightRel.setVisibility(View.GONE);
                //regist 扫一扫
                ScanQRcodeActivity.jump(getContext());
                break;
            case R.id.fragment_team_createTeamLinear:
                rightRel.setVisibility(View.GONE);
                //regist 创建团队
                CreateTeamActivity.jump(getActivity(), 0);
                break;
            case R.id.fragment_team_explainLinear:
                //regist 功能说明
                rightRel.setVisibility(View.GONE);
                TeamExplainActivity.jump(getContext());
                break;
            case R.id.team_view_noteam_searchTeamBtn:
                //搜索团队
                SearchTeamActivity.jump(getActivity());
                break;
            case R.id.team_view_noteam_createTeamBtn:
                //创建团队
                CreateTeamActivity.jump(getActivity(), 0);
                break;
            // When isSuperpunch is true the prompt does nothing on tap.
            case R.id.fragment_team_promptRel://如果没有高级会员，跳转到会员界面
                if (!UserInfo.getInstance().isSuperpunch()) {
                    VipActivity.jump(getActivity());
                }
                break;
            case R.id.fragment_team_open_message://打开消息
                gotoSet();
                break;
            case R.id.fragment_team_feedbackBtn:
                //点击意见反馈
                rightRel.setVisibility(View.GONE);
                FeedBackActivity.jump(getContext());
                break;
            case R.id.fragment_team_searchBtn:
                //点击搜索, fragment 嵌套fragment用的是getParentFragment
                ((TeamHomeFragment)getParentFragment()).showAddTeam();
                break;

        }
    }

    /**
     * Picks a settings intent by API level: on 8.0 and later the app-notification screen with the
     * platform's package extra; on 5.0 to 7.x the same action with app_package and app_uid extras;
     * earlier, the general app details page through a package: URI. FLAG_ACTIVITY_NEW_TASK is set
     * on all three paths.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        //进入到通知设置页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getContext().getPackageName());
            intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Public refresh entry point; it returns quietly while recycle is null and does nothing when
     * logged out. The upload prompt shows once uploadNum reaches warningNum: for example, 50
     * uploads against a warning of 50 shows "您已上传 50 张照片！", while 49 hides it.
     */
    public void requestData() {
        if (recycle == null) {
            return;
        }
        if (UserInfo.getInstance().isLogin()) {
            //判断是否更改照片数量 和 水印数量的说明
            UserBean userBean = UserInfo.getInstance().userBean;
            if (userBean.uploadNum >= userBean.warningNum) {
                promptRel.setVisibility(View.VISIBLE);
                promptTitle.setText("您已上传 " + userBean.uploadNum + " 张照片！");
            } else {
                promptRel.setVisibility(View.GONE);
            }

            //获取团队列表
            requestTeamList();
            requestNotify();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Fills the no-team header from the cached UserBean and tells the parent to show its empty
     * view. The "我的" button reads the adapter's data size when it is tapped, not when this runs.
     */
    private void initNoTeamview() {
        ((TeamHomeFragment) getParentFragment()).showEmpty();
        noteamHeaderView.setTitle("我的团队");
        noteamHeaderView.setRightButton("我的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyInfoActivity.jump(getContext(), teamListAdapter.data.size());
            }
        });
        UserBean userBean = UserInfo.getInstance().userBean;
        TextViewUtil.setLogo(userBean.portrait, userBean.nickname, iconTextRel, iconTextTop, iconTextBottom, icon);
        name.setText("你好，" + userBean.nickname);

    }


    /**
     * Unread-count badge inside the list header; assigned in setHeader, then written by
     * requestNotify and intoNotifyPage.
     */
    public TextView notifyRedText;

    //在界面添加消息未读
    private void setHeader(RecyclerView recyclerView) {
        // Inflated with the RecyclerView as parent for layout params but not attached, because the
        // adapter places the header itself.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_teamlist_adapter_header,
                recyclerView, false);
        RelativeLayout headerLinear = header.findViewById(R.id.item_teamlist_headerRel);
        notifyRedText = header.findViewById(R.id.item_teamlist_header_notifyRedText);

        headerLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intoNotifyPage();
            }
        });

        teamListAdapter.setHeaderView(header);
    }

    /**
     * Hides the badge as soon as the notification page opens, without waiting for the server; the
     * next requestNotify shows it again if the count is still non-zero.
     */
    public void intoNotifyPage() {
        NotifyActivity.jump(getContext());
        notifyRedText.setVisibility(View.GONE);
    }

    //获取是否有通知
    private void requestNotify() {

        // Both outcomes reset the title to "团队". On success, content 0 hides the badge and, for
        // example, content 3 shows "3". A response that fails isRequestSuccess toasts its message,
        // and a null response changes nothing else.
        NetRequest.getFormRequest(BaseAPI.unReadNum, null, NotifyNumBean.class,
                new OnResponseListener() {
                    @Override
                    public void onComplete(Object response, int resultCode, String resultDesc) {
                        if (title != null) {
                            title.setText("团队");
                        }
                        NotifyNumBean result = (NotifyNumBean) response;
                        if (result != null && isRequestSuccess(result.success)) {
                            if (result.content == 0) {
                                notifyRedText.setVisibility(View.GONE);
                            } else {
                                notifyRedText.setVisibility(View.VISIBLE);
                                notifyRedText.setText("" + result.content);
                            }

                        } else if (result != null) {
                            ToastUtils.showToast(result.message);

                        }

                    }

                    @Override
                    public void onInternError(int resultCode, String resultDesc) {
                        ToastUtils.showToast(resultDesc);
                        if (title != null) {
                            title.setText("团队");
                        }
                    }
                });
    }

    /**
     * Hides the network-error panel and shows "正在加载..." in the title until a callback puts "团队"
     * back.
     */
    private void requestTeamList() {
        networkError.setVisibility(View.GONE);
        title.setText("正在加载...");
        NetRequest.getFormRequest(BaseAPI.teamList, null, TeamBean.class,
                new OnResponseListener() {
                    @Override
                    public void onComplete(Object response, int resultCode, String resultDesc) {
                        // If the view was unbound while the request was in flight, none of the
                        // later UI writes run.
                        if (title == null) {
                            return;
                        }
                        title.setText("团队");
                        TeamBean result = (TeamBean) response;
                        if (result != null && isRequestSuccess(result.success)) {
                            // An empty list clears the adapter and switches to the no-team panel;
                            // a non-empty one hides the parent's empty view and shows the list.
                            if (result.content.size() == 0) {
                                //无团队
                                recycle.setVisibility(View.GONE);
                                teamListAdapter.setData(null);
                                initNoTeamview();
                            } else {
                                ((TeamHomeFragment) getParentFragment()).goneEmpty();
                                recycle.setVisibility(View.VISIBLE);
                                teamListAdapter.setData(result.content);
                                if (pushReceiverTeamId != null) {
                                    // selectPosition is -1 when the pushed team is not in this
                                    // list, and then nothing opens.
                                    int selectPosition = getSelectTeamPosition(result.content);

                                    if (selectPosition >= 0) {
                                        TeamManagerActivity.jump(getContext(), teamListAdapter.data.get(selectPosition));
                                    }
                                }

                            }

                            // Cleared after every successful response, matched or not, so a later
                            // refresh does not open the team again.
                            pushReceiverTeamId = null;

                            UserInfo.getInstance().setUserTeamSize(result.content.size());


                            // The static flag is consumed here: after a successful load it is
                            // reset, the parent's noLoginView is hidden and, if userBean still
                            // reports no team, team creation opens. A non-null failed response and
                            // an internal error also reset it without acting.
                            if (CONSTANT.isManagerAction) {
                                CONSTANT.isManagerAction = false;
                                ((TeamHomeFragment) getParentFragment()).noLoginView.setVisibility(View.GONE);
                                if (UserInfo.getInstance().userBean != null && UserInfo.getInstance().userBean.teamSize == 0) {
                                    CreateTeamActivity.jump(getActivity(), 0);
                                }
                            }


                        } else if (result != null) {
                            CONSTANT.isManagerAction = false;
                            ToastUtils.showToast(resultDesc);
                        }

                    }

                    @Override
                    public void onInternError(int resultCode, String resultDesc) {
                        CONSTANT.isManagerAction = false;
                        ToastUtils.showToast(resultDesc);
                        if (title != null) {
                            title.setText("团队");
                        }

                        if (networkError != null) {
                            networkError.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Linear search by id that returns the first match's index, or -1 for a null list or no match;
     * for example, ids [a, b] with pushReceiverTeamId "b" gives 1.
     */
    private int getSelectTeamPosition(List<TeamBean.Content> teamList) {
        if (teamList == null) {
            return -1;
        }

        for (int i = 0; i < teamList.size(); i++) {
            TeamBean.Content content = teamList.get(i);
            if (content.id.equals(pushReceiverTeamId)) {
                return i;
            }

        }

        return -1;
    }

    /**
     * Returns 0 when the adapter or its data list does not exist yet, instead of failing.
     */
    public int getTeamNum() {
        if (teamListAdapter != null && teamListAdapter.data != null) {
            return teamListAdapter.data.size();
        }

        return 0;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    /**
     * Any exception from NotificationManagerCompat is printed and counted as disabled, which makes
     * onResume show the enable-messages prompt.
     */
    private boolean isNotificationEnabled(Context context) {

        boolean enabled = false;

        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            enabled = manager.areNotificationsEnabled();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return enabled;
    }

    /**
     * Auto-scroll loop for message what 0: each tick scrolls smoothly to currentPosition, then
     * advances it, wrapping after the last page. With the two pages built here, the ticks go to
     * pages 0, 1, 0, 1 and so on every 4 seconds while isPause is false. A tick that finds teamVp
     * null does nothing and queues nothing.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0 && teamVp != null) {
                teamVp.setCurrentItem(currentPosition, true);//true:平滑滚动，中间有个滑动的过程
                // size() - 1 is the last index; with 2 pages, scrolling to page 1 resets the next
                // target to 0.
                if (currentPosition >= viewPagerData.size() - 1) {
                    currentPosition = 0;//viewpager从最开始一张图片重新排列
                } else {
                    currentPosition++;
                }
                if (!isPause) {//未暂停时继续循环
                    mHandler.sendEmptyMessageDelayed(0, 4000);//4s进行viewpager自动更新
                }
            }
        }
    };

    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        TeamFragmentVpAdapter teamFragmentVpAdapter = new TeamFragmentVpAdapter(viewPagerData);
        teamVp.setAdapter(teamFragmentVpAdapter);
        teamVp.setCurrentItem(currentPosition);
        teamVp.setPageMargin(-30);    //设置页间距，左右页边距之和
        teamVp.setPageTransformer(true, new TeamFragmentVpUtil());//给viewpager动画
        teamVp.setOffscreenPageLimit(7);  //ViewPager的左右两侧各缓存7个
        teamFragmentVpAdapter.setOnClickListener(new TeamFragmentVpAdapter.OnClickListener() {
            @Override
            public void onClickItem(int position) {
                // Page 0 is the brand_watermark image that initViewpagerData adds first, and it
                // leads to the VIP page; every other position, here only page 1, opens the invite
                // dialog in the child fragment manager.
                if (position == 0) {
                    //跳转到vip界面
                    VipActivity.jump(getActivity());
                } else {
                    //展示邀请同时的界面
                    LDInvitationFragment.getInstance(1).show(getChildFragmentManager(), TeamFragment.class.getSimpleName());
                }
            }
        });

    }

    /**
     * viewpager 初始化数据
     */
    private void initViewpagerData() {
        // Page order matters, because the click handler in initViewpager treats index 0 as the VIP
        // page.
        viewPagerData = new ArrayList<>();
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.brand_watermark);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        viewPagerData.add(imageView);

        //第2张
        imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.lnvite_colleagues);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        viewPagerData.add(imageView);
    }

    /**
     * 开始滚动viewpager
     */
    public void onStartScroolteamVp() {
        // Clears the pause flag and restarts from page 0 with an immediate tick; that tick then
        // schedules the following ones.
        isPause = false;
        currentPosition = 0;//从第一项开始滚动
        mHandler.sendEmptyMessage(0);
    }


    /**
     * 暂停滚动viewpager
     */
    public void onPauseScroolteamVp() {
        isPause = true;
        // removeMessages(0) drops any queued delayed tick, and isPause keeps a tick already being
        // handled from queuing another.
        mHandler.removeMessages(0);
    }
}
