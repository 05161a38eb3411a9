/*
 * Hosts the watermark picker panel: a four-page pager (team, common, bicycle, customize) driven by
 * a four-column title grid, plus a frame that previews the chosen watermark view. Choosing a tag
 * through setCurrentWaterMark stores it, forwards it to the host activity (MainActivity or
 * LocalEditActivity), swaps the preview view and saves the tag in preferences. Tab changes from
 * the grid or a swipe pass through onPageSelected into adapterCurrentView, which toggles the top
 * controls and tells the visible child page which tag is current. Child pages are found by type in
 * the child fragment manager, and every lookup returns null when the fragment is not attached.
 */
package com.android.project.ui.main.watermark;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.set.WMLibraryActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.watermark.adapter.TeamTilteAdapter;
import com.android.project.ui.main.watermark.adapter.WaterMarkTitleAdapter;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.camera.MyCameraX;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WaterMarkFragment extends BaseFragment implements ViewPager.OnPageChangeListener,ViewClickListener ,BaseWaterMarkView.WMClickListener {

    /**
     * Pager holding the four child pages; its page-change callbacks drive tab state.
     */
    @BindView(R.id.fragment_watermark_viewpage)
    public XViewPager mXViewPager;
    @BindView(R.id.fragment_watermark_titleRecycler)
    public RecyclerView titleRecycler;
    /**
     * Horizontal team list, shown only on tab 0 while a user is logged in.
     */
    @BindView(R.id.fragment_watermark_teamRecycle)
    public RecyclerView teamRecycler;
    @BindView(R.id.fragment_watermark_bottomRel)
    public RelativeLayout bottomRel;
    /**
     * Spacer below the panel whose height setEmptyBottomViewHeight derives from the screen and
     * camera geometry.
     */
    @BindView(R.id.fragment_watermark_emptyBottomView)
    public ImageView emptyBottomView;
    @BindView(R.id.fragment_watermark_emptyImg2)
    public View emptyImg2;
    /**
     * Container for the single live watermark preview view.
     */
    @BindView(R.id.fragment_watermark_frame)
    public FrameLayout mFrameLayout;
    @BindView(R.id.fragment_watermark_topBannerImg)
    public TextView topBannerImg;
    @BindView(R.id.fragment_watermark_topBtn)
    public View topBtn;
    /**
     * Shown only for tags that WaterMarkTypeUtil reports as needing a project button; its label
     * says create or switch.
     */
    @BindView(R.id.fragment_watermark_switchProjectBtn)
    public Button switchProjectBtn;

    /**
     * Pages in tab order: 0 team, 1 common, 2 bicycle, 3 customize.
     */
    public List<BaseFragment> mFragments;
    public WaterMarkTitleAdapter waterMarkTitleAdapter;
    public TeamTilteAdapter mTeamTilteAdapter;
    
    /**
     * Preview view currently in the frame, or null when no watermark is chosen.
     */
    public BaseWaterMarkView currentWaterMarkView;
    
    /**
     * Tag of the selected watermark; null means none is selected.
     */
    public String mWaterMarkTag;
    /**
     * Result of the last team sync passed to getTeamData.
     */
    public boolean isSuccessTeamData;

    /**
     * Index of the selected tab, 0 to 3, matching positions in mFragments.
     */
    public int mCurrentTab = 0;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_watermark;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Event bus is not bound, so subBusComming receives nothing here.
        return false;
    }

    @Override
    public void subBusComming(EventCenter paramEventCenter) {
    }

    @Override
    public void initViewsAndEvents() {
        // The title and team adapters must exist before initData registers the page listener,
        // because onPageSelected and adapterCurrentView use them.
        initTitleView();
        initData();
        setEmptyBottomViewHeight();
        WMTeamDataUtil.instance().initData();
    }

    /**
     * Pushes the current tag to the common page after returning from another screen, so its
     * selection matches the tag. The loop visits attached children by index and stops at the first
     * common page it finds.
     */
    public void onActivityResult(){
        for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
            Fragment fragment = getWaterMarkItemFragment(i);
            if (fragment instanceof WMCommonFragment) {
                ((WMCommonFragment) fragment).showEditData(mWaterMarkTag);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps tab state and the title highlight in step whether the page changed by swipe or by
        // clickItem.
        mCurrentTab = position;
        waterMarkTitleAdapter.setSelectPosition(position);
        adapterCurrentView();
    }

    /**
     * Applies the per-tab layout. Tab 0 hides both top controls and shows the team list only when
     * logged in. Tab 1 shows the library button. Tabs 2 and 3 show the brand banner instead. Each
     * tab then receives the current tag or team data.
     */
    private void adapterCurrentView(){
        if (mCurrentTab == 0) {
            topBtn.setVisibility(View.GONE);
            topBannerImg.setVisibility(View.GONE);
            if (UserInfo.getInstance().isLogin()) {
                teamRecycler.setVisibility(View.VISIBLE);
            } else {
                teamRecycler.setVisibility(View.GONE);
            }
            if (UserInfo.getInstance().isLogin()) {
                // A non-empty team list means there is team content to show; otherwise the team
                // page shows its empty state.
                boolean isBrand = mTeamTilteAdapter.data.size() != 0;
                if (isBrand) {
                    getWMTeamFragment().setData(mTeamTilteAdapter.getTeamItem());
                }
                getWMTeamFragment().showEmptyTeam(isBrand);
            } else {
                getWMTeamFragment().showEmptyTeam(false);
            }
        } else {
            teamRecycler.setVisibility(View.GONE);
            if (mCurrentTab == 1) {
                topBtn.setVisibility(View.VISIBLE);
                topBannerImg.setVisibility(View.GONE);
                WMCommonFragment commonFragment = getWMCommonFragment();
                if (commonFragment != null) {
                    commonFragment.showEditData(mWaterMarkTag);
                }
            } else {
                topBtn.setVisibility(View.GONE);
                topBannerImg.setVisibility(View.VISIBLE);
                if (mCurrentTab == 2) {
                    WMBicycleFragment bicycleFragment = getWMBicycleFragment();
                    if (bicycleFragment != null) {
                        bicycleFragment.showEditData(mWaterMarkTag);
                    }
                } else if (mCurrentTab == 3) {
                    WMCustomizeFragment customizeFragment = getWMCustomizeFragment();
                    if (customizeFragment != null) {
                        customizeFragment.showEditData(mWaterMarkTag);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * One handler for all panel clicks. The drop and empty images close the panel, and the empty
     * button clears the selection. Other buttons open brand settings, the watermark library or the
     * project switcher.
     */
    @OnClick({R.id.fragment_watermark_emptyBtn,R.id.fragment_watermark_switchProjectBtn,R.id.fragment_watermark_topBtn,R.id.fragment_watermark_frame,R.id.fragment_watermark_emptyImg,R.id.fragment_watermark_emptyImg2,R.id.fragment_watermark_topBannerImg,R.id.fragment_watermark_dropImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_watermark_dropImg:
            case R.id.fragment_watermark_emptyImg:
            case R.id.fragment_watermark_emptyImg2:
                // Host dispatch pattern used throughout: only the two known host activities are
                // notified, and any other host is ignored.
                if (getHostActivity() instanceof MainActivity) {
                    ((MainActivity) getHostActivity()).isShowWaterMarkFragment(false);
                } else if (getHostActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getHostActivity()).isShowWaterMarkFragment(false);
                }
                break;
            case R.id.fragment_watermark_emptyBtn:
                // Clears the selection inside the visible page first, then resets the tag
                // everywhere, including the host and the preview.
                setEmptySelet();
                setCurrentWaterMark(null);
                break;
            case R.id.fragment_watermark_topBannerImg:
                BrandSetActivity.jump(getContext());
                break;
            case R.id.fragment_watermark_topBtn:
                WMLibraryActivity.jump(getHostActivity());
                break;
            case R.id.fragment_watermark_switchProjectBtn:
                if (getHostActivity() instanceof MainActivity) {
                    ((MainActivity) getHostActivity()).showSwitchProject(true);
                } else if (getHostActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getHostActivity()).showSwitchProject(true);
                }
                break;
            case R.id.fragment_watermark_frame:
                // Tapping the preview closes the panel for full-screen watermarks; other
                // watermarks re-send the current tag to the host as an item click.
                if (WaterMarkTypeUtil.isFullScreen(mWaterMarkTag)) {
                    if (getHostActivity() instanceof MainActivity) {
                        ((MainActivity) getHostActivity()).isShowWaterMarkFragment(false);
                    } else if (getHostActivity() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getHostActivity()).isShowWaterMarkFragment(false);
                    }
                } else {
                    clickWaterMarkItem(mWaterMarkTag);
                }
                break;
        }
    }

    private void setCurrentItem() {
        // Animated switch. When the position changes, the pager calls onPageSelected, which
        // updates the titles and layout.
        mXViewPager.setCurrentItem(mCurrentTab,true);
    }

    @SuppressLint("WrongConstant")
    private void initTitleView() {
        // Four columns, one title cell per pager page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        titleRecycler.setLayoutManager(gridLayoutManager);
        waterMarkTitleAdapter = new WaterMarkTitleAdapter(getContext(), this);
        titleRecycler.setAdapter(waterMarkTitleAdapter);
        titleRecycler.setNestedScrollingEnabled(false);
        titleRecycler.setHasFixedSize(false);
        titleRecycler.setFocusable(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);// 设置为横向滑动
        teamRecycler.setLayoutManager(layoutManager);
        mTeamTilteAdapter = new TeamTilteAdapter(getContext());
        teamRecycler.setAdapter(mTeamTilteAdapter);
        mTeamTilteAdapter.setClickListener(new TeamTilteAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(int position) {
                // The clicked position is not read here; the adapter's own selected team item
                // decides what the team page shows.
                boolean isBrand = mTeamTilteAdapter.data.size() != 0;
                getWMTeamFragment().showEmptyTeam(isBrand);
                if (isBrand) {
                    getWMTeamFragment().setData(mTeamTilteAdapter.getTeamItem());
                }
            }
        });
    }

    @Override
    public void clickItem(int pos) {
        // Title taps set the tab first so the pager moves to it.
        mCurrentTab = pos;
        setCurrentItem();
    }

    private void initData() {
        mFragments = new ArrayList<>();

        WMTeamFragment brandFragment = new WMTeamFragment();
        WMCommonFragment commonFragment = new WMCommonFragment();
        WMBicycleFragment bicycleFragment = new WMBicycleFragment();
        WMCustomizeFragment customizeFragment = new WMCustomizeFragment();

        mFragments.add(brandFragment);
        mFragments.add(commonFragment);
        mFragments.add(bicycleFragment);
        mFragments.add(customizeFragment);
        MyFragmentsAdapter fragmentsAdapter = new MyFragmentsAdapter(getChildFragmentManager(), mFragments);
        // A limit equal to the page count keeps all four pages alive, so the type lookups below
        // can find pages that are not visible.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setEnableScroll(true);
        mXViewPager.setAdapter(fragmentsAdapter);
        mXViewPager.addOnPageChangeListener(this);
    }

    /**
     * Forwards a new address to the live preview; ignored when no watermark is shown.
     */
    public void setLocationData(String address){
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setLocation(address);
        }
    }
    
    public void setData(){
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setData();
        }
        
        // Refreshes the create/switch label only while the button is visible, because project
        // state may have changed with the data.
        if (switchProjectBtn != null && switchProjectBtn.getVisibility() == View.VISIBLE) {
            setswitchProjectBtn();
        }
    }
    
    public void setTheme(){
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setTheme();
        }
    }

    // region添加水印
    public void setCurrentWaterMark(String waterMarkTag) {
        // Null clears the selection. The tag is still forwarded to the host and saved, and the
        // frame becomes invisible.
        mWaterMarkTag = waterMarkTag;

        if ("Copyright".equals(mWaterMarkTag)) {
            emptyImg2.setVisibility(View.VISIBLE);
        } else {
            emptyImg2.setVisibility(View.GONE);
        }
        if (getHostActivity() instanceof MainActivity) {
            ((MainActivity) getHostActivity()).setCurrentWaterMark(mWaterMarkTag);
        } else if (getHostActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getHostActivity()).setCurrentWaterMark(mWaterMarkTag);
        }

        if (switchProjectBtn != null) {
            if (WaterMarkTypeUtil.isShowCreatProjectBtn(mWaterMarkTag)) {
                switchProjectBtn.setVisibility(View.VISIBLE);
                setswitchProjectBtn();
            } else {
                switchProjectBtn.setVisibility(View.GONE);
            }
        }

        // Builds a fresh view for the tag and replaces whatever the frame held.
        BaseWaterMarkView view = WaterMarkViewUtil.getWaterMarkView(getHostActivity(), this.mWaterMarkTag);
        addWaterMarkView(view);
        // Persists the tag so the selection can be restored later; null is stored as well when
        // cleared.
        SharedPreferencesUtil.getInstance().setValue("KEY_WATERMARK_TAG", mWaterMarkTag);
    }

    public void setBrandTitle(String title){
        if (waterMarkTitleAdapter != null) {
            waterMarkTitleAdapter.setTitles(title);
        }
    }

    /**
     * Reacts to a login state change. Logging in refreshes the team page. Logging out hides team
     * UI and, if a team watermark was selected, clears it completely.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshWM(){
        boolean isLogin = UserInfo.getInstance().isLogin();
        if (isLogin) {
            // The team list becomes visible right away only if the team tab is already on screen.
            if (mCurrentTab == 0) {
                teamRecycler.setVisibility(View.VISIBLE);
            }
            WMTeamFragment teamFragment = getWMTeamFragment();
            if (teamFragment != null) {
                teamFragment.refreshWM();
                boolean isBrand = mTeamTilteAdapter.data.size() != 0;
                teamFragment.showEmptyTeam(isBrand);
            }
        } else {
            teamRecycler.setVisibility(View.GONE);
            WMTeamFragment brand3Fragment = getWMTeamFragment();
            if (brand3Fragment != null) {
                brand3Fragment.showEmptyTeam(false);
            }
            if (SelectWMUtil.isSelectTeamWM()) {//已经选择了的时候清空水印
                SelectWMUtil.setSelectWMId(null,null);
                setEmptySelet();
                setCurrentWaterMark(null);
            }
        }
    }

    /**
     * Loads the synced teams into the title list, then waits 300 ms before updating the team page.
     * The delay leaves time for the adapter to settle, since getTeamItem reads from it.
     */
    public void getTeamData(boolean isSuccess){
        isSuccessTeamData = isSuccess;
        if (isSuccessTeamData && mTeamTilteAdapter != null) {
            mTeamTilteAdapter.setData(TeamSyncDataUtil.instance().teams);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WMTeamFragment teamFragment = getWMTeamFragment();
                    if (teamFragment != null) {
                        boolean isBrand = mTeamTilteAdapter.data.size() != 0;
                        teamFragment.showEmptyTeam(isBrand);
                        if (isBrand) {
                            teamFragment.setData(mTeamTilteAdapter.getTeamItem());
                        }
                    }
                }
            }, 300);
        }
    }

    /**
     * Sizes the bottom spacer for MainActivity only. With a square ratio or a normal screen the
     * height stays 0 and the frame is shown. On a long screen the spare height below a 3:4 preview
     * is used. For example, width 1080 gives preview 1440; screen height 2340 leaves 900; with a
     * 300 px bottom bar the spacer becomes 600. If the spare height does not exceed the bar, it
     * stays 0.
     */
    public void setEmptyBottomViewHeight(){
        if (getHostActivity() instanceof MainActivity) {
            double ratio = MyCameraX.instance().ratio;
            int width = ScreenUtils.getWidth();
            int height = 0;
            if (ratio == 1) {
                mFrameLayout.setVisibility(View.VISIBLE);
            } else if (ScreenUtils.isLongScreen(getHostActivity())) {
                int rel_Height = getHostActivity().getResources().getDimensionPixelSize(R.dimen.watermark_bottomRel_height);
                int more_Height = ScreenUtils.getHeight() - (int) (width / 3f * 4f);
                if (more_Height > rel_Height) {
                    height = more_Height - rel_Height;
                }
            } else {
                mFrameLayout.setVisibility(View.VISIBLE);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyBottomView.getLayoutParams();
            params.height = height;
            params.width = width;
            emptyBottomView.setLayoutParams(params);
        }
    }

    /**
     * Registers this fragment as the view's click listener before showing it. Null leaves the
     * frame INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public void addWaterMarkView(BaseWaterMarkView waterMarkView){
        this.currentWaterMarkView = waterMarkView;
        if (this.currentWaterMarkView != null) {
            this.currentWaterMarkView.setWmClickListener(this);
        }
        // Clearing first ensures the frame never holds more than one watermark view.
        mFrameLayout.removeAllViews();
        if (waterMarkView == null) {
            mFrameLayout.setVisibility(View.INVISIBLE);
        } else {
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.addView(waterMarkView);
            waterMarkView.setData();
        }
    }

    /**
     * Forwards a tap on the preview view to the host as a click on the current item.
     */
    public void clickWM(View v){
        if (getHostActivity() instanceof MainActivity) {
            ((MainActivity) getHostActivity()).clickCurrentWaterMarkItem();
        } else if (getHostActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getHostActivity()).clickCurrentWaterMarkItem();
        }
    }

    /**
     * Asks only the visible tab's page to drop its highlighted item. The team tab also clears the
     * globally selected team watermark id.
     */
    public void setEmptySelet(){
        switch (mCurrentTab){
            case 0:
                SelectWMUtil.setSelectWMId(null,null);
                WMTeamFragment teamFragment = getWMTeamFragment();
                if (teamFragment != null) {
                    teamFragment.setEmptyWaterMark();
                }
                break;
            case 1:
                WMCommonFragment commonFragment = getWMCommonFragment();
                if (commonFragment != null) {
                    commonFragment.setEmptyWaterMark();
                }
                break;
            case 2:
                WMBicycleFragment bicycleFragment = getWMBicycleFragment();
                if (bicycleFragment != null) {
                    bicycleFragment.setEmptyWaterMark();
                }
                break;
            case 3:
                WMCustomizeFragment customizeFragment = getWMCustomizeFragment();
                if (customizeFragment != null) {
                    customizeFragment.setEmptyWaterMark();
                }
                break;
        }
    }
    
    /**
     * Reopens the panel on the tab that owns the current selection. Team watermarks go to tab 0,
     * "Localbrand" to 2, customized tags to 3, and anything else to 1. When logged out, team
     * selections and "Brand" are cleared instead, and mCurrentTab keeps its old value.
     */
    public void showWaterMarkView(){
        int defTab = mCurrentTab;
        if (UserInfo.getInstance().isLogin()) {
            if (SelectWMUtil.isSelectTeamWM()) {
                mCurrentTab = 0;
                // Selects and scrolls to the team that owns the chosen watermark, so the team list
                // matches the selection.
                int teamIndex = TeamSyncDataUtil.instance().getSelectPosition(SelectWMUtil.getSelectTeamId());
                mTeamTilteAdapter.selectPosition = teamIndex;
                teamRecycler.scrollToPosition(teamIndex);
            } else if ("Localbrand".equals(mWaterMarkTag)) {
                mCurrentTab = 2;
            } else if (WaterMarkTypeUtil.isCustomized(mWaterMarkTag)) {
                mCurrentTab = 3;
            } else {
                mCurrentTab = 1;
            }
            if (mCurrentTab == 0) {
                teamRecycler.setVisibility(View.VISIBLE);
            } else {
                teamRecycler.setVisibility(View.GONE);
            }
        } else {
            if (SelectWMUtil.isSelectTeamWM() || "Brand".equals(mWaterMarkTag)) {
                SelectWMUtil.setSelectWMId(null,null);
                // The clear is delayed so it runs after the panel is shown. It uses whatever tab
                // is current at that moment.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEmptySelet();
                        setCurrentWaterMark(null);
                    }
                }, 50);
            } else if ("Localbrand".equals(mWaterMarkTag)) {
                mCurrentTab = 2;
            } else if (WaterMarkTypeUtil.isCustomized(mWaterMarkTag)) {
                mCurrentTab = 3;
            } else {
                mCurrentTab = 1;
            }
            teamRecycler.setVisibility(View.GONE);
        }
        // Delayed so the pager is ready before switching. If the tab did not change, the pager
        // reports no page change, so the layout is refreshed here directly.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrentItem();
                if (mCurrentTab == defTab) {
                    adapterCurrentView();
                }
            }
        }, 50);
    }

    /**
     * Label follows project state: "create" when the tag has no project yet, "switch" otherwise.
     */
    public void setswitchProjectBtn() {
        if (!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)) {
            switchProjectBtn.setText(R.string.creat_project);
        } else {
            switchProjectBtn.setText(R.string.switch_project);
        }
    }
    
    /**
     * Copies the selected team content, or null when there is none, into WMTeamDataUtil before
     * notifying the host, so the host reads content that matches this tag.
     */
    public void clickWaterMarkItem(String tag) {
        mWaterMarkTag = tag;
        TeamMarkBean.Content selectContent = SelectWMUtil.getContent();
        if (selectContent != null) {
            WMTeamDataUtil.instance().setSelectContent(selectContent);
        } else {
            WMTeamDataUtil.instance().setSelectContent(null);
        }
        if (getHostActivity() instanceof MainActivity) {
            ((MainActivity) getHostActivity()).clickWaterMarkItem(mWaterMarkTag);
        } else if (getHostActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getHostActivity()).clickWaterMarkItem(mWaterMarkTag);
        }
    }


    /**
     * Pages are matched by type rather than by position in mFragments, because the child fragment
     * manager's list order is not tied to tab order. The same holds for the three lookups below.
     */
    private WMTeamFragment getWMTeamFragment(){
        if (isAdded()) {
            for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                Fragment fragment = getWaterMarkItemFragment(i);
                if (fragment instanceof WMTeamFragment) {
                    return (WMTeamFragment) fragment;
                }
            }
        }
        return null;
    }

    private WMCommonFragment getWMCommonFragment(){
        if (isAdded()) {
            for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                Fragment fragment = getWaterMarkItemFragment(i);
                if (fragment instanceof WMCommonFragment) {
                    return (WMCommonFragment) fragment;
                }
            }
        }
        return null;
    }

    private WMBicycleFragment getWMBicycleFragment(){
        if (isAdded()) {
            for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                Fragment fragment = getWaterMarkItemFragment(i);
                if (fragment instanceof WMBicycleFragment) {
                    return (WMBicycleFragment) fragment;
                }
            }
        }
        return null;
    }

    private WMCustomizeFragment getWMCustomizeFragment(){
        if (isAdded()) {
            for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
                Fragment fragment = getWaterMarkItemFragment(i);
                if (fragment instanceof WMCustomizeFragment) {
                    return (WMCustomizeFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * Returns null only when no child is attached; otherwise the index must be below the list
     * size, which every caller's loop guarantees.
     */
    private Fragment getWaterMarkItemFragment(int index){
        if (getChildFragmentManager().getFragments().size() == 0) {
            return null;
        } else {
            return getChildFragmentManager().getFragments().get(index);
        }
    }
}
