/*
 * Shows local pictures and videos in a two-page pager, with a PictureFragment on page 0 and a
 * VideoFragment on page 1, under a header that holds an album name, an arrow and a video label.
 * mCurrentTab holds the selected page and is written both by header taps and by pager swipes;
 * setCurrentItem and setAlbumNameText redraw the header from it. Folders come in through
 * setImageFloders, which builds the folder popup, and a folder picked there arrives in
 * onAlbumClick and reloads the picture fragment. A RESULT_OK reply to request 101 sets
 * isResultActivity, and finishing through the cancel image or key code 4 then returns RESULT_OK to
 * the caller.
 */
package com.android.project.ui.Localalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.fragment.PictureFragment;
import com.android.project.ui.Localalbum.fragment.VideoFragment;
import com.android.project.ui.Localalbum.util.PopWindowAlbum;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.view.XViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 * 本地相册OR视频
 */
public class LocalAlbumActivity extends BaseActivity implements PopWindowAlbum.AlbunClickListener {

    /**
     * Request code that jump passes to startActivityForResult, so the caller's reply from this
     * screen arrives under 102.
     */
    public static final int requesetPageCode = 102;
    @BindView(R.id.activity_localpicture_viewpage)
    public XViewPager mXViewPager;
    @BindView(R.id.activity_localpicture_albumNameText)
    public TextView albumNameText;
    @BindView(R.id.activity_localpicture_albumNameImg)
    public ImageView albumNameImg;
    @BindView(R.id.activity_localpicture_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_localpicture_space_line)
    public View view_space_line;
    @BindView(R.id.activity_localpicture_videoText)
    public TextView videoText;

    /**
     * Set only by a RESULT_OK reply to request 101; when true, activityFinish reports RESULT_OK
     * before closing.
     */
    public boolean isResultActivity;

    /**
     * Folder list from the last accepted setImageFloders call; it stays null until then, and while
     * null the album popup will not open.
     */
    public List<FloderBean> mImageFloders;
    /**
     * Folder named in the header; while null, setAlbumNameText recolours the labels but leaves the
     * name text as it was.
     */
    public FloderBean currentFloderBean;
    /**
     * Built once, on the first accepted folder list.
     */
    public PopWindowAlbum popWindowAlbum;
    public PictureFragment pictureFragment;
    public VideoFragment videoFragment;
    /**
     * 0 is the picture page and 1 the video page; the starting value comes from the "position"
     * extra.
     */
    public int mCurrentTab = 0;

    public List<BaseFragment> mFragments;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_localpicture;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // Read before initView so the pager opens on the requested page; without the extra, the
        // default 0 keeps the picture page.
        mCurrentTab = getIntent().getIntExtra("position", mCurrentTab);
        isResultActivity = false;
        initView();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 101 with RESULT_OK counts, and any other reply leaves the flag as it was;
        // super is still called afterwards so every result reaches the base handling.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            isResultActivity = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.activity_localpicture_cancelImg, R.id.activity_localpicture_albumNameLinear, R.id.activity_localpicture_videoRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_localpicture_cancelImg: {
                activityFinish();
            }
            break;
            case R.id.activity_localpicture_albumNameLinear: {
                // On the video page, the album label works as a tab switch back to pictures
                // instead of opening the folder list.
                if (mCurrentTab == 1) {
                    mCurrentTab = 0;
                    clickTab();
                } else {
                    // Until setImageFloders has accepted a non-empty list, there is nothing to
                    // show, so the tap is ignored.
                    if (popWindowAlbum == null || mImageFloders == null) {
                        return;
                    }
                    // The arrow points up while the popup is shown; setCurrentItem puts the lower
                    // icon back on the next redraw.
                    albumNameImg.setImageResource(R.drawable.icon_arrow_upper);
                    popWindowAlbum.show(view_space_line);
                }
            }
            break;
            case R.id.activity_localpicture_videoRel: {
                // This only moves from 0 to 1; on page 1 it just redraws, so this tap never leads
                // back to pictures.
                if (mCurrentTab == 0) {
                    mCurrentTab = 1;
                }
                clickTab();
            }
            break;
        }
    }

    private void activityFinish() {
        if (isResultActivity) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void clickTab() {
        // The header is also redrawn directly, because the pager's page listener reports nothing
        // when the page does not change.
        mXViewPager.setCurrentItem(mCurrentTab, true);
        setCurrentItem();
    }

    private void setCurrentItem() {
        albumNameImg.setImageResource(R.drawable.icon_arrow_lower);
        // The arrow is shown only on page 0, the only page where a tap opens the folder popup.
        if (mCurrentTab == 0) {
            albumNameImg.setVisibility(android.view.View.VISIBLE);
        } else if (mCurrentTab == 1) {
            albumNameImg.setVisibility(android.view.View.GONE);
        }
        setAlbumNameText();
    }

    private void initView() {
        MobclickAgent.onEvent(this, "camera_page", "LocalAlbumActivity");
        pictureFragment = new PictureFragment();
        videoFragment = new VideoFragment();

        mFragments = new ArrayList<>();
        mFragments.add(pictureFragment);
        mFragments.add(videoFragment);
        mXViewPager.setEnableScroll(true);//设置能否滑动
        // The limit equals the page count (2), so the pager keeps both pages in place while the
        // user moves between them.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), mFragments));
        mXViewPager.setCurrentItem(mCurrentTab, true);
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update mCurrentTab as well, which keeps it in step with header taps.
                mCurrentTab = position;
                setCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener was added after the first page was set, so the header for the starting page
        // is drawn here.
        setCurrentItem();
    }

    @Override
    public void onAlbumClick(FloderBean floderBean) {
        currentFloderBean = floderBean;
        setAlbumNameText();
        // The folder whose name is the literal "所有照片" reloads through initAlbumAndPhoto(false);
        // any other folder loads the files under its dir path.
        if (floderBean.name.equals("所有照片")) {
            pictureFragment.initAlbumAndPhoto(false);
        } else {
            File file = new File(floderBean.dir);
            pictureFragment.updatePhotoList(file);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The active label gets color_049ef7 and the other gets color_select_n. For example, a folder
     * named Camera with count 12 makes the name read Camera(12).
     */
    public void setAlbumNameText() {
        if (mCurrentTab == 1) {
            albumNameText.setTextColor(ContextCompat.getColor(this, R.color.color_select_n));
            videoText.setTextColor(ContextCompat.getColor(this, R.color.color_049ef7));
        } else {
            albumNameText.setTextColor(ContextCompat.getColor(this, R.color.color_049ef7));
            videoText.setTextColor(ContextCompat.getColor(this, R.color.color_select_n));
        }
        if (currentFloderBean != null) {
            albumNameText.setText(currentFloderBean.name + "(" + currentFloderBean.count + ")");
        }
    }

    /**
     * Opens the screen for a result under requesetPageCode; position chooses the opening page, 0
     * for pictures and 1 for videos.
     */
    public static void jump(Activity mActivity, int position) {
        Intent intent = new Intent(mActivity, LocalAlbumActivity.class);
        intent.putExtra("position", position);
        mActivity.startActivityForResult(intent, requesetPageCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 4 goes through activityFinish so any pending result is set, and returning
            // true consumes the event; other keys get the default handling.
            case 4:
                activityFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setImageFloders(boolean isPictrueActivity, List<FloderBean> imageFloders, ArrayList<PictureBean> picturePaths) {
        // Null or empty lists return without touching state, so an earlier folder list and popup
        // stay in use.
        if (imageFloders == null || picturePaths == null) {
            return;
        }
        if (imageFloders.isEmpty() || picturePaths.isEmpty()) {
            return;
        }
        mImageFloders = imageFloders;
        int position = 0;
        // For a picture caller, the fragment chooses the starting folder index; otherwise the
        // first folder is used. The index must be inside the list, or get throws.
        if (isPictrueActivity) {
            position = pictureFragment.getAlbumFloderPosition(mImageFloders);
        }
        currentFloderBean = mImageFloders.get(position);
        initPopWindowAlbum();
    }

    public void setVideoText(int videoSize) {
        String allVideo = getResources().getString(R.string.all_video);
        // The label becomes the all_video string plus the count, so a count of 3 appends "(3)"; if
        // the string is empty, the label keeps its old text.
        if (!TextUtils.isEmpty(allVideo)) {
            videoText.setText(allVideo + "(" + videoSize + ")");
        }
    }

    private void initPopWindowAlbum() {
        // Only the first call builds the popup and sets this activity as its listener; later
        // folder lists replace mImageFloders but reuse the same popup.
        if (popWindowAlbum == null) {
            popWindowAlbum = new PopWindowAlbum(this, mImageFloders);
            popWindowAlbum.setAlbunClickListener(this);
        }
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
    }
}
