/*
 * Hosts a pager of watermark library pages and reports back to the screen that started it. jump
 * starts it for a result, and the close button and the back key both finish with RESULT_OK. The
 * header buttons pick tabs by writing mCurrentTab and moving the pager, and page swipes write the
 * same field back. Each onResume reloads the saved watermark list from the database, then asks
 * every page to refresh its data.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBCommonWMUtil;
import com.android.project.db.bean.CommonWMBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.set.fragment.LibraryWMFragment;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class WMLibraryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Request code passed to startActivityForResult, so the caller can match the returned result.
     */
    public static final int requestPageCode = 100;
    @BindView(R.id.activity_wmlibrary_viewpage)
    public XViewPager mXViewPager;
    @BindView(R.id.activity_wmlibrary_recordBtn)
    public TextView recordBtn;
    @BindView(R.id.activity_wmlibrary_workBtn)
    public TextView workBtn;
    @BindView(R.id.activity_wmlibrary_lifeBtn)
    public TextView lifeBtn;
    /**
     * Reloaded from DBCommonWMUtil on every resume, before the pages' setData calls.
     */
    public List<CommonWMBean> selectWMBeans;
    public List<BaseFragment> mFragments;
    /**
     * Index of the selected page, kept in step with the pager by onPageSelected and by the tab
     * buttons.
     */
    public int mCurrentTab = 0;

    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, WMLibraryActivity.class);
        activity.startActivityForResult(intent, requestPageCode);
    }

    private void activityFinish() {
        setResult(RESULT_OK);
        finish();
    }

    private void setCurrentItem() {
        mXViewPager.setCurrentItem(mCurrentTab, true);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_wmlibrary;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();

        mFragments = new ArrayList<BaseFragment>();
        LibraryWMFragment libraryWMFragment = new LibraryWMFragment();
        mFragments.add(libraryWMFragment);

        mXViewPager.setEnableScroll(true);
        // Setting the limit to the page count keeps every page's fragment alive while the user
        // moves between pages.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        MyFragmentsAdapter adapter = new MyFragmentsAdapter(getSupportFragmentManager(), mFragments);
        mXViewPager.setAdapter(adapter);
        mXViewPager.addOnPageChangeListener(this);
        // Opens on mCurrentTab, which is 0 on a fresh start.
        setCurrentItem();

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        this.mCurrentTab = i;
        // Moving to the page that is already current does not select it again, so this does not
        // loop back into onPageSelected.
        setCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();

        selectWMBeans = DBCommonWMUtil.getAllData();
        // Casts every page to LibraryWMFragment, so only that fragment type may be added to
        // mFragments. It also needs initViewsAndEvents to have built the list first.
        for (int i = 0; i < mFragments.size(); i++) {
            ((LibraryWMFragment) mFragments.get(i)).setData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.activity_wmlibrary_set,R.id.activity_wmlibrary_recordBtn, R.id.activity_wmlibrary_lifeBtn, R.id.activity_wmlibrary_workBtn, R.id.activity_wmlibrary_closeImg})
    public void onClick(View view) {
        switch (view.getId()) {
            // The record, work and life buttons map to tabs 0, 1 and 2, even though the cases are
            // in a different order.
            case R.id.activity_wmlibrary_recordBtn:
                mCurrentTab = 0;
                setCurrentItem();
                break;
            case R.id.activity_wmlibrary_lifeBtn:
                mCurrentTab = 2;
                setCurrentItem();
                break;
            case R.id.activity_wmlibrary_workBtn:
                mCurrentTab = 1;
                setCurrentItem();
                break;
            case R.id.activity_wmlibrary_closeImg:
                activityFinish();
                break;
            // Opens MyWMLibraryActivity without finishing this screen, so onResume reloads the
            // list when the user comes back.
            case R.id.activity_wmlibrary_set:
                MyWMLibraryActivity.jump(WMLibraryActivity.this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish without a result never runs
        // and RESULT_OK is always set instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
