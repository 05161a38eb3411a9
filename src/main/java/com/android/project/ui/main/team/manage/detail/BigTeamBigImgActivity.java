/*
 * Shows team photos full screen in a ViewPager and lets the user share, save or delete the current
 * one. The caller fills the static data list and passes a start index through jump, and the page
 * listener keeps position in step with the visible page. Each action reads the item at that
 * position from the pager adapter. A deletion goes to the server and then removes the item
 * locally; when the screen is left through activityFinish, a changed list size is written back to
 * data and reported with RESULT_OK. Sharing loads the image through Glide on a background
 * executor, copies it to a temp file and starts the system share on the UI thread.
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
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 照片详情预览页 : 团队详情进入
 */
public class BigTeamBigImgActivity extends BaseActivity {
    @BindView(R.id.activity_teambigimg_viewpage)
    public ViewPager viewPager;
    @BindView(R.id.activity_teambigimg_titleRel)
    public View titleRel;
    @BindView(R.id.activity_teambigimg_bottomRel)
    public View bottomRel;
    @BindView(R.id.activity_teambigimg_title)
    public TextView titleText;
    @BindView(R.id.activity_teambigimg_progressRel)
    public RelativeLayout progressRel;
    public TeamBigImgPagerAdapter imgAdapter;
    /**
     * position is the zero-based index of the shown photo; originSize is the list size at start,
     * compared on exit to tell whether anything was deleted.
     */
    public int position,originSize;

    /**
     * Shared with the caller: it must be set before jump, because initViewsAndEvents reads its
     * size and casts it to ArrayList for the adapter.
     */
    public static List<CameraTeamImage> data;    //真实数据仓库（控制界面数据）
    /**
     * Request code for startActivityForResult, so the caller can match this screen's RESULT_OK.
     */
    public final static int request_bigteam_bigimg_page = 100;

    public static void jump(Activity mContext,int position){
        Intent intent = new Intent(mContext,BigTeamBigImgActivity.class);
        intent.putExtra("position",position);
        mContext.startActivityForResult(intent,request_bigteam_bigimg_page);
    }

    @Override
    public int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_teambigimg;
    }

    @Override
    public void initViewsAndEvents() {
        // Falls back to the field's current value, 0 on a fresh start, when no extra is present.
        position = getIntent().getIntExtra("position",position);
        originSize = data.size();
        imgAdapter = new TeamBigImgPagerAdapter(this,(ArrayList)data);
        viewPager.setAdapter(imgAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BigTeamBigImgActivity.this.position = position;
                // The title is one-based: page index 2 of five photos reads 3/5.
                titleText.setText(position + 1 + "/" + data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        titleText.setText(position + 1 + "/" + data.size());
        viewPager.setCurrentItem(position);
    }

    /**
     * Shows or hides the title and bottom bars together; returns early when the views are not
     * bound.
     */
    public void isShowBottomView() {
        if(bottomRel == null){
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

    @OnClick({R.id.activity_teambigimg_closeImg, R.id.activity_teambigimg_bottom_shareLinear, R.id.activity_teambigimg_bottom_dowmoladLinear,R.id.activity_teambigimg_bottom_deleteLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_teambigimg_closeImg:
                activityFinish();
                break;
            case R.id.activity_teambigimg_bottom_shareLinear:
                shareImg(true);
                break;
            case R.id.activity_teambigimg_bottom_dowmoladLinear:
                downloadImg();
                break;
            case R.id.activity_teambigimg_bottom_deleteLinear:
                // Asks for confirmation first and sends the request only when the dialog reports
                // isDown as true.
                DialogUtil.showDeleteItemDilaog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isDown) {
                        if (isDown) {
                            requestDeletImg();
                        }
                    }
                });
                break;
        }
    }

    private void requestDeletImg(){
        // Uses the current page's id, so position must match the page the user sees.
        String imgId = imgAdapter.data.get(position).id;
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("imageId", imgId);
        NetRequest.postFormRequest(BaseAPI.deleteImg, getParams, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int resultCode, String msg) {
                if (response != null) {
                    BaseBean baseBean = (BaseBean) response;
                    if (isRequestSuccess(baseBean.success)) {
                        // An empty list closes the screen; because the size has changed,
                        // activityFinish also sets RESULT_OK.
                        imgAdapter.data.remove(position);
                        if(imgAdapter.data.size() == 0){  //图片已经删除完，直接关闭
                            activityFinish();
                        }else {
                            imgAdapter.notifyDataSetChanged();
                            // If the last page was deleted, position now equals the size, so the
                            // title shows the new last page; deleting index 2 of three photos
                            // gives 2/2.
                            if(position < imgAdapter.data.size()){
                                titleText.setText((position + 1) + "/" + imgAdapter.data.size());
                            }else{
                                titleText.setText(imgAdapter.data.size() + "/" + imgAdapter.data.size());
                            }
                        }
                    }else {
                        // A null response is ignored; a rejected request shows the server's
                        // message.
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int resultCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * 总线事件回调
     * @param event - BUS消息
     */
    @Override
    public void subBusComming(EventCenter event) {

    }

    /**
     * Declares that this screen does not take event-bus messages, which matches the empty
     * subBusComming above.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through activityFinish so that a deletion is still reported to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void activityFinish(){
        // The list shrinks here only through deletion, so a size change means photos were removed;
        // the shortened list is then published back to data for the caller.
        if(imgAdapter.data.size() != originSize){
            data = imgAdapter.data;
            setResult(RESULT_OK);
        }
        finish();
    }



    //-----------------------------------图片分享/下载/删除----------------------------------------

    private void share(final String filePath) {
        //调用系统分享
        IntentUtils.sharePicture(this,new File(filePath),"示例应用", "com.tencent.mm");
    }

    /**
     * Saves the file at filePath under the save root, named after the last URL path segment (a URL
     * ending in /b.jpg gives b.jpg). An existing file with that name is kept, and the album is
     * notified either way.
     */
    private void download(String filePath) {
        CameraTeamImage imageBean = imgAdapter.data.get(position);
        String imageUrl = imageBean.url;
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        String savePath = CameraFileUtil.getSaveRootPath() + "/" + fileName;
        Log.e("ceshi", "click: downloadLinear == " + imageBean.url + ", " + fileName + ", " + savePath + ", " + FileUtil.isFileExists(savePath));
        if (!FileUtil.isFileExists(savePath)) {
            FileUtil.fileChannelCopy(filePath, savePath);
        }
        //刷新相册
        CameraFileUtil.notifyAlbum(this,0L,0,0,savePath);
        ToastUtils.showToast("已经保存到相册中");
    }

    private void downloadImg(){
        // The overlay stays until GlidUtil calls back; an empty path in the callback means the
        // save failed.
        progressRel.setVisibility(View.VISIBLE);
        GlidUtil.downloadPictureBitmap(imgAdapter.data.get(position).url, new GlidUtil.DownloadListener() {
            @Override
            public void download(String filePath) {
                progressRel.setVisibility(View.GONE);
                Log.e("ceshi","download: filePath = " + Thread.currentThread().getName() + ", " + filePath);
                if (!TextUtils.isEmpty(filePath)) {
                    ToastUtils.showToast("已经保存到相册中");
                } else {
                    ToastUtils.showToast("保存到相册失败");
                }
            }
        });
    }

    private String getImgPath(String url){
        // Blocks until Glide has the full-size file, so it has to run off the main thread, and
        // shareImg calls it from the executor. Returns an empty string on failure, which the
        // caller checks.
        FutureTarget<File> target = Glide.with(this).load(url).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
        try {
            File file = target.get();
            return file.getAbsolutePath();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void shareImg(boolean isShare){
        // The blocking load and the file copy run on the shared executor; UI changes are posted
        // back with runOnUiThread.
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // position is read when the task starts, so swiping to another page afterwards
                // does not change which photo is used.
                CameraTeamImage imageBean = imgAdapter.data.get(position);
                String fileGlidePath  = getImgPath(imageBean.url);
                if (TextUtils.isEmpty(fileGlidePath)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressRel.setVisibility(View.GONE);
                            ToastUtils.showToast("图片获取失败");
                        }
                    });
                    return;
                }

                // Named by the current time in milliseconds, so repeated shares write distinct
                // temp files.
                final String finalSharePath =  FileUtil.getTempPath() + "/" + System.currentTimeMillis() + ".png";
                FileUtil.fileChannelCopy(fileGlidePath,finalSharePath);
                Log.e("ceshi", "onClick: sharePath == " + finalSharePath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // isShare picks the share or the save path; the progress overlay is hidden
                        // after either one.
                        if(isShare){
                            share(finalSharePath);
                        }else {
                            download(finalSharePath);
                        }
                        progressRel.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
