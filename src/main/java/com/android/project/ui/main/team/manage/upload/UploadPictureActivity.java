/*
 * Uploads a batch of pictures one at a time. The user either picks them in a selection frame or
 * the caller passes a single preset path. Each file goes to object storage through OSSCenter, and
 * its public URL is then posted to the server with location, pixel size, team and label. The
 * screen moves from the selection frame to a three-column preview grid with an upload button, then
 * to a progress overlay, then to the result fragment. The chain's first call runs on an executor
 * thread: uploadPicture leads to the storage callback, which calls requestClickLogin, whose
 * response calls uploadResult, which starts the next index. All steps share the isUploadCancel
 * flag and the uploadErrorData list, and view changes from the chain go through mHandler.
 */
package com.android.project.ui.main.team.manage.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.LocationBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OSSCenter;
import com.android.project.logger.OssConfigUtil;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.team.manage.upload.adapter.UploadImgAdapter;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ExecutorManager;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上传图片页
 *
 */
public class UploadPictureActivity extends BaseActivity {

    /**
     * Read from the intent extras. teamId and labelId are sent with every image post, and a
     * non-empty upLoadPath skips picking so that only that one file is uploaded.
     */
    public String teamId;
    public String labelId;
    public String upLoadPath;

    @BindView(R.id.activity_uploadpicture_title)
    public TextView titleText;
    @BindView(R.id.activity_uploadpicture_rightBtn)
    public Button rightBtn;
    @BindView(R.id.activity_uploadpicture_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_uploadpicture_pictureFrame)
    public FrameLayout pictureFrame;
    @BindView(R.id.activity_uploadpicture_resultFrame)
    public FrameLayout resultFrame;
    @BindView(R.id.activity_uploadpicture_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_uploadpicture_progressText)
    public TextView progressText;

    /**
     * Grid of pictures waiting to be uploaded, created with mode 0 here (the result page uses mode
     * 1). Its mData is exactly the list the upload button sends.
     */
    public UploadImgAdapter uploadImgAdapter;

    public UpSelectImgFragment upSelectImgFragment;
    public UploadResultFragment uploadResultFragment;
    /**
     * Set by the cancel button and reset at the start of each upload call. uploadPicture,
     * requestClickLogin and uploadResult each check it on entry, so callbacks still in flight
     * after cancel stop at their next step.
     */
    public boolean isUploadCancel; // 上传中取消标志

    /**
     * Replaced with a new list on every upload call, filled by uploadResult and handed to the
     * result fragment when the batch ends.
     */
    public List<PictureBean> uploadErrorData; // 上传失败数据

    /**
     * Starts the screen for a result. Only goHomePage sets RESULT_OK; leaving through close() or
     * the back key finishes without setting one, so the caller sees the default canceled result.
     */
    public static void jump(Activity activity, String teamId, String labelId, String upLoadPath, int requestCode) {
        Intent intent = new Intent(activity, UploadPictureActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("labelId", labelId);
        intent.putExtra("upLoadPath", upLoadPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_uploadpicture;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();

        teamId = getIntent().getStringExtra("teamId");
        labelId = getIntent().getStringExtra("labelId");
        upLoadPath = getIntent().getStringExtra("upLoadPath");

        // Both fragments are stored in fields that close, showSelectImg and uploadResult use
        // later. commit() only schedules the transaction, and the preset-path call to
        // selectPicture below takes the branch that never reads upSelectImgFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_uploadpicture_pictureFrame, upSelectImgFragment = new UpSelectImgFragment())
                .commit();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_uploadpicture_resultFrame, uploadResultFragment = new UploadResultFragment())
                .commit();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        uploadImgAdapter = new UploadImgAdapter(this, 0);
        recyclerView.setAdapter(uploadImgAdapter);

        // With a preset path the selection frame is hidden at once and the single picture goes
        // straight to the grid.
        if (!TextUtils.isEmpty(upLoadPath)) {
            selectPicture();
        }

        OssConfigUtil.syncData();
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.activity_uploadpicture_rightBtn, R.id.activity_uploadpicture_closeImg, R.id.activity_uploadpicture_cancelBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_uploadpicture_rightBtn: { // 确定 / 上传
                // The right button has two roles. While the selection frame is visible it confirms
                // the choice; once the frame is hidden it uploads the grid's list, or shows a
                // toast when that list is null or empty.
                if (pictureFrame.getVisibility() == View.VISIBLE) {
                    selectPicture();
                } else {
                    List<PictureBean> upLoadData = uploadImgAdapter.mData;
                    if (upLoadData != null && upLoadData.size() > 0) {
                        upload(upLoadData);
                    } else {
                        ToastUtils.showToast("请选择上传照片");
                    }
                }
                break;
            }
            case R.id.activity_uploadpicture_closeImg: { // 关闭
                close();
                break;
            }
            case R.id.activity_uploadpicture_cancelBtn: { // 取消上传
                // The flag is set before finishing so that any storage or server callback still
                // pending returns at its next check instead of touching the closed screen.
                isUploadCancel = true;
                goHomePage();
                break;
            }
        }
    }

    /**
     * 回首页
     */
    public void goHomePage() {
        // Both the cancel button and the result page's home buttons end up here, and unlike
        // close() this reports RESULT_OK to the activity that called jump.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shared by the close icon and the back key. In the selection frame with nothing picked it
     * just leaves; with some pictures picked it confirms them like the right button. In any later
     * state it finishes without a result.
     */
    private void close() {
        if (pictureFrame.getVisibility() == View.VISIBLE) {
            if (upSelectImgFragment.getSelectPictureNum() == 0) {
                finish();
            } else {
                selectPicture();
            }
        } else {
            finish();
        }
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
        // Hiding pictureFrame is what turns the right button into the upload action. The adapter
        // gets either the fragment's current selection or a one-item list built from the preset
        // path and marked as selected.
        pictureFrame.setVisibility(View.GONE);
        uploadImgAdapter.upLoadPath = upLoadPath;
        if (TextUtils.isEmpty(uploadImgAdapter.upLoadPath)) {
            uploadImgAdapter.setData(upSelectImgFragment.getSelectPicture());
        } else {
            List<PictureBean> selectData = new ArrayList<>();
            PictureBean pictureBean = new PictureBean();
            pictureBean.isSelect = true;
            pictureBean.albumPath = upLoadPath;
            selectData.add(pictureBean);
            uploadImgAdapter.setData(selectData);
        }
        rightBtn.setText("上传");
    }

    /**
     * 选择图片时显示图片选择列表条
     */
    public void showSelectImg() {
        // Reverses selectPicture. It shows the frame again and puts the current count on the
        // button, for example three picked gives 确定（3/9）.
        pictureFrame.setVisibility(View.VISIBLE);
        int albumSize = upSelectImgFragment.getSelectPictureNum();
        rightBtn.setText("确定（" + albumSize + "/9）");
    }

    /**
     * OSS上传
     *
     * @param pictureList 上传图片列表
     */
    public void upload(List<PictureBean> pictureList) {
        // The flag and the error list are reset so that a retry from the result page starts clean.
        // pictureList must be non-empty because index 0 is read at once, and the progress text
        // starts at 1 of N.
        isUploadCancel = false;
        uploadErrorData = new ArrayList<>();
        progressRel.setVisibility(View.VISIBLE);
        progressText.setText("正在上传 1/" + pictureList.size() + "张照片…");
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                uploadPicture(pictureList, 0);
            }
        });
    }

    /**
     * Each picture gets a fresh object key from OSSCenter. A success only counts if getFileUrl
     * returns something other than empty or "Error", and only then is the server post made.
     * Otherwise the picture is recorded as failed. The next index starts only from uploadResult,
     * so the files go one after another, never in parallel.
     */
    private void uploadPicture(final List<PictureBean> pictureList, final int index) {
        if (isUploadCancel) {
            return;
        }
        String localFile = pictureList.get(index).albumPath;
        final String objectKey = OSSCenter.getInstance(BaseApplication.getContext()).getObjectKey();
        Log.e("ceshi", "uploadPicture: objectKey == " + objectKey);
        OSSCenter.getInstance(BaseApplication.getContext()).uploadFileAsync(objectKey, localFile, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String downloadUrl = OSSCenter.getInstance(BaseApplication.getContext()).getFileUrl(objectKey);
                Log.e("ceshi", "onSuccess: downloadUrl == " + downloadUrl);
                if (!TextUtils.isEmpty(downloadUrl)) {
                    if ("Error".equals(downloadUrl)) {
                        // 上传失败
                        uploadResult(pictureList, index, false);
                    } else {
                        requestClickLogin(downloadUrl, pictureList, index);
                    }
                } else {
                    // 上传失败
                    uploadResult(pictureList, index, false);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 上传失败
                uploadResult(pictureList, index, false);
            }
        });
    }

    /**
     * Decides from the index whether the batch is done. With three pictures, index 2 gives 2+1 >=
     * 3 and the batch is complete, while index 0 starts index 1 straight away. Outcomes of a
     * cancelled batch are dropped.
     */
    private void uploadResult(final List<PictureBean> pictureList, final int index, boolean isSuccess) {
        Log.e("ceshi", "uploadResult: index == " + index + ", " + pictureList.size() + ", " + isSuccess + ", " + isUploadCancel);
        if (isUploadCancel) {
            return;
        }
        boolean isUploadComplete;
        if (index + 1 >= pictureList.size()) {
            isUploadComplete = true;
        } else {
            isUploadComplete = false;
            uploadPicture(pictureList, index + 1);
        }

        if (!isSuccess) {
            uploadErrorData.add(pictureList.get(index));
        }
        // This is reached from storage and network callbacks, so the view changes are posted
        // through mHandler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("ceshi", "uploadResult: index == " + index + ", " + isUploadComplete);
                // Shows how many pictures have finished. After index 0 it reads 1/N, the same as
                // the text set when the upload began.
                progressText.setText("正在上传 " + (index + 1) + "/"
                        + pictureList.size() + "张照片…");
                if (isUploadComplete) {
                    progressRel.setVisibility(View.GONE);
                    int resultType;
                    // Example: with 3 pictures and 1 failure the list size is 1, which is neither
                    // 0 nor 3, so the result type is 2 and the result page lists that one picture.
                    if (uploadErrorData.size() == 0) {
                        resultType = 0; // 全部上传成功
                    } else if (uploadErrorData.size() == pictureList.size()) {
                        resultType = 1; // 全部上传失败
                    } else {
                        resultType = 2; // 部分上传失败
                    }
                    uploadResultFragment.show(resultType, uploadErrorData);
                    resultFrame.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the form post for one uploaded picture. Its server response, success or failure,
     * always goes on to uploadResult, so the chain carries on.
     */
    private void requestClickLogin(String image, final List<PictureBean> pictureList, final int index) {
        if (isUploadCancel) {
            return;
        }
        HashMap post = new HashMap<>();
        post.put("image", image);
        LocationBean locationBean = MapAddressUtil.getTopLocation();
        String address = "";
        if (!TextUtils.isEmpty(address)) {

        } else {
            if (!TextUtils.isEmpty(LocationUtil.mFeature)) {
                address = LocationUtil.mFeature;
            }
        }
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        // The no-address placeholder text is dropped so that it is never sent as part of position.
        if (address.contains("未获取到地址")) {
            address = "";
        }
        String mapId = "";
        // When MapAddressUtil has a top location, its path and mapId replace any address taken
        // from LocationUtil.
        if (locationBean != null) {
            address = locationBean.locationPath;
            mapId = locationBean.mapId;
        }
        post.put("position", BaseWaterMarkView.getFullCity() + address);
        post.put("latiLongitude", LocationUtil.getInstance().getLatiLongitude());
        final String imagePath = pictureList.get(index).albumPath;
        // inJustDecodeBounds reads only the image header, with no pixel memory allocated. If the
        // file can't be decoded, outWidth and outHeight are -1, and those values are what gets
        // posted.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options); // 只读取图片尺寸
        int width = options.outWidth;
        int height = options.outHeight;
        Log.e("ceshi", "requestClickLogin: width == " + width + ", " + height);
        post.put("high", "" + height);
        post.put("width", "" + width);
        post.put("mapId", mapId);

        post.put("teamId", teamId);
        post.put("labelId", labelId);

        NetRequest.postFormRequest(BaseAPI.imageUpload, post, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int reqid, String ext) {

                // The post counts as a success only when a result arrives and isRequestSuccess
                // accepts its success field. Otherwise the server's message is shown as a toast
                // and the picture joins the failures.
                boolean isSuccess = false;
                if (result != null) {
                    BaseBean baseBean = (BaseBean) result;
                    if (isRequestSuccess(baseBean.success)) {
                        isSuccess = true;
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                }
                uploadResult(pictureList, index, isSuccess);
            }

            @Override
            public void onInternError(int reqid, String ext) {
                // 上传失败
                uploadResult(pictureList, index, false);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the close icon and is consumed, so the default finish does not
        // also happen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
