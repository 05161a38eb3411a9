/*
 * Shows album items full-screen in a ViewPager with a page counter, and offers sharing, deleting
 * and links to other screens. The list comes either from the starting Intent, as a subset with a
 * start position that sets isDeletePage, or from DBALbumUtil when no list was passed. onResume
 * calls initData every time, which rebuilds the adapter through initView and registers a save
 * listener that rebuilds it again; onPause clears that listener. currentPosition is kept in step
 * by the page listener and is the index that share and delete act on. Closing by button or back
 * key returns the current list as the "aLbumBeans" result with RESULT_OK.
 */
package com.android.project.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.ViewPagerAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PreviewTipFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.util.AdvertVideoUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ExecutorManager;
import com.android.project.util.IntentUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TTAdManagerHolder;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PreviewActivity extends BaseActivity {

    public ViewPagerAdapter viewPagerAdapter;

    /**
     * Stays null until initView first runs from onResume. Share, delete and the counter all index
     * this list by currentPosition.
     */
    public ArrayList<ALbumBean> aLbumBeans;

    /**
     * Index of the page shown. It is first read from the Intent, then corrected from the pager,
     * and onPageSelected updates it on each swipe.
     */
    public int currentPosition;

    public int mCurrentTab;

    public boolean isDeletePage;// 是否是删除页面进去的预览页
    public boolean isDeleteEdit;// 标识是否是编辑状态
    @BindView(R.id.activity_preview_titleCount)
    public TextView countTxt;
    @BindView(R.id.activity_preview_moreText)
    public View moreText;
    @BindView(R.id.activity_preview_shareTipText)
    public View shareTipText;
    @BindView(R.id.activity_preview_viewpage)
    public ViewPager viewPager;
    @BindView(R.id.activity_preview_bottomRel)
    public View bottomRel;
    @BindView(R.id.activity_preview_progressRel)
    public View progressRel;


    @BindView(R.id.activity_preview_bottom_deleteLinear)
    public LinearLayout deleteLinear;
    @BindView(R.id.activity_preview_noLoginView)
    public View noLogin;

    @BindView(R.id.activity_preview_previewTeamContainer)
    public FrameLayout previewTeamContainer;
    public PreviewTeamFragment previewTeamFragment;
    @BindView(R.id.activity_preview_topRel)
    public View topRel;
    @BindView(R.id.activity_preview_empty)
    public View emptyView;

    public LoginFragment loginFragment;//登录页面
    public PreviewTipFragment previewTipFragment;

    /**
     * Preference key for the share tip. A null value means the tip has not been dismissed yet, so
     * it is shown.
     */
    public static final String KEY_WXSHARETIP = "key_wxsharetip_PreviewActivity";

    public AdvertVideoUtil advertVideoUtil;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_preview;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {

        initCommonWindowBlack();

        previewTeamFragment = new PreviewTeamFragment();
        // The team fragment is attached once here, and onResume asks it to refresh its list when
        // the user is logged in.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_preview_previewTeamContainer, previewTeamFragment).commit();

        if (SharedPreferencesUtil.getInstance().getValue(KEY_WXSHARETIP) == null) {
            shareTipText.setVisibility(View.VISIBLE);
        } else {
            shareTipText.setVisibility(View.GONE);
        }

        // Ad loading may start on a background executor, so advertVideoUtil stays null until that
        // task finishes.
        initAdvert();

        progressRel.setVisibility(View.GONE);


    }

    /**
     * Keeps currentPosition and the counter in step with swipes.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // The counter is one-based; for example, selecting index 2 of 5 items shows "3/5".
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            countTxt.setText(position + 1 + "/" + aLbumBeans.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @OnClick({R.id.activity_preview_closeImg, R.id.activity_preview_emptyCloseImg, R.id.activity_preview_moreText, R.id.activity_preview_bottom_setLinear, R.id.activity_preview_ptText,
            R.id.activity_preview_bottom_fengxiangBtn, R.id.activity_preview_shareTipText, R.id.activity_preview_bottom_deleteLinear, R.id.activity_preview_freeAdsText, R.id.view_team_nologin_closeImg, R.id.view_team_nologin_teamBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_team_nologin_closeImg: {
                noLogin.setVisibility(View.GONE);
            }
            break;
            case R.id.view_team_nologin_teamBtn:
                // A logged-out user gets the login dialog instead of the team screen.
                if (!UserInfo.getInstance().isLogin()) {// 未登录
                    showLogin();
                } else {
                    CreateTeamActivity.jump(this, 0);
                }
                break;
            case R.id.activity_preview_freeAdsText:
                // 点击会员免广告
                if (!UserInfo.getInstance().isLogin()) {// 未登录
                    showLogin();
                } else {
                    VipActivity.jump(this);//跳转到会员界面
                }
                break;
            case R.id.activity_preview_closeImg:
            case R.id.activity_preview_emptyCloseImg:
                finishActivity();
                break;
            case R.id.activity_preview_moreText:// jump to AlbumActivity
                AlbumActivity.jump(this);
                updateView();
                break;
            case R.id.activity_preview_bottom_setLinear:// jump to SetActivity
                SetActivity.jump(this, null, 0);
                break;
            case R.id.activity_preview_ptText:
                PingTuActivity.jump(this);
                break;
            case R.id.activity_preview_bottom_fengxiangBtn:
                // Nothing to share on an empty album or past the list's end.
                if (aLbumBeans == null || currentPosition >= aLbumBeans.size()) {
                    break;
                }

                // Images are sent by path through WeiXinUtil. Videos (type 1) go through a system
                // share Intent aimed at the package name given here.
                if (!isVideoFile()) {
                    WeiXinUtil.getInstance().sendPicture(aLbumBeans.get(currentPosition).albumPath, false);
                    uploadSharePicture("weixin");
                } else {
                    IntentUtils.shareVideo(this, new File(aLbumBeans.get(currentPosition).albumPath), "工作蜂", "com.tencent.mm");
                }

                MobclickAgent.onEvent(this, "share_click", "share_weixin");
                break;
            case R.id.activity_preview_bottom_deleteLinear:
                // Deletion runs only after the user confirms the dialog.
                DialogUtil.showDeleteItemDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isSure) {
                        if (isSure) {
                            deleteData();
                        }
                    }
                });
                break;
            case R.id.activity_preview_shareTipText:
                // 分享提示，关闭后进入设置页
                SharedPreferencesUtil.getInstance().setValue(KEY_WXSHARETIP, "KEY_WXSHARETIP");
                shareTipText.setVisibility(View.GONE);
                SetActivity.jump(this, null, 0);
                break;
        }

    }

    /**
     * True only when a current item exists and its type is 1. An empty list or an index past the
     * end gives false.
     */
    private boolean isVideoFile() {
        if (aLbumBeans == null || aLbumBeans.isEmpty()) {
            return false;
        }
        if (currentPosition >= aLbumBeans.size()) {
            return false;
        }
        if (aLbumBeans.get(currentPosition).type == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除数据库，并删除文件
     */
    private void deleteData() {

        // Order matters. The path is read before the bean is removed, then the database row, the
        // file and the media-store entry are deleted, and only after that do the list and adapter
        // change.
        if (aLbumBeans == null || aLbumBeans.size() == 0) {
            return;
        }
        String albumPath = aLbumBeans.get(currentPosition).albumPath;
        DBALbumUtil.deleteItem(aLbumBeans.get(currentPosition));

        FileUtil.deleteFile(albumPath);
        FileUtil.updateMediaStore(albumPath);
        aLbumBeans.remove(currentPosition);

        // Lets the pager rebind its pages to the shortened list before updateView checks for
        // emptiness.
        viewPagerAdapter.notifyDataSetChanged();
        updateView();
        // Sets the counter to the page now shown, or to "0/0" once the last item is gone.
        initTitleView();
        MobclickAgent.onEvent(this, "preview_click", "preview_deleteItem");
    }

    private void initAdvert() {
        // 检测是否需要展示广告
        if (!UserInfo.getInstance().isShowAdvert()) {
            return;
        }

        if (!TTAdManagerHolder.isInitAdManager()) {
            return;
        }

        // 启动后台线程 初始化广告
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                advertVideoUtil = new AdvertVideoUtil(PreviewActivity.this, true);
            }
        });

    }

    /**
     * 展示广告，展示成功后释放
     */
    private void showAdvert() {
        // The helper is dropped only when showAdvert reports success, so a failed attempt leaves
        // the same instance for another try.
        if (advertVideoUtil != null && advertVideoUtil.showAdvert(this)) {
            advertVideoUtil = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the ad helper if one was created and has not been shown and cleared.
        if (advertVideoUtil != null) {
            advertVideoUtil.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes the no-login panel. The next back returns the list through
                // finishActivity instead of the default back handling.
                if (noLogin.getVisibility() == View.VISIBLE) {
                    noLogin.setVisibility(View.GONE);
                    return true;
                }
                finishActivity();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void finishActivity() {
        Intent intent = new Intent();
        // Sends the list as it stands after any deletions, so the caller sees what remains.
        intent.putExtra("aLbumBeans", aLbumBeans);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        initView();
        updateView();
        // runOnUiThread makes the rebuild run on the main thread, whichever thread calls back.
        // Each save therefore reloads the pager with newly saved items.
        WaterMarkPictureUtil.getInstance().setSavePictureListener(new WaterMarkPictureUtil.SavePictureListener() {
            @Override
            public void callBack() {
                PreviewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initView();
                    }
                });
            }
        });
    }

    public void initView() {
        MobclickAgent.onEvent(this, "camera_page", "PreviewActivity");
        // A list in the Intent means the caller passed a subset through jump with datas, and only
        // then are its position and isEdit extras read. Otherwise the full album is reloaded from
        // the database, and currentPosition keeps its previous value.
        Serializable object = getIntent().getSerializableExtra("aLbumBeans");
        if (object != null) {
            aLbumBeans = (ArrayList) object;
            currentPosition = getIntent().getIntExtra("position", 0);
            isDeleteEdit = getIntent().getBooleanExtra("isEdit", false);
            isDeletePage = true;
        } else {
            isDeletePage = false;
            aLbumBeans = (ArrayList<ALbumBean>) DBALbumUtil.getAlbumData();
        }
        // A new adapter is made on each call, so every rebuild shows the list just loaded.
        viewPagerAdapter = new ViewPagerAdapter(this, aLbumBeans, isDeleteEdit);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setCurrentItem(currentPosition);
        // The pager moves a position past a shortened list to its last page, not always reporting
        // the move; share and delete act on the page shown.
        currentPosition = viewPager.getCurrentItem();
        initTitleView();
    }

    /**
     * The counter shows the pager's current page of count, or "0/0" when empty. "More" shows only
     * when no list came in the Intent and the list is not empty.
     */
    private void initTitleView() {
        // For example, with the pager on index 0 of 3 items, the counter reads "1/3".
        int count = aLbumBeans != null ? aLbumBeans.size() : 0;
        if (count == 0) {
            countTxt.setText("0/0");
        } else {
            countTxt.setText(viewPager.getCurrentItem() + 1 + "/" + count);
        }
        if (!isDeletePage) {
            if (count == 0) {
                moreText.setVisibility(View.GONE);
            } else {
                moreText.setVisibility(View.VISIBLE);
            }
        } else {
            moreText.setVisibility(View.GONE);
        }
    }

    /**
     * 点击分享
     */
    private void uploadSharePicture(String sharePlatform) {
    }

    /**
     * 获取图片在 Glide 缓存中的路径
     */
    private String getImgCachePath(String url) {
        Future<File> future = Glide.with(getBaseContext()).load(url).downloadOnly(100, 100);
        try {
            return future.get().getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showToast() {
        ToastUtils.showLongToast(getResources().getString(R.string.share_tips));
    }

    /**
     * An empty list shows the empty view, hides the pager and bottom bar, and also clears the
     * key_lastimg preference.
     */
    private void updateView() {
        if (aLbumBeans != null && aLbumBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            bottomRel.setVisibility(View.VISIBLE);
            topRel.setVisibility(View.VISIBLE);
        } else {
            SharedPreferencesUtil.getInstance().setValue("key_lastimg", "");
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            bottomRel.setVisibility(View.GONE);
        }
        // When CONSTANT.sActionCameraBean is set, the bottom bar and "more" stay hidden;
        // otherwise the bottom bar shows only for a non-empty list, and "more" also only when no
        // list came in the Intent, as initTitleView sets it.
        if (CONSTANT.sActionCameraBean != null) {
            moreText.setVisibility(View.GONE);
            bottomRel.setVisibility(View.GONE);
        } else {
            moreText.setVisibility(!isDeletePage && aLbumBeans != null && aLbumBeans.size() > 0 ? View.VISIBLE : View.GONE);
            bottomRel.setVisibility(aLbumBeans != null && aLbumBeans.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops save callbacks while the screen is paused. onResume registers a new listener
        // through initData.
        WaterMarkPictureUtil.getInstance().setSavePictureListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hides the no-login panel and reloads the list, so changes made on other
        // screens show on return.
        noLogin.setVisibility(View.GONE);
        initData();
        // A login dialog left open is dismissed when the screen resumes.
        if (loginFragment != null) {
            loginFragment.dismiss();
            noLogin.setVisibility(View.GONE);
        }
        // 判断登录状态
        if (UserInfo.getInstance().isLogin()) {
            if (previewTeamFragment != null) {
                previewTeamFragment.requestTeamList();
            }
        }
    }

    /**
     * 显示登陆框
     */
    public void showLogin() {
        // The dialog is created once and reused; the isAdded check keeps it from being shown
        // twice.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        if (!loginFragment.isAdded()) {
            loginFragment.show(getSupportFragmentManager(), "PreviewActivity");
        }
    }

    public void showDialogTip() {
        try {
            if (previewTipFragment == null) {
                previewTipFragment = PreviewTipFragment.newInstance();
            }
            if (!previewTipFragment.isAdded()) {
                previewTipFragment.show(getSupportFragmentManager(), "PreviewActivity");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Previews the given list starting at position. The caller gets the updated list back under
     * requestCode.
     */
    public static void jump(Activity activity, ArrayList<ALbumBean> datas, int position, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("aLbumBeans", datas);
        intent.putExtra("position", position);
        intent.putExtra("isEdit", isEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Full-album preview with no result. Because no list extra is set, initView loads from the
     * database.
     */
    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        activity.startActivity(intent);
    }
}
