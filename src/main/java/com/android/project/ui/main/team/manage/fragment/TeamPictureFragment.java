/*
 * Hosts two pages in a swipeable XViewPager, a DaKaCircleFragment and a PictureSortFragmet, under
 * a two-tab header of texts and underline images. mCurrentTab drives the header, whether a page
 * was swiped to or a tab was tapped. The public methods forward requests from the host activity to
 * one of the two child fragments. A red dot on the second tab shows until that page is first
 * visited, and a SharedPreferences entry remembers the visit. Page changes close the sort page's
 * action panel.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.util.PingLunUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeamPictureFragment extends BaseFragment {

    /**
     * Stored with itself as the value. Only whether the stored value is empty is checked.
     */
    public static final String KEY_TAKESOFT_PAGE = "key_takesoft_page";

    public int mCurrentTab;
    @BindView(R.id.fragment_teampicture_viewpage)
    public XViewPager mXViewPager;
    public List<BaseFragment> mFragments;

    public TextView[] titleTexts;
    /**
     * Index 0 is the selected colour and index 1 the unselected one, both fully opaque ARGB.
     */
    public int[] titleTextColors = new int[]{0XFF3189FE, 0XFF000000};
    public ImageView[] lines;

    @BindView(R.id.fragment_teampicture_teamText)
    public TextView teamText;
    @BindView(R.id.fragment_teampicture_softText)
    public TextView softText;
    @BindView(R.id.fragment_teampicture_teamImg)
    public ImageView teamImg;
    @BindView(R.id.fragment_teampicture_softImg)
    public ImageView softImg;
    @BindView(R.id.fragment_teampicture_redCircle)
    public ImageView redCircle;

    public DaKaCircleFragment daKaCircleFragment;
    public PictureSortFragmet pictureSortFragmet;

    /**
     * Assumes titleTexts and lines are in the same order as mFragments and at least as long. For
     * example, with mCurrentTab 1, the second text turns blue and softImg shows, while the first
     * text turns black and teamImg becomes INVISIBLE, keeping its space.
     */
    private void selectTitleItem() {
        for (int i = 0; i < mFragments.size(); i++) {
            if (mCurrentTab == i) {
                titleTexts[i].setTextColor(titleTextColors[0]);
                lines[i].setVisibility(View.VISIBLE);
            } else {
                titleTexts[i].setTextColor(titleTextColors[1]);
                lines[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_teampicture;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void initViewsAndEvents() {
        // These arrays must follow the page order added below: the circle page first, then the
        // sort page.
        lines = new ImageView[]{teamImg, softImg};
        titleTexts = new TextView[]{teamText, softText};
        mFragments = new ArrayList<>();
        daKaCircleFragment = new DaKaCircleFragment();
        pictureSortFragmet = new PictureSortFragmet();
        mFragments.add(daKaCircleFragment);
        mFragments.add(pictureSortFragmet);
        mXViewPager.setEnableScroll(true);
        // With the limit equal to the page count, both child fragments are kept alive, so the
        // forwarding methods can reach either one.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getChildFragmentManager(), mFragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                mCurrentTab = i;
                selectTitleItem();
                if (mCurrentTab == 1) {
                    clickRedImg();
                    ((TeamManagerActivity) getActivity()).hidePingLun();
                }
                pictureJoinVisible();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        setCurrentItem(0);
        initRedImg();
    }

    private void clickRedImg() {
        SharedPreferencesUtil.getInstance().setValue(KEY_TAKESOFT_PAGE, KEY_TAKESOFT_PAGE);
        initRedImg();
    }

    private void initRedImg() {
        // The dot stays visible until clickRedImg has stored a non-empty value.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_TAKESOFT_PAGE))) {
            redCircle.setVisibility(View.VISIBLE);
        } else {
            redCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first tab closes the sort panel here directly. The second tab relies on the switch
     * alone.
     */
    @OnClick({R.id.fragment_teampicture_teamRel, R.id.fragment_teampicture_softRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_teampicture_teamRel:
                setCurrentItem(0);
                pictureJoinVisible();
                break;
            case R.id.fragment_teampicture_softRel:
                setCurrentItem(1);
                break;
        }
    }

    /**
     * Despite its name, this closes the sort page's action panel through joinBtnVisibility.
     */
    public void pictureJoinVisible() {
        pictureSortFragmet.joinBtnVisibility();
    }

    public void replaceData(int index, ArrayList<CameraTeamImage> array) {
        daKaCircleFragment.replaceData(index, array);
    }

    public void refrushData() {
        daKaCircleFragment.refrushData();
    }

    public void requestLables() {
        // Passes false so that the label reload also triggers the team-list sync.
        pictureSortFragmet.requestLables(false);
    }

    /**
     * Switches without animation and repaints the header at once, without waiting for a page
     * callback.
     */
    public void setCurrentItem(int i) {
        mCurrentTab = i;
        mXViewPager.setCurrentItem(mCurrentTab, false);
        selectTitleItem();
    }

    public void requestHuiFuPinglun(String content) {
        daKaCircleFragment.requestHuiFuPinglun(content);
    }

    public void requestDeletePinglun() {
        daKaCircleFragment.requestDeletePinglun();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the circle page to sync only when PingLunUtil has collected ids, then empties the
        // shared list either way so the next resume does not sync them again.
        if (PingLunUtil.mergeIdList.size() > 0) {
            daKaCircleFragment.syncPingLunDianZan();
        }
        PingLunUtil.mergeIdList.clear();
    }

    public void clickDate(String date) {
        daKaCircleFragment.clickDate(date);
    }
}
