/*
 * Shows PingTuActivity's picture list in a ViewPager, one page per picture, with an overlay when
 * the list is empty. show(position) opens the pager by making the activity's pictureBigFrame
 * visible and loading the data. Page swipes write the current page back to the activity's
 * picturePosition. The cancel image hides the frame and calls notifyPicture on the activity's
 * ptPictureFragment.
 */
package com.android.project.ui.pingtu;

import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.pingtu.adapter.PTViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-size pager over the picture list held by PingTuActivity. It reads and writes that
 * activity's state, so the result of getActivity() must be a PingTuActivity, or each cast throws
 * ClassCastException.
 */
public class PTPictureBigFragment extends BaseFragment {

    @BindView(R.id.fragment_picturebig_viewpage)
    public ViewPager viewPager;
    @BindView(R.id.fragment_picturebig_empty)
    public View empty;
    public PTViewPagerAdapter ptViewPagerAdapter;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_picturebig;
    }

    @Override
    public void initViewsAndEvents() {
        // The adapter starts without data and show fills it, so show must not run before this
        // method has created the adapter.
        ptViewPagerAdapter = new PTViewPagerAdapter(getContext());
        viewPager.setAdapter(ptViewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((PingTuActivity)getActivity()).picturePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false, and the event and message hooks below do nothing.
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.activity_picturebig_cancelImg})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_picturebig_cancelImg:
                ((PingTuActivity)getActivity()).pictureBigFrame.setVisibility(View.GONE);
                ((PingTuActivity)getActivity()).ptPictureFragment.notifyPicture();
                break;
        }
    }

    public void show(int position) {
        ((PingTuActivity)getActivity()).picturePosition = position;
        ((PingTuActivity)getActivity()).pictureBigFrame.setVisibility(View.VISIBLE);
        ArrayList<PictureBean> data = ((PingTuActivity)getActivity()).pictureData;
        // setData runs before setCurrentItem so that the pager already has its pages. Passing
        // false jumps to the page without a scroll animation.
        ptViewPagerAdapter.setData(data);
        viewPager.setCurrentItem(position,false);
        // The empty overlay shows when pictureData is null or has no items, and hides otherwise.
        if (data == null || data.isEmpty()){
            empty.setVisibility(View.VISIBLE);
        }else{
            empty.setVisibility(View.GONE);
        }
    }
}
