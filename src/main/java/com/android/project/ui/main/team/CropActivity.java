/*
 * Lets the user pick an image from the album or take one with the camera, crop it in a
 * ClipViewLayout, and deliver the result along one of three routes set by the CropBean in the
 * intent. A non-empty waterMarkTag saves a PNG and records its path for that watermark. resultType
 * 1 stores the crop as the upload QR code image. Any other case uploads it to object storage and
 * posts its URL to the portrait or team-logo API. Work after cropping runs on an executor thread,
 * UI steps return through mHandler, and every exit goes through finishActivity.
 */
package com.android.project.ui.main.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OSSCenter;
import com.android.project.logger.OssConfigUtil;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.ClipViewLayout;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil;
import com.android.project.ui.main.watermark.util.CustomeContentUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.XiaoDianDataUtil;
import com.android.project.ui.util.PhotoFromPhotoAlbum;
import com.android.project.util.ExecutorManager;
import com.android.project.util.PermissionUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;

public class CropActivity extends BaseActivity {

    @BindView(R.id.activity_crop_clipViewLayout)
    public ClipViewLayout clipViewLayout;
    @BindView(R.id.activity_crop_progressRel)
    public RelativeLayout progressRel;

    /**
     * Request codes tell onActivityResult which picker returned; REQUEST_CROPPAGE_CODE is the code
     * jump uses when starting this page.
     */
    public static final int request_camera_code = 900;
    public static final int request_album_code = 901;
    public static final int REQUEST_CROPPAGE_CODE = 1000;

    /**
     * Output target handed to the camera; below Android N getCameraPath reads the file path back
     * from it.
     */
    public Uri uri;
    public File cameraSavePath;
    /**
     * Set only when a picker returns RESULT_OK; onResume treats it being empty as the user leaving
     * the picker without an image.
     */
    public String picturePath = null;
    public CropBean cropBean;

    @Override
    public int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_crop;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * True from initViewsAndEvents until the first onResume, so the resume right after a picker is
     * launched does not close the page.
     */
    public boolean isInit;
    @Override
    public void initViewsAndEvents() {
        isInit = true;
        cropBean = (CropBean) getIntent().getSerializableExtra("cropBean");

        // pictureType 0 opens the album and 1 the camera; any other value opens neither, and the
        // page waits with no image.
        if(cropBean.pictureType == 0){
            openAlbum();
        } else if(cropBean.pictureType == 1){
            openCamera();
        }

        OssConfigUtil.syncData();
    }

    @Override
    public void handleMessage(Message msg) {

    }


    @OnClick({R.id.activity_crop_back,R.id.activity_crop_sure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_crop_back:{
                finishActivity();
                break;
            }
            case R.id.activity_crop_sure:{

                // A null bitmap leaves the page as it is, with no progress dialog shown.
                final Bitmap bitmap = clipViewLayout.clip();
                if(bitmap == null){
                    return;
                }

                progressDialogShow();

                ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The watermark route returns early, so resultType and the upload are only
                        // considered when waterMarkTag is empty.
                        if(!TextUtils.isEmpty(cropBean.waterMarkTag)){
                            String iconPath = FileUtil.savePictureBitmapPng(bitmap,System.currentTimeMillis()+".png");

                            // These three tags store the icon path in XiaoDianDataUtil. Brother
                            // stores it as a QR code path, keyed by tag plus the team id when a
                            // team is selected. Any other tag saves the file but records no path.
                            if(cropBean.waterMarkTag.equals("Promotion") || cropBean.waterMarkTag.equals("Copyright") || cropBean.waterMarkTag.equals("Shops")){

                                XiaoDianDataUtil.setIconPath(cropBean.waterMarkTag,iconPath);
                            }else if(cropBean.waterMarkTag.equals("Brother")){
                                TeamMarkBean.Content teamInfo = WMTeamDataUtil.instance().getSelectContent();
                                if(teamInfo != null){
                                    CustomeContentUtil.setQRCodePath(cropBean.waterMarkTag+teamInfo.id,iconPath);
                                }else{
                                    CustomeContentUtil.setQRCodePath(cropBean.waterMarkTag,iconPath);
                                }
                            }

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDismiss();
                                    finishActivity();
                                }
                            });

                            return;
                        }

                        // The old QR path is read before it is overwritten so its file can still
                        // be deleted; the new path is stored and the select position set to 1.
                        if(cropBean.resultType == 1){

                            String photopath = FileUtil.saveBitmap(bitmap, CameraFileUtil.getSystemCameraPath(null));
                            String tempPath = QRCodeSetUtil.getUploadQRCodePath();
                            QRCodeSetUtil.setUploadQRCodePath(photopath);
                            QRCodeSetUtil.setSelectPosition(1);
                            FileUtil.deleteFile(tempPath);

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDismiss();
                                    finishActivity();
                                }
                            });

                        }else{

                            String photopath = FileUtil.saveTempBitmap(bitmap, System.currentTimeMillis()+".png");
                            // Kept final so onSuccess can build the download URL for the same
                            // object.
                            final String objectKey = OSSCenter.getInstance(CropActivity.this).getObjectKey();
                            OSSCenter.getInstance(CropActivity.this).uploadFileAsync(objectKey, photopath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {

                                    // On failure the page stays open, so once the dialog closes
                                    // the user can press confirm again.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDismiss();
                                            ToastUtils.showToast("照片上传失败，请重新上传");
                                        }
                                    });
                                }

                                @Override
                                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                    // The progress dialog stays up here; requestClickLogin
                                    // dismisses it when the API answers.
                                    String downloadUrl = OSSCenter.getInstance(CropActivity.this).getFileUrl(objectKey);
                                    requestClickLogin(downloadUrl);
                                }
                            });
                        }
                    }
                });

                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, returning with no picture path means the picker was cancelled or
        // gave nothing, so the page closes; with a picture it stays for cropping.
        if(!isInit && TextUtils.isEmpty(picturePath)){
            finishActivity();
            return;
        }

        if(isInit){
            isInit = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker leaves picturePath unchanged, so the following onResume closes the
        // page unless an image was set earlier.
        if(resultCode == RESULT_OK){
            if (requestCode == request_camera_code) {
                picturePath = getCameraPath();
                clipViewLayout.setImageSrc(picturePath);
            }else if(requestCode == request_album_code){
                picturePath = getAlbumPath(data);
                clipViewLayout.setImageSrc(picturePath);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开相册
     */
    public void openAlbum() {

        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for images that can be opened as
        // streams.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, request_album_code);
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Each shot gets a new file named by the current time in the cache temp folder.
        cameraSavePath = new File(CONSTANT.cacheTemp+"/"+System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //7.0及以上的适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(this, "com.camera.dakaxiangji.fileProvider", cameraSavePath);
            // From Android N, file Uris cannot be handed to other apps, so a FileProvider content
            // Uri is used and a read grant is added for the camera app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, request_camera_code);
    }

    /**
     * Mirrors openCamera: on N and above the Uri is a content Uri, so the saved File gives the
     * path; below N the file Uri's encoded path is the file path.
     */
    public String getCameraPath(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            return String.valueOf(cameraSavePath);
        }else{
            return  uri.getEncodedPath();
        }
    }

    /**
     * 获取相册的路径
     *
     * @param data 相册的Intent
     * @return 返回相册的真实路径
     */
    public String getAlbumPath(Intent data) {
        // Turns the returned content Uri into a file path through PhotoFromPhotoAlbum, since
        // ClipViewLayout.setImageSrc takes a path.
        return PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
    }

    /**
     * With no teamId the URL goes to the portrait API as portrait; otherwise it goes to the
     * team-logo API as logoUrl together with teamId. A successful reply updates the logged-in user
     * from the LogonBean content or sets the cached team's logoUrl, then closes the page. An
     * unsuccessful reply shows its message and keeps the page open.
     */
    private void requestClickLogin(final String downloadUrl){

        HashMap<String, String> params = new HashMap<>();
        String api = BaseAPI.portrait;

        if(cropBean.teamId == null){
            params.put("portrait", downloadUrl);
        }else{
            api = BaseAPI.teamLogo;
            params.put("logoUrl", downloadUrl);
            params.put("teamId", cropBean.teamId);
        }

        NetRequest.postFormRequest(api, params, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                progressDismiss();
                // A null response just closes the dialog; no toast is shown and the page stays.
                BaseBean logonBean = (BaseBean) o;
                if (logonBean != null) {

                    if(isRequestSuccess(logonBean.success)){

                        if(cropBean.teamId == null){
                            LogonBean bean = (LogonBean) logonBean;
                            UserInfo.getInstance().updateLoginUser(bean.content);

                        }else{
                            TeamDataUtil.initance().content.logoUrl = downloadUrl;
                        }

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                finishActivity();
                            }
                        });
                        return;
                    }
                    ToastUtils.showToast(logonBean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                progressDismiss();
                ToastUtils.showToast(s);
            }
        });
    }

    /**
     * Posts EVENT_SELECTPICTURE_CODE on the default EventBus before finishing, so listeners are
     * told on every exit, whether or not a picture was saved.
     */
    private void finishActivity(){
        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_SELECTPICTURE_CODE));
        finish();
    }

    /**
     * Starts the page only after write-storage permission is granted; if it is refused nothing
     * happens. The CropBean travels as a serializable extra named cropBean, which
     * initViewsAndEvents reads back.
     */
    public static void jump(final FragmentActivity activity, final CropBean cropBean){

        PermissionUtil.checkWriteStoragePermission(activity, new PermissionUtil.CallLisenter() {
            @Override
            public void onCall(boolean isPermission) {
                if(isPermission){
                    Intent intent = new Intent(activity, CropActivity.class);
                    intent.putExtra("cropBean",cropBean);
                    activity.startActivityForResult(intent,REQUEST_CROPPAGE_CODE);
                }
            }
        });

    }

    @Override
    public void subBusComming(EventCenter eventType) {

    }

}
