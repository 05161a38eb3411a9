/*
 * Fragment with a single text view that setData fills with the given item's drawableID; it
 * subscribes to no events and does no setup of its own.
 */
package com.android.project.ui.preview;

import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.WorksBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;

public class AlbumFragment extends BaseFragment {
    @BindView(R.id.fragment_album_text)
    public TextView textView;
    public WorksBean mWorksBean;

    /**
     * Returns a new fragment with no arguments; its data arrives later through setData.
     */
    public static AlbumFragment getInstance() {
        return new AlbumFragment();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_album;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {

    }


    /**
     * Needs the view already bound, because textView is used directly, and a non-null worksBean.
     * The number is shown as text, so 42 becomes "42".
     */
    public void setData(WorksBean worksBean) {
        mWorksBean = worksBean;
        textView.setText(worksBean.drawableID + "");
    }
}
