/*
 * Shows a full-screen pager over a list of team images passed in the intent. It opens at a given
 * index and shows an "n/total" title. The bottom bar acts on the image at currentPosition: it can
 * delete the image on the server and from the pager's list, share it, save it to the album, or
 * open a map from a fixed address or from the image's own coordinates. Sharing copies Glide's
 * cached original to a temp file on a background executor, then returns to the UI thread to
 * finish. On close or back, activityFinish returns the remaining list and dataPosition to the
 * caller, but only if the count changed since launch.
 */
package com.android.project.ui.main.team.manage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.TeamBigImgPagerAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.ExecutorManager;
import com.android.project.util.GlidUtil;
import com.android.project.util.IntentUtils;
import com.android.project.util.MapUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class TeamBigImgActivity extends BaseActivity {
    /**
     * Request code that jump uses to start this screen for a result.
     */
    public static final int request_bigimg_page = 100;
    public TeamBigImgPagerAdapter imgAdapter;
    /**
     * dataPosition is only passed back in the result intent. currentPosition is the page that
     * every bottom-bar action works on.
     */
    public int dataPosition, currentPosition;
    /**
     * The list size at launch. activityFinish compares against it to decide whether to send a
     * result.
     */
    public int originSize;
    /**
     * When an address is present, the location button opens it instead of the image's own
     * coordinates.
     */
    public String address;

    @BindView(R.id.activity_teambigimg_viewpage)
    public ViewPager viewPager;

    @BindView(R.id.activity_teambigimg_title)
    public TextView titleText;

    @BindView(R.id.activity_teambigimg_bottomRel)
    public View bottomRel;

    @BindView(R.id.activity_teambigimg_titleRel)
    public View titleRel;

    @BindView(R.id.activity_teambigimg_progressRel)
    public RelativeLayout progressRel;

    @BindView(R.id.activity_teambigimg_bottom_positionLinear)
    public View positionLinear;

    @Override
    public int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_teambigimg;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        ArrayList<CameraTeamImage> data = (ArrayList<CameraTeamImage>) getIntent().getSerializableExtra("data");
        // If an extra is missing, it falls back to the field's current value, which is 0.
        dataPosition = getIntent().getIntExtra("dataPosition", dataPosition);
        currentPosition = getIntent().getIntExtra("currentPosition", currentPosition);
        address = getIntent().getStringExtra("address");
        // The location button is shown only when an address was passed in.
        if(address == null) {
            positionLinear.setVisibility(View.GONE);
        } else {
            positionLinear.setVisibility(View.VISIBLE);
        }
        originSize = data.size();
        Log.e("ceshi", "initViewsAndEvents: "+data.size());
        imgAdapter = new TeamBigImgPagerAdapter(this, data);
        viewPager.setAdapter(imgAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The title is 1-based, so page 0 of 5 shows "1/5".
                titleText.setText((position + 1) + "/" + data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        titleText.setText((currentPosition + 1) + "/" + data.size());
        // Called after the adapter is set, so the pager opens on the requested image.
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * Shows or hides the bottom bar and the title bar together, based on the bottom bar's current
     * visibility. It returns quietly when bottomRel is null.
     */
    public void isShowBottomView() {
        if (bottomRel == null) {
            return;
        }
        if (bottomRel.getVisibility() == View.VISIBLE) {
            bottomRel.setVisibility(View.GONE);
            titleRel.setVisibility(View.GONE);
        } else {
            bottomRel.setVisibility(View.VISIBLE);
            titleRel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.activity_teambigimg_bottom_deleteLinear, R.id.activity_teambigimg_bottom_shareLinear,
            R.id.activity_teambigimg_bottom_dowmoladLinear, R.id.activity_teambigimg_closeImg,
    R.id.activity_teambigimg_bottom_positionLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_teambigimg_bottom_deleteLinear:
                // The image is deleted only after the user confirms in the dialog.
                DialogUtil.showDeleteItemDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean determine) {
                        if (determine) {
                            requestDeletImg();
                        }
                    }
                });
                break;
            case R.id.activity_teambigimg_bottom_shareLinear:
                shareImg(true);
                break;
            case R.id.activity_teambigimg_bottom_dowmoladLinear:
                downloadImg();
                break;
            case R.id.activity_teambigimg_closeImg:
                activityFinish();
                break;
            case R.id.activity_teambigimg_bottom_positionLinear:
                if(address != null) {
                    MapUtil.jumpMap(this, address);
                } else {
                    // Falls back to the image's latiLongitude, split on commas. The first part is
                    // passed as latitude and the second as longitude, so "30.5,114.3" gives 30.5
                    // and 114.3.
                    CameraTeamImage item = imgAdapter.data.get(currentPosition);
                    if(item != null && !TextUtils.isEmpty(item.latiLongitude)) {
                        String [] latlng =  item.latiLongitude.split(",");
                        MapUtil.jumpMap(this, latlng[0], latlng[1], "");
                    } else {
                        ToastUtils.showToast("未获取到地址信息");
                    }
                }
                break;
        }
    }

    private void downloadImg() {
        // The callback hides the overlay whether or not the save worked. An empty path is reported
        // as a failure.
        progressRel.setVisibility(View.VISIBLE);
        GlidUtil.downloadPictureBitmap(imgAdapter.data.get(currentPosition).url, new GlidUtil.DownloadListener() {
            @Override
            public void download(String saveFilePath) {
                progressRel.setVisibility(View.GONE);
                Log.e("ceshi", "download: filePath = " + Thread.currentThread().getName() + ", " + saveFilePath);
                if (!TextUtils.isEmpty(saveFilePath)) {
                    ToastUtils.showToast("已经保存到相册中");
                } else {
                    ToastUtils.showToast("保存到相册失败");
                }
            }
        });
    }

    /**
     * Saves the temp copy under CameraFileUtil's save root, named after the last segment of the
     * URL, so ".../img/abc.jpg" becomes "abc.jpg". An existing file is not overwritten, but the
     * album is notified either way.
     */
    private void download(String sharePath) {
        CameraTeamImage item = imgAdapter.data.get(currentPosition);
        String tempName = item.url.substring(item.url.lastIndexOf("/") + 1);
        String downPath = CameraFileUtil.getSaveRootPath() + "/" + tempName;
        Log.e("ceshi", "click: downloadLinear == " + item.url + ", " + tempName + ", " + downPath + ", " + FileUtil.isFileExists(downPath));
        if (!FileUtil.isFileExists(downPath)) {
            FileUtil.fileChannelCopy(sharePath, downPath);
        }
        CameraFileUtil.notifyAlbum(TeamBigImgActivity.this, 0, 0, 0, downPath);
        ToastUtils.showToast("已经保存到相册中");
    }

    private void share(String sharePath) {
        // Shares the temp copy, limited to the package given as the last argument.
        IntentUtils.sharePicture(TeamBigImgActivity.this, new File(sharePath), "工作蜂", "com.tencent.mm");
    }

    private void shareImg(boolean isShare) {
        // Runs on the executor because getImgPath blocks until Glide has the file.
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // currentPosition is read when the task runs, so it names the page shown at that
                // moment.
                CameraTeamImage item = imgAdapter.data.get(currentPosition);
                String path = getImgPath(item.url);
                if (TextUtils.isEmpty(path)) {
                    TeamBigImgActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressRel.setVisibility(View.GONE);
                            ToastUtils.showToast("图片加载失败");
                        }
                    });
                    return;
                }
                // The timestamped name gives each share its own temp file, copied from Glide's
                // cache, so the cache file itself is never handed to another app.
                String sharePath = FileUtil.getTempPath() + "/" + System.currentTimeMillis() + ".png";
                FileUtil.fileChannelCopy(path, sharePath);
                Log.e("ceshi", "onClick: sharePath == " + sharePath);
                TeamBigImgActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShare) {
                            share(sharePath);
                        } else {
                            download(sharePath);
                        }
                        progressRel.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Blocks until Glide has the original-size file and returns its absolute path. It returns an
     * empty string if the download fails or the wait is interrupted. Because get() blocks,
     * shareImg calls it only from its background executor.
     */
    private String getImgPath(String path) {
        FutureTarget<File> future = Glide.with(this)
                .load(path)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        File cacheFile = null;
        try {
            cacheFile = future.get();

            return cacheFile.getAbsolutePath();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void requestDeletImg() {
        String id = imgAdapter.data.get(currentPosition).id;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("imageId", id);

        NetRequest.postFormRequest(BaseAPI.deleteImg, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object clazz, int how, String json) {
                if (clazz == null) {
                    return;
                }
                BaseBean bean = (BaseBean) clazz;
                if (!isRequestSuccess(bean.success)) {
                    ToastUtils.showToast(bean.message);
                    return;
                }
                // The image is removed by index only after the server confirms. If it was the last
                // page, currentPosition now equals the size and the title clamps to size/size:
                // deleting the 5th of 5 shows "4/4", and deleting the 2nd of 5 shows "2/4".
                imgAdapter.data.remove(currentPosition);
                if (imgAdapter.data.size() == 0) {
                    // Deleting the last remaining image closes the screen. Because the size now
                    // differs from originSize, the empty list is returned.
                    activityFinish();
                } else {
                    imgAdapter.notifyDataSetChanged();
                    if (currentPosition < imgAdapter.data.size()) {
                        titleText.setText((currentPosition + 1) + "/" + imgAdapter.data.size());
                    } else {
                        titleText.setText(imgAdapter.data.size() + "/" + imgAdapter.data.size());
                    }
                }
            }

            @Override
            public void onInternError(int how, String json) {
                ToastUtils.showToast(json);
            }
        });
    }

    private void activityFinish() {
        // A result is sent only when the count changed. With an unchanged list, the screen closes
        // without setting a result, so the caller gets the platform default of RESULT_CANCELED.
        if (imgAdapter.data.size() != originSize) {
            Intent intent = new Intent();
            intent.putExtra("dataPosition", dataPosition);
            intent.putExtra("data", imgAdapter.data);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Back goes through activityFinish so deletions are reported,
        // and returning true consumes the key.
        if (keyCode == 4) {//表示返回键
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * address may be null, which hides the location button on this screen.
     */
    public static void jump(Activity activity, ArrayList<CameraTeamImage> data, int dataPosition, int currentPosition, String address) {
        Intent intent = new Intent(activity, TeamBigImgActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("dataPosition", dataPosition);
        intent.putExtra("currentPosition", currentPosition);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, request_bigimg_page);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
