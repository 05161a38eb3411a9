/*
 * Hosts four watermark-template pages in a swipeable pager and keeps one shared index,
 * mCurrentTab, in step between the tab row and the pager. initViewsAndEvents clears the shared
 * brand selection, reads the team id from the launch intent, passes it to each page, and builds
 * two lists of tab labels and underline images in the same order as the pages. Tab clicks and page
 * swipes both set mCurrentTab and then call setCurrentItem, which moves the pager and restyles the
 * tabs. Closing through the close icon or the back key copies the current selection from
 * SelectWMUtil into WMTeamDataUtil before the screen finishes.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.teamwatermark.fragment.BrandWMFragment;
import com.android.project.ui.main.team.teamwatermark.fragment.PersonalityCustomFragment;
import com.android.project.ui.main.team.teamwatermark.fragment.RecordWMFragment;
import com.android.project.ui.main.team.teamwatermark.fragment.TemplateWMFragment;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印模板
 */
public class WaterMarkMouldActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "WaterMarkMouldActivity";

    @BindView(R.id.activity_watermarkmould_viewpage)
    public XViewPager mXViewPager;

    @BindView(R.id.activity_watermarkmould_recommendText)
    public TextView recommendText;
    @BindView(R.id.activity_watermarkmould_recommendImg)
    public ImageView recommendImg;
    @BindView(R.id.activity_watermarkmould_recordText)
    public TextView recordText;
    @BindView(R.id.activity_watermarkmould_recordImg)
    public ImageView recordImg;
    @BindView(R.id.activity_watermarkmould_brandText)
    public TextView brandText;
    @BindView(R.id.activity_watermarkmould_brandImg)
    public ImageView brandImg;
    @BindView(R.id.activity_watermarkmould_personalityText)
    public TextView personalityText;
    @BindView(R.id.activity_watermarkmould_personalityImg)
    public ImageView personalityImg;

    /**
     * Ranges over 0 to 3, and the same index picks the page in mFragments, the label in titleList
     * and the underline in titleLineList.
     */
    public int mCurrentTab = 0;//当前显示页面
    public List<BaseFragment> mFragments;
    /**
     * titleLineList and titleList are parallel to mFragments, so index i in each list refers to
     * the same tab.
     */
    public List<ImageView> titleLineList;
    public List<TextView> titleList;

    public RecordWMFragment recordWMFragment;//记录
    public BrandWMFragment brandWMFragment;//品牌
    public PersonalityCustomFragment customWMFragment;//自定义
    public TemplateWMFragment templateWMFragment;//模板
    public String teamId;

    /**
     * Puts teamId in the intent under "teamId", which is the key initViewsAndEvents reads back; a
     * null teamId reaches every page unchanged.
     */
    public static void jump(Context context, String teamId) {
        Intent newIntent = new Intent(context, WaterMarkMouldActivity.class);
        newIntent.putExtra("teamId", teamId);
        context.startActivity(newIntent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_watermarkmould;
    }


    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        //清空数据
        EngineTeamUtil.setBrandBean(null);
        teamId = getIntent().getStringExtra("teamId");
        // The order of these adds must match the page order below: recommend goes with
        // TemplateWMFragment, record with RecordWMFragment, brand with BrandWMFragment, and
        // personality with PersonalityCustomFragment.
        titleLineList = new ArrayList<>();
        titleLineList.add(recommendImg);
        titleLineList.add(recordImg);
        titleLineList.add(brandImg);
        titleLineList.add(personalityImg);
        titleList = new ArrayList<>();
        titleList.add(recommendText);
        titleList.add(recordText);
        titleList.add(brandText);
        titleList.add(personalityText);

        mFragments = new ArrayList<>();

        templateWMFragment = new TemplateWMFragment();
        // teamId is set as a plain field before the adapter attaches the fragment, so the page
        // already has it when it builds its views.
        templateWMFragment.teamId = teamId;
        mFragments.add(templateWMFragment);

        recordWMFragment = new RecordWMFragment();
        recordWMFragment.teamId = teamId;
        mFragments.add(recordWMFragment);

        brandWMFragment = new BrandWMFragment();
        brandWMFragment.teamId = teamId;
        mFragments.add(brandWMFragment);

        customWMFragment = new PersonalityCustomFragment();
        customWMFragment.teamId = teamId;
        mFragments.add(customWMFragment);


        MyFragmentsAdapter fragmentAdapter = new MyFragmentsAdapter(getSupportFragmentManager(), mFragments);

        // An offscreen limit equal to the page count (4) keeps every page alive, so swiping away
        // from a page and back does not rebuild it.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setEnableScroll(true);
        mXViewPager.setAdapter(fragmentAdapter);
        mXViewPager.addOnPageChangeListener(this);
        // mCurrentTab is still 0 here, so the screen opens on the first page with that tab
        // highlighted.
        setCurrentItem();
    }


    @OnClick({R.id.activity_watermarkmould_recommendRel, R.id.activity_watermarkmould_recordRel, R.id.activity_watermarkmould_brandRel,
            R.id.activity_watermarkmould_personalityRel, R.id.activity_watermarkmould_closeImg, R.id.activity_watermarkmould_createBtn})
    public void onClick(View v) {
        // The four tab ids map to indexes 0 to 3 in page order; any other id matches no case and
        // does nothing.
        switch (v.getId()) {
            case R.id.activity_watermarkmould_closeImg://关闭
                activityFinish();
                break;
            case R.id.activity_watermarkmould_createBtn://制作水印
                // The creation screen gets the same teamId, and this screen is not finished, so it
                // stays underneath.
                TeamWaterMarkActivity.jump(this,teamId);
                break;
            case R.id.activity_watermarkmould_recommendRel://推荐
                mCurrentTab = 0;
                setCurrentItem();
                break;
            case R.id.activity_watermarkmould_recordRel://记录
                mCurrentTab = 1;
                setCurrentItem();
                break;
            case R.id.activity_watermarkmould_brandRel://品牌
                mCurrentTab = 2;
                setCurrentItem();
                break;
            case R.id.activity_watermarkmould_personalityRel://自定义
                mCurrentTab = 3;
                setCurrentItem();
                break;
        }
    }

    /**
     * 设置当前显示的Fragment
     */
    private void setCurrentItem() {
        // The loop below indexes the title lists by the page count, so with fewer than four pages
        // the method returns without moving the pager or styling any tab.
        if (mFragments.size() < 4) {
            return;
        }
        // When this runs from onPageSelected, the pager is already showing mCurrentTab.
        mXViewPager.setCurrentItem(mCurrentTab, true);
        // Only the selected tab gets color_049ef7 text and a visible underline, and the rest get
        // color_333333 with the underline GONE. For example, with mCurrentTab = 2 only brandText
        // is recolored and only brandImg is shown.
        for (int i = 0; i < mFragments.size(); i++) {
            TextView text = titleList.get(i);
            ImageView img = titleLineList.get(i);
            if (i == mCurrentTab) {
                text.setTextColor(getResources().getColor(R.color.color_049ef7));
                img.setVisibility(View.VISIBLE);
            } else {
                text.setTextColor(getResources().getColor(R.color.color_333333));
                img.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared brand selection to match the reset done in initViewsAndEvents.
        EngineTeamUtil.setBrandBean(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the swipe path: it keeps the index in step with the page and then restyles the
        // tabs.
        mCurrentTab = position;
        setCurrentItem();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through activityFinish so the selection gets stored, and returning true
        // stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void activityFinish() {
        // Both branches store the value of selectContent, so a null selection clears whatever
        // WMTeamDataUtil held before.
        TeamMarkBean.Content selectContent = SelectWMUtil.getContent();
        if (selectContent != null) {
            WMTeamDataUtil.instance().setSelectContent(selectContent);
        } else {
            WMTeamDataUtil.instance().setSelectContent(null);
        }
        // finish runs only after the selection has been stored.
        finish();
    }
}
