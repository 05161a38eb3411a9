/*
 * Shows the album items saved in the local database in a three-column grid, with a banner ad above
 * it, and lets the user pick items to delete or export. The adapter's isEdit flag and editType
 * decide which mode is on screen. Each click handler first changes that state or an item's
 * isSelect flag, then calls notifyUI, which sets the visibility of the toolbar, buttons and
 * counter from it. Delete and export run on a worker thread behind a progress dialog and post back
 * to mHandler to refresh. Tapping an image outside edit mode opens the preview screen, and the
 * list it returns replaces the current one.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.preview.adapter.AlbumAdapter;
import com.android.project.util.DialogUtil;
import com.android.project.util.Dimens;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.TTAdManagerHolder;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AlbumAdapter.ItemClickListener so the adapter sends taps inside a grid cell to
 * onClick(View, int).
 */
public class AlbumActivity extends BaseActivity implements AlbumAdapter.ItemClickListener {
    @BindView(R.id.activity_album_outputText)
    public TextView outputText;
    @BindView(R.id.activity_album_editText)
    public TextView editText;
    @BindView(R.id.activity_album_bannerRel)
    public RelativeLayout mExpressContainer;
    @BindView(R.id.activity_album_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_album_deleteRel)
    public RelativeLayout deleteRel;
    @BindView(R.id.activity_album_deleteBtn)
    public Button deleteBtn;
    @BindView(R.id.activity_album_outputBtn)
    public Button outputBtn;
    @BindView(R.id.activity_album_selectIcon)
    public ImageView selectIcon;
    @BindView(R.id.activity_album_selectNum)
    public TextView selectNum;
    @BindView(R.id.activity_album_empty)
    public View emptyView;
    @BindView(R.id.activity_album_selectAll)
    public LinearLayout selectAll;
    /**
     * Built once in initView over aLbumBeans; onActivityResult gives it a replacement list through
     * setData, so the adapter and the activity must keep the same list.
     */
    public AlbumAdapter mAlbumAdapter;
    /**
     * Album items; each item's isSelect flag is the selection that the counter, delete and export
     * read. It is null until initViewsAndEvents loads it.
     */
    public List<ALbumBean> aLbumBeans;
    /**
     * Set by the select-all toggle; while true, the counter shows the full list size instead of
     * counting flags.
     */
    public boolean isAllSelect;
    /**
     * Last count shown in selectNum; notifyUI resets it to 0 before it is computed again.
     */
    public int selectSize;
    public TTAdNative mTTAdNative;
    /**
     * The banner ad that is currently loaded, kept so onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Request code for PreviewActivity; onActivityResult acts only on results that carry it.
     */
    public static final int into_preview_code = 1000;
    //mode  0-删除  1-导出
    public int editType;
    public static final int EDITTYPE_DELETE = 0;
    public static final int EDITTYPE_OUTPUT = 1;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_album;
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
        // Order matters: aLbumBeans must be loaded before initView builds the adapter over it, and
        // mTTAdNative must exist before loadBannerAd uses it.
        initCommonWindow();
        aLbumBeans = DBALbumUtil.getAlbumData();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        loadBannerAd("YOUR_BANNER_CODE_ID");
        initView();
    }

    private void initView() {
        MobclickAgent.onEvent(this, "camera_page", "AlbumActivity");
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle(getString(R.string.album));
        mAlbumAdapter = new AlbumAdapter(this, aLbumBeans);
        mAlbumAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAlbumAdapter);
        // Called last because notifyUI reads mAlbumAdapter.isEdit, which needs the adapter built
        // above.
        notifyUI();
    }

    public static void jump(Context context) {
        context.startActivity(new Intent(context, AlbumActivity.class));
    }

    //加载banner广告
    private void loadBannerAd(String codeId) {
        int width = ScreenUtils.getWidth();
        int height = ScreenUtils.getHeight();
        // Requests one banner sized to the full screen width by 50dp converted to pixels, with
        // deep links allowed and the preload load type.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, Dimens.dpToPxInt(this, 50))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ceshi", "onError: " + "code = " + code + ", " + message);
                // On a load error the container is emptied so no earlier banner stays on screen.
                mExpressContainer.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first returned ad is used; a null first element ends the load without
                // showing anything.
                if (ads.get(0) == null) {
                    return;
                }
                mTTAd = ads.get(0);
                // Carousel interval in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() so the render-success callback that inserts
                // the view is already in place.
                bindAdListener(mTTAd);
                mTTAd.render();
            }

        });
    }

    /**
     * Sets the render, dislike and, for download ads only, download callbacks; of these, only
     * render success and dislike change the UI.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Replaces whatever the container held with the rendered ad view.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: download-type interaction
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(AlbumActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason removes the banner from the container.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Rebuilds every visibility, label and the counter from aLbumBeans, mAlbumAdapter.isEdit and
     * editType; callers change that state first and then call this.
     */
    private void notifyUI() {
        // Reset here so a null or empty list leaves the count at zero; notifySelectIcon sets it
        // again when there are items.
        selectSize = 0;
        // A null or empty list shows only the empty view and drops select-all.
        if (aLbumBeans == null || aLbumBeans.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            isAllSelect = false;
            deleteRel.setVisibility(View.GONE);
            outputText.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
        } else {
            outputText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Edit mode: both toggles show the cancel label and the bottom bar and both buttons
            // are shown, then the next branch hides the pair that belongs to the other mode.
            if (mAlbumAdapter.isEdit) {
                outputText.setText("取消");
                editText.setText("取消");
                deleteRel.setVisibility(View.VISIBLE);
                selectAll.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
                outputBtn.setVisibility(View.VISIBLE);
                // Export mode keeps outputText and outputBtn; delete mode keeps editText and
                // deleteBtn.
                if (editType == EDITTYPE_OUTPUT) {
                    editText.setVisibility(View.GONE);
                    deleteBtn.setVisibility(View.GONE);
                } else if (editType == EDITTYPE_DELETE) {
                    outputText.setVisibility(View.GONE);
                    outputBtn.setVisibility(View.GONE);
                }
                // Redraws the grid so each cell shows its current selection state.
                mAlbumAdapter.notifyDataSetChanged();
            } else {
                // Leaving edit mode drops select-all and clears the adapter's per-item edit state.
                isAllSelect = false;
                deleteRel.setVisibility(View.GONE);
                outputText.setText("导出");
                editText.setText("编辑");
                mAlbumAdapter.clearEdit();
            }
            notifySelectIcon();
        }
    }


    private void notifySelectIcon() {
        // Example: with 6 items and 2 flagged, the counter shows 2 when isAllSelect is false and 6
        // when it is true, without reading the flags.
        if (isAllSelect) {
            selectSize = aLbumBeans.size();
            selectNum.setText(selectSize + "");
            selectIcon.setBackgroundResource(R.drawable.icon_select);
        } else {
            selectIcon.setBackgroundResource(R.drawable.icon_unselect);
            selectSize = getSelectItemSize();
            selectNum.setText(selectSize + "");
        }
    }

    private int getSelectItemSize() {
        // A null list counts as zero selected.
        if (aLbumBeans == null)
            return 0;
        int num = 0;
        for (int i = 0; i < aLbumBeans.size(); i++) {
            if (aLbumBeans.get(i).isSelect)
                num++;
        }
        return num;
    }

    private void selectAllData() {
        // Copies isAllSelect into every item, so turning select-all off also clears single picks.
        for (int i = 0; i < aLbumBeans.size(); i++) {
            aLbumBeans.get(i).isSelect = isAllSelect;
        }
    }

    /**
     * Runs on the worker thread started from the delete dialog. For each flagged item it removes
     * the database row, deletes the file, updates the media store for that path and collects the
     * item.
     */
    private void deleteData() {
        final List<ALbumBean> list = new ArrayList<>();
        for (int i = 0; i < aLbumBeans.size(); i++) {
            if (aLbumBeans.get(i).isSelect) {
                DBALbumUtil.deleteItem(aLbumBeans.get(i));
                FileUtil.deleteFile(aLbumBeans.get(i).albumPath);
                FileUtil.updateMediaStore(aLbumBeans.get(i).albumPath);
                list.add(aLbumBeans.get(i));
            }
        }
        // The list trim and the exit from edit mode are posted to mHandler. The caller posts its
        // notifyUI runnable after this returns, so that refresh sees the shorter list with edit
        // mode off. Example: [A*, B, C*] leaves [B].
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                aLbumBeans.removeAll(list);
                mAlbumAdapter.isEdit = false;
            }
        });
    }

    /**
     * Runs on the worker thread started from the export dialog and handles only flagged items
     * whose type is 0; other types are passed over.
     */
    private void outputData() {
        for (int i = 0; i < aLbumBeans.size(); i++) {
            if (aLbumBeans.get(i).isSelect) {
                if (aLbumBeans.get(i).type == 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(aLbumBeans.get(i).albumPath);
                    // A file that cannot be decoded gives a null bitmap and is skipped.
                    if (bitmap == null) {
                        continue;
                    }
                    //重新命名输出到相册
                    String path = "";
                    // On Android 11 the image is written with saveImageToGallery under the name
                    // from getRandomOriginPngName; otherwise saveBitmap writes it to the path from
                    // getSystemCameraOriginPath.
                    if (PhoneUtil.isAndroid11()) {
                        path = FileUtil.saveImageToGallery(bitmap, CameraFileUtil.getRandomOriginPngName(null));
                    } else {
                        path = FileUtil.saveBitmap(bitmap, CameraFileUtil.getSystemCameraOriginPath(null));
                    }
                    // Width and height are read here, before recycle() on the next line frees the
                    // bitmap.
                    CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0, bitmap.getWidth(), bitmap.getHeight(), path);
                    bitmap.recycle();
                    try {
                        // Pauses one second for each exported image, so exporting n images takes
                        // at least n seconds.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interruption ends the worker with an unchecked exception.
                        throw new RuntimeException(e);
                    }
                }

            }
        }
    }

    /**
     * Handles the five bound controls; the Butter Knife binding sends their clicks here.
     */
    @OnClick({R.id.activity_album_outputText, R.id.activity_album_editText, R.id.activity_album_deleteBtn, R.id.activity_album_outputBtn, R.id.activity_album_selectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_album_outputText: {
                //导出
                editType = EDITTYPE_OUTPUT;
                mAlbumAdapter.isEdit = !mAlbumAdapter.isEdit;
                notifyUI();
            }
            break;
            case R.id.activity_album_editText: {
                //编辑
                editType = EDITTYPE_DELETE;
                mAlbumAdapter.isEdit = !mAlbumAdapter.isEdit;
                notifyUI();
            }
            break;
            case R.id.activity_album_selectAll: {
                // Toggles select-all, writes it into every item, then refreshes the counter and
                // icon.
                isAllSelect = !isAllSelect;
                selectAllData();
                notifyUI();
            }
            break;
            case R.id.activity_album_deleteBtn: {
                DialogUtil.showDeleteDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isYes) {
                        // Only a confirmed dialog starts the work, and the progress dialog stays
                        // up until the worker posts back.
                        if (isYes) {
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    MobclickAgent.onEvent(AlbumActivity.this, "preview_click", "album_deleteSelectItem");
                                    // deleteData posts its own list update first, so the runnable
                                    // posted next runs after it.
                                    deleteData();
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.cancel();
                                            notifyUI();
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                });
            }
            break;
            case R.id.activity_album_outputBtn: {
                DialogUtil.showOutputDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isYes) {
                        if (isYes) {
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    outputData();
                                    // Flips the adapter's edit flag from the worker thread; the
                                    // posted runnable then clears the adapter's edit state and
                                    // rebuilds the UI.
                                    mAlbumAdapter.isEdit = !mAlbumAdapter.isEdit;
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.cancel();
                                            mAlbumAdapter.clearEdit();
                                            notifyUI();
                                            ToastUtils.showToast("导出成功");
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                });
            }
            break;
            default: {
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ad loader and destroys the loaded banner ad, so both are released with the
        // activity.
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }

    /**
     * Adapter callback for taps inside a grid cell; position indexes aLbumBeans.
     */
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_album_deleteIcon: {
                // Toggling a single item clears select-all, so the counter goes back to counting
                // flags. Example: with all 4 selected, unticking one shows 3.
                isAllSelect = false;
                aLbumBeans.get(position).isSelect = !aLbumBeans.get(position).isSelect;
                notifyUI();
            }
            break;
            case R.id.item_album_image: {
                //当前是否为编辑状态
                if (mAlbumAdapter.isEdit) {
                    return;
                } else {
                    // The cast needs aLbumBeans to be an ArrayList at runtime; the preview
                    // receives the whole list, the tapped position and request code 1000.
                    PreviewActivity.jump(this, (ArrayList<ALbumBean>) aLbumBeans, position, mAlbumAdapter.isEdit, into_preview_code);
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result with this request code resets select-all, whatever its resultCode. If an
        // intent came back, its "aLbumBeans" extra becomes both the activity list and the adapter
        // data before the refresh.
        if (requestCode == into_preview_code) {
            isAllSelect = false;
            if (data != null) {
                aLbumBeans = (List<ALbumBean>) data.getSerializableExtra("aLbumBeans");
                mAlbumAdapter.setData((ArrayList<ALbumBean>) aLbumBeans);
            }
            notifyUI();
        }
    }
}
