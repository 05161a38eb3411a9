/*
 * Screen for building a photo collage from pictures the user picks, then merging them into one
 * saved image. The bottom adapter holds the current choices (theme `PTBean`, `spanCount`,
 * `sizeType` and the active tab `state`), and `initContentRecycle` rebuilds the content list from
 * those choices plus the shared `selectPictureData` list and the spacing type kept in
 * `BitmapMergeManager`. Gallery picks append to that shared list, so pictures survive theme and
 * size changes. On confirm, the header and footer views are captured as bitmaps and handed with
 * the pictures to the merge manager, whose callback writes EXIF data and shows the preview on the
 * UI thread. Three fragments fill overlay frames, and the back key closes the top-most visible one
 * first.
 */
package com.android.project.ui.pingtu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.util.ExifUtil;
import com.android.project.ui.pingtu.adapter.PingTuBottomAdapter;
import com.android.project.ui.pingtu.adapter.PingTuContentAdapter;
import com.android.project.ui.pingtu.util.BitmapMergeManager;
import com.android.project.ui.pingtu.util.PTDataUtil;
import com.android.project.ui.pingtu.view.PTAddPictureView;
import com.android.project.ui.pingtu.view.PTBottomView;
import com.android.project.ui.pingtu.view.PTPreviewView;
import com.android.project.util.BitmapUtil;
import com.android.project.util.GlideEngine;
import com.android.project.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 拼图页面
 */
public class PingTuActivity extends BaseActivity {

    @BindView(R.id.view_title_whitetext_titleRel)
    public RelativeLayout titleRel;
    @BindView(R.id.activity_pingtu_bottomRecycle)
    public RecyclerView bottomRecycle;
    @BindView(R.id.activity_pingtu_contentRecycle)
    public RecyclerView contentRecycle;
    @BindView(R.id.activity_pingtu_themeImg)
    public ImageView themeImg;
    @BindView(R.id.activity_pingtu_themeText)
    public TextView themeText;
    @BindView(R.id.activity_pingtu_typesettingImg)
    public ImageView typesettingImg;
    @BindView(R.id.activity_pingtu_typesettingText)
    public TextView typesettingText;
    @BindView(R.id.activity_pingtu_sizeImg)
    public ImageView sizeImg;
    @BindView(R.id.activity_pingtu_sizeText)
    public TextView sizeText;
    @BindView(R.id.activity_pingtu_pictureFrame)
    public FrameLayout pictureFrame;
    @BindView(R.id.activity_pingtu_pictureBigFrame)
    public FrameLayout pictureBigFrame;
    @BindView(R.id.activity_pingtu_editFrame)
    public FrameLayout editFrame;
    @BindView(R.id.activity_pingtu_ptPreview)
    public PTPreviewView ptPreviewView;
    @BindView(R.id.activity_pingtu_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.view_editselect_addPictureView)
    public PTAddPictureView ptAddPictureView;
    @BindView(R.id.activity_pingtu_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_pingtu_emptyView)
    public View emptyView;
    @BindView(R.id.activity_pingtu_PTBottomView)
    public PTBottomView ptBottomView;
    @BindView(R.id.img)
    public ImageView imageView;

    @BindView(R.id.activity_pingtu_space0Img)
    public ImageView space0Img;
    @BindView(R.id.activity_pingtu_space1Img)
    public ImageView space1Img;
    @BindView(R.id.activity_pingtu_spaceLinear)
    public LinearLayout spaceLinear;

    public LoginFragment loginFragment;
    public PayFragment payFragment;

    public PingTuBottomAdapter pingTuBottomAdapter;
    public PingTuContentAdapter pingTuContentAdapter;

    public PTPictureFragment ptPictureFragment;
    public PTPictureBigFragment ptPictureBigFragment;

    //合成器
    public BitmapMergeManager bitmapMergeManager;

    //选中列表
    public ArrayList<PictureBean> selectPictureData;
    public ArrayList<PictureBean> pictureData;
    //选中位置
    public int picturePosition;

    /**
     * Adds the `ptTag` extra only when the tag is non-empty; `initViewsAndEvents` reads it back
     * and stores it as the selected theme.
     */
    public static void jump(Context context, String ptTag) {
        Intent intent = new Intent(context, PingTuActivity.class);
        if (!TextUtils.isEmpty(ptTag))
            intent.putExtra("ptTag", ptTag);
        context.startActivity(intent);
    }

    public static void jump(Context context) {
        // Starts the page without a tag, so whatever theme selection was stored earlier stays in
        // effect.
        jump(context, null);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns true; `subBusComming` below handles the head-logo selection event.
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {
        initCommonWindowBlack();
        MobclickAgent.onEvent(this, "camera_page", "PingTuActivity");
        String ptTag = getIntent().getStringExtra("ptTag");
        // The tag is stored through a static method before the bottom adapter is constructed
        // further down in this method.
        if (ptTag != null)
            PingTuBottomAdapter.saveSelectThemePTTag(ptTag);

        PTDataUtil.initData();
        titleRel.setBackgroundColor(Color.BLACK);

        // Both objects must exist before `initContentRecycle` runs, because it hands this list to
        // the content adapter and reads the spacing type from the manager.
        selectPictureData = new ArrayList<>();
        bitmapMergeManager = new BitmapMergeManager();

        ptPictureFragment = new PTPictureFragment();
        // `commit()` only schedules each transaction, so the fragments' views are not yet attached
        // when this method continues.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_pingtu_pictureFrame, ptPictureFragment).commit();
        ptPictureBigFragment = new PTPictureBigFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_pingtu_pictureBigFrame, ptPictureBigFragment).commit();
        ptEditFragment = new PTEditFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_pingtu_editFrame, ptEditFragment).commit();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        bottomRecycle.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);    //可设置水平或垂直方向
        pingTuBottomAdapter = new PingTuBottomAdapter(this);
        bottomRecycle.setAdapter(pingTuBottomAdapter);
        // An edit item opens the edit overlay; any other pick rebuilds the content list from the
        // adapter's updated selection.
        pingTuBottomAdapter.setClickListener(new PingTuBottomAdapter.ClickListener() {
            @Override
            public void clickItem(int position, boolean isEdit) {
                if (isEdit)
                    showEditFrame();
                else
                    initContentRecycle();
            }
        });
        ptAddPictureView.setClickViewListener(new PTAddPictureView.ClickViewListener() {
            @Override
            public void click() {
                addPicture();
            }
        });
        //刷新
        initContentRecycle();
        initBottomImg(pingTuBottomAdapter.state);

        // After one second the strip scrolls to the selected theme; the null check skips the
        // scroll if the bound view has been cleared by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bottomRecycle != null)
                    bottomRecycle.smoothScrollToPosition(pingTuBottomAdapter.selectThemePosition);
            }
        }, 1000);
    }

    /**
     * 初始化合照列表
     */
    private void initContentRecycle() {
        // A new adapter is created on every call because the tag, `spanCount` and `sizeType` are
        // fixed at construction. The same `selectPictureData` list is passed each time, so chosen
        // pictures carry over.
        PTBean ptBean = pingTuBottomAdapter.selectPTBean;
        rootRel.setBackgroundColor(ptBean.backColor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentRecycle.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);    //可设置水平或垂直方向
        pingTuContentAdapter = new PingTuContentAdapter(this, ptBean.ptTag,
                pingTuBottomAdapter.spanCount, pingTuBottomAdapter.sizeType);
        contentRecycle.setAdapter(pingTuContentAdapter);
        pingTuContentAdapter.setData(selectPictureData);
        pingTuContentAdapter.setSpaceType(bitmapMergeManager.getSpaceType());



        // The footer view follows the theme tag, so the footer bitmap captured on confirm matches
        // the chosen theme.
        ptBottomView.setHeaderType(ptBean.ptTag);

        // The add-picture area is sized with the same colour, column count and size type as the
        // list, so it lines up below the pictures.
        ptAddPictureView.setSize(ptBean.emptyColor, pingTuBottomAdapter.spanCount, pingTuBottomAdapter.sizeType);
        // Queues a one-shot layout pass that positions the add-picture area once the new adapter
        // has laid out.
        notifyContentRecycle();
    }

    //点击显示不同样式
    private void initBottomImg(int state) {
        // Only tab 1 (typesetting) shows the spacing toggle, and it refreshes the toggle icons
        // when shown.
        if (state == 1) {
            spaceLinear.setVisibility(View.VISIBLE);
            initSpaceImg();
        } else {
            spaceLinear.setVisibility(View.GONE);
        }
        TextView[] textViews = {themeText, typesettingText, sizeText};
        ImageView[] imageViews = {themeImg, typesettingImg, sizeImg};

        // Indices match the arrays: 0 theme, 1 typesetting, 2 size. For example, `state` 2 turns
        // `sizeText` blue and shows `sizeImg`, while the other two turn white and become
        // invisible.
        for (int i = 0; i < textViews.length; i++) {
            if (i == state) {
                textViews[i].setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
                imageViews[i].setVisibility(View.VISIBLE);
            } else {
                textViews[i].setTextColor(BaseApplication.getColorByResId(R.color.white));
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    //添加图片，关于图片只使用选中的图片集合
    private void addPicture() {
        // Opens a multi-select image gallery allowing 1 to 50 pictures, with no camera entry and
        // no preview.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(50)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(false)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each picked image becomes a `PictureBean` holding its real path and is
                        // appended, so repeated picks accumulate rather than replace. The adapter
                        // refresh and visibility update run once per picture inside the loop; the
                        // state after the last picture is what remains.
                        for (LocalMedia localMedia : result) {
                            String path = localMedia.getRealPath();
                            PictureBean pictureBean = new PictureBean();
                            pictureBean.albumPath = path;
                            selectPictureData.add(pictureBean);

                            pingTuContentAdapter.setData(selectPictureData);
                            // The add area stays visible only while the adapter still reports no
                            // picture.
                            if (!pingTuContentAdapter.isHasPicture())
                                ptAddPictureView.setVisibility(View.VISIBLE);
                            else
                                ptAddPictureView.setVisibility(View.GONE);
                            contentRecycle.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_pingtu;
    }


    @OnClick({R.id.view_title_whitetext_closeImg, R.id.view_title_whitetext_confirm, R.id.activity_pingtu_themeRel, R.id.activity_pingtu_typesettingRel,
            R.id.activity_pingtu_sizeRel, R.id.activity_pingtu_addRel, R.id.activity_pingtu_space0Img, R.id.activity_pingtu_space1Img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_title_whitetext_closeImg:
                finish();
                break;
            case R.id.view_title_whitetext_confirm:
                // Merging needs at least one picture; otherwise a toast asks the user to add
                // photos and nothing else happens.
                if (!pingTuContentAdapter.isHasPicture()) {
                    ToastUtils.showToast("请添加照片");
                    return;
                }
                progressRel.setVisibility(View.VISIBLE);

                Bitmap bitmap = null;
                Bitmap bottomBitmap = null;
                // Header and footer are captured only for a theme with a non-empty tag; otherwise
                // both bitmaps stay null and are passed as null.
                if (!TextUtils.isEmpty(pingTuBottomAdapter.selectPTBean.ptTag)) {
                    bitmap = BitmapUtil.getViewBitmap(pingTuContentAdapter.headerView);
                    bottomBitmap = BitmapUtil.getViewBitmap(ptBottomView);
                }
                // The catch only covers exceptions thrown synchronously by `mergePicture`; a
                // failure reported later arrives as a null path in the callback.
                try {
                    bitmapMergeManager.mergePicture(bitmap, bottomBitmap, pingTuContentAdapter.getData(),
                            pingTuBottomAdapter.selectPTBean, pingTuBottomAdapter.sizeType,
                            pingTuBottomAdapter.spanCount, new BitmapMergeManager.MergePictureListener() {
                                @Override
                                public void getPicturePath(String path) {
                                    // This callback may arrive off the main thread. The EXIF tag
                                    // is written there, then the UI is updated through
                                    // runOnUiThread. A null path reports a failed merge.
                                    if (path != null) {
                                        ExifUtil.writePictureExifInfo(path, "pingtu");
                                    }

                                    PingTuActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressRel.setVisibility(View.GONE);
                                            if (path == null) {
                                                ToastUtils.showToast("拼图失败");
                                                return;
                                            }
                                            ptPreviewView.show(path);
                                        }
                                    });
                                }
                            });
                } catch (Exception e) {
                    progressRel.setVisibility(View.GONE);
                    ToastUtils.showToast("拼图失败");

                }
                // Logged whenever confirm gets past the picture check, including when the merge
                // threw.
                MobclickAgent.onEvent(PingTuActivity.this, "pingtu_click");
                break;
            case R.id.activity_pingtu_themeRel:
                //显示主题
                pingTuBottomAdapter.setState(PingTuBottomAdapter.STATE_THEME);
                initBottomImg(0);
                break;
            case R.id.activity_pingtu_typesettingRel:
                //显示排版
                pingTuBottomAdapter.setState(PingTuBottomAdapter.STATE_TYPESETTING);
                initBottomImg(1);
                break;
            case R.id.activity_pingtu_sizeRel:
                //显示尺寸
                pingTuBottomAdapter.setState(PingTuBottomAdapter.STATE_SIZE);
                // The size tab also rebuilds the content list, so it picks up the adapter's
                // current size settings.
                initContentRecycle();
                initBottomImg(2);
                break;
            case R.id.activity_pingtu_addRel:
                //添加数据
                addPicture();
                break;
            case R.id.activity_pingtu_space0Img:
                //切换间距
                bitmapMergeManager.setSpaceType(1);
                initSpaceImg();
                break;
            case R.id.activity_pingtu_space1Img:
                //切换间距
                bitmapMergeManager.setSpaceType(0);
                initSpaceImg();
                break;
        }
    }

    private void initSpaceImg() {
        // The manager's type is the single source for both icons and the adapter. With type 0, the
        // first image shows its `_n` drawable and the second its `_p` drawable; with any other
        // value the pair is reversed.
        if (bitmapMergeManager.getSpaceType() == 0) {
            space0Img.setImageResource(R.drawable.pt_hasspace_select_n);
            space1Img.setImageResource(R.drawable.pt_nospace_select_p);
        } else {
            space0Img.setImageResource(R.drawable.pt_hasspace_select_p);
            space1Img.setImageResource(R.drawable.pt_nospace_select_n);
        }
        pingTuContentAdapter.setSpaceType(bitmapMergeManager.getSpaceType());
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
        // Only the head-logo event is handled: its data is cast to a `String` path and passed to
        // the edit fragment as the logo.
        switch (eventCenter.eventCode) {
            case CONSTANT.EVENT_SELECTHEADLOGO_CODE:
                String imagePath = (String) eventCenter.data;
                ptEditFragment.setLogoUrl(imagePath);
                break;
        }
    }

    public void showLogin() {
        // Created lazily and reused; the `isAdded` check keeps a second tap from showing the same
        // dialog twice.
        if (loginFragment == null) loginFragment = LoginFragment.newInstance();
        if (!loginFragment.isAdded())
            loginFragment.show(getSupportFragmentManager(), "PingTuActivity");
    }

    public void showDaKaWangPay() {
        // Same lazy creation and double-show guard as the login dialog.
        if (payFragment == null) {
            payFragment = PayFragment.newInstance();
        }
        if (!payFragment.isAdded())
            payFragment.show(getSupportFragmentManager(), "PingTuActivity");
    }

    public void showDaKaWangDialog(String loginType) {
        // Shows the pay dialog only when the user is not superpunch; otherwise nothing happens.
        if (!UserInfo.getInstance().isSuperpunch()) {
            showDaKaWangPay();
        }
    }

    /**
     * 根据列表高度调整添加图片区域
     */
    private void notifyContentRecycle() {
        // The listener removes itself on its first callback, so each call adjusts the layout once.
        // The add area starts at the list's height and takes the rest of `emptyView`; for example,
        // with `emptyView` at 1600 and the list at 1000, the top margin is 1000 and the height is
        // 600.
        contentRecycle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ptAddPictureView.getLayoutParams();
                params.setMargins(0, contentRecycle.getHeight(), 0, 0);
                params.height = emptyView.getHeight() - contentRecycle.getHeight();
                ptAddPictureView.setLayoutParams(params);
            }
        });
    }

    /**
     * 选择页面点击图片
     */
    public void clickPTPicture() {
        // Reaches into the picture fragment's view, so that fragment's view must already be
        // created.
        ptPictureFragment.albumNameImg.setImageResource(R.drawable.icon_arrow_lower);
    }

    /**
     * 显示选择图片
     */
    public void showSelectPicture() {
        // Reads the picture fragment's own selection list, not this activity's
        // `selectPictureData`, and hands that list to the content adapter.
        if (ptPictureFragment.selectPictureData == null || ptPictureFragment.selectPictureData.size() == 0) {
            ptAddPictureView.setVisibility(View.VISIBLE);
        } else {
            ptAddPictureView.setVisibility(View.GONE);
        }
        contentRecycle.setVisibility(View.VISIBLE);
        pingTuContentAdapter.setData(ptPictureFragment.selectPictureData);
    }

    /**
     * 编辑页面
     */
    public PTEditFragment ptEditFragment;

    /**
     * 显示编辑页面
     */
    public void showEditFrame() {
        // Opens the edit fragment for the currently selected theme tag before making its frame
        // visible.
        ptEditFragment.show(pingTuBottomAdapter.selectPTBean.ptTag, 0);
        editFrame.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭编辑页面
     */
    public void closeEditPage() {
        // After editing, the footer is reset for the theme, the list is redrawn and the add area
        // is re-measured, since the header content may have changed height.
        PTBean ptBean = pingTuBottomAdapter.selectPTBean;
        ptBottomView.setHeaderType(ptBean.ptTag);
        editFrame.setVisibility(View.GONE);
        pingTuContentAdapter.notifyDataSetChanged();
        notifyContentRecycle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes overlays in a fixed order: big picture frame, then picture frame, then the
        // edit page through its fragment. Only when none is visible does the default back handling
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pictureBigFrame.getVisibility() == View.VISIBLE) {
                pictureBigFrame.setVisibility(View.GONE);
                return true;
            } else if (pictureFrame.getVisibility() == View.VISIBLE) {
                pictureFrame.setVisibility(View.GONE);
                return true;
            } else if (editFrame.getVisibility() == View.VISIBLE) {
                ptEditFragment.closePage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses the login dialog on return whenever it has ever been created.
        if (loginFragment != null) loginFragment.dismiss();
    }

    /**
     * Empties the shared picture list, then rebuilds the content list so the new adapter starts
     * with no pictures.
     */
    public void clear() {
        ptAddPictureView.setVisibility(View.VISIBLE);
        selectPictureData.clear();
        initContentRecycle();
    }
}
