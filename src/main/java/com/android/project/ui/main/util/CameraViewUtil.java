/*
 * Extends CameraListener to receive camera events, and acts as a frame processor once
 * setCameraView registers it. A picture is taken from the preview stream: process copies one NV21
 * frame while isTakePicture is set. On the private HandlerThread, that frame becomes a mutable
 * ARGB bitmap and is handed to mergePicture. mergePicture rotates the bitmap, and may mirror and
 * rescale it, based on the fragment's watermark angle and MyCameraX state, then saves it and
 * queues watermark composition on the shared executor. setCameraView must run before any method
 * that touches cameraView. albumkId is shared between takePicture, the watermark task and
 * setCustomFileName.
 */
package com.android.project.ui.main.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.ui.main.CameraFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.ExecutorManager;
import com.android.project.util.ScreenUtils;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.MyCameraX;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相机的操作实现
 */

public class CameraViewUtil extends CameraListener implements FrameProcessor {
    public static final String TAG = "CameraViewUtil";
    /**
     * Set only by setCameraView; every capture, video and size method dereferences it, so calling
     * them earlier throws NullPointerException.
     */
    public CameraView cameraView;
    /**
     * Display-compensated rotation of camera 0, computed once in the constructor, so it does not
     * follow later display rotations.
     */
    public int cameraAngle;
    /**
     * Output path of the most recent recording started by captureVideoSnapshot.
     */
    public String videoPath;
    public CameraFragment cameraFragment;
    /**
     * Background thread started in the constructor; its looper backs mHandler, which runs the
     * frame-to-bitmap conversion and mergePicture off the caller's thread.
     */
    public HandlerThread mHandlerThread = new HandlerThread("dakacamera");
    public Handler mHandler;
    /**
     * One-shot request flag consumed by process.
     */
    public boolean isTakePicture;
    /**
     * Album record id of the latest watermarked picture; -1 until the background task in
     * mergePicture assigns it, and reset to -1 by takePicture.
     */
    public long albumkId = -1;

    /**
     * The activity must already be attached for the angle lookup; with a null activity the lookup
     * throws inside its try block and cameraAngle falls back to 90.
     */
    public CameraViewUtil(CameraFragment CameraFragment) {
        this.cameraFragment = CameraFragment;
        cameraAngle = getCameraAngle(cameraFragment.getActivity());
        // The thread has to be started before getLooper, otherwise getLooper returns null and the
        // handler cannot be built.
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    //拍照
    private void capturePicture() {
        // Ignored in video mode or while a picture is already in progress, so repeated requests
        // start at most one capture.
        if (cameraView.getMode() == Mode.VIDEO) {
            return;
        }
        if (cameraView.isTakingPicture()) return;
        cameraView.takePicture();
    }

    private void capturePictureSnapshot() {
        // Snapshot capture needs the GL_SURFACE preview; with any other preview, or while a
        // picture is in progress, it does nothing.
        if (cameraView.isTakingPicture()) return;
        if (cameraView.getPreview() != Preview.GL_SURFACE) return;
        cameraView.takePictureSnapshot();
    }

    private void captureVideo() {
        if (cameraView.getMode() == Mode.PICTURE) return;

        if (!cameraView.isTakingPicture() && cameraView.isTakingVideo()) {

        }

    }


    //获取camera的角度
    private int getCameraAngle(Activity activity) {
        // Always reads camera 0, and keeps 90 if reading the camera info or the display throws.
        // The display rotation is turned into degrees and combined with the sensor orientation,
        // e.g. a back camera with orientation 90 at ROTATION_0 gives (90 - 0 + 360) % 360 = 90.
        int rotateAngle = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            // Front camera results are negated to undo mirroring: orientation 270 with the display
            // at ROTATION_90 gives (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0; at ROTATION_0
            // it gives 270, then 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotateAngle = (info.orientation + degrees) % 360;
                rotateAngle = (360 - rotateAngle) % 360;  // compensate
                // the
                // mirror
            } else {  // back-facing
                // Adding 360 before the modulo keeps the result non-negative, e.g. orientation 90
                // at ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
                rotateAngle = (info.orientation - degrees + 360) % 360;
            }
        } catch (Exception e) {

        }

        return rotateAngle;
    }

/**************************************************************相机回调*********************************************************/

    @Override
    public void onCameraError(@NonNull CameraException exception) {
        super.onCameraError(exception);
        // Every CameraException, whatever its cause, is reported to the user as a camera
        // permission prompt.
        ToastUtils.showLongToast("请开启相机权限");
    }

    @Override
    public void onCameraOpened(@NonNull CameraOptions options) {
        Log.e(TAG, "onCameraOpened: ");
    }

    @Override
    public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
        super.onExposureCorrectionChanged(newValue, bounds, fingers);
        Log.e(TAG, "onExposureCorrectionChanged: " + newValue);
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        super.onPictureTaken(result);
        if (cameraView.isTakingVideo()) {
            return;//录像时候截屏返回
        }

        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
        Log.e(TAG, "onPictureTaken: ");
    }

    @Override
    public void onVideoRecordingEnd() {
        super.onVideoRecordingEnd();
        Log.e(TAG, "onVideoRecordingEnd: ");
    }

    @Override
    public void onVideoRecordingStart() {
        super.onVideoRecordingStart();
        Log.e(TAG, "onVideoRecordingStart: ");
    }

    @Override
    public void onVideoTaken(@NonNull VideoResult result) {
        super.onVideoTaken(result);
        Log.e(TAG, "onVideoTaken: ");
    }

    @Override
    public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
        super.onZoomChanged(newValue, bounds, fingers);
        Log.e(TAG, "onZoomChanged: " + newValue);
    }
    /**************************************************************相机帧回调*********************************************************/

    @Override
    public void process(@NonNull Frame frame) {
        // Only the first frame after a request is used; the flag is cleared before the format
        // check, so a non-NV21 or non-array frame ends the request without producing a picture.
        if (!isTakePicture) {
            return;
        }
        isTakePicture = false;

        // YuvImage below is built from this format and a byte array, so other formats or data
        // classes are skipped.
        if (frame.getFormat() != ImageFormat.NV21 || frame.getDataClass() != byte[].class) {
            return;
        }

        // The data is copied so the posted task works on its own array rather than on the frame's
        // buffer after process returns.
        final byte[] data = ((byte[]) frame.getData()).clone();
        final int format = frame.getFormat();
        final int width = frame.getSize().getWidth();
        final int height = frame.getSize().getHeight();
        // Conversion runs on mHandlerThread: the NV21 data is compressed to a full-frame JPEG at
        // quality 100, then decoded as ARGB_8888.
        mHandler.post(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                YuvImage image = new YuvImage(data, format, width, height, null);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);

                byte[] jpegByteArray = stream.toByteArray();
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                Bitmap originBitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.length, options);
                Bitmap mutableBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);//bitmap不可修改
                mergePicture(mutableBitmap);
            }
        });
    }

    /**
     * 合成图片逻辑
     *
     * @param bitmap
     */
    public void mergePicture(Bitmap bitmap) {
        // Without a cameraFragment the angle stays 0, no watermark bitmap is taken and the picture
        // is rotated only by MyCameraX's picture angle.
        int watermarkAngle = 0;
        int waterMarkBottomMargin = 0;
        Bitmap waterMarkBitmap = null;
        int cameraId = MyCameraX.instance().cameraId;
        if (cameraFragment != null) {
            WaterMarkPictureUtil.getInstance().setWaterMarkTag(cameraFragment.mWaterMarkTag);
            watermarkAngle = cameraFragment.angle;
            // The bottom margin is taken, as an absolute value, only for angle 0; other angles
            // keep 0.
            if (watermarkAngle == 0) {
                waterMarkBottomMargin = Math.abs(cameraFragment.waterMarkBottomMargin);
            }
            // The overlay is rendered from the fragment's watermark container view as it looks at
            // the time of this call.
            waterMarkBitmap = BitmapUtil.getViewBitmap(cameraFragment.watermarkContainRel);
        }
        // Rotation depends on the watermark angle: 0 uses MyCameraX's picture angle; 90 uses 270
        // for camera id 1 and 90 otherwise when the picture angle is 0, and 180 when it is not;
        // 270 uses 90 for camera id 1 and 270 otherwise when the picture angle is 0, and no
        // rotation when it is not. Any other angle leaves the bitmap as it is.
        if (watermarkAngle == 0) {
            bitmap = rotateBitmap(bitmap, MyCameraX.instance().getPictureAngle(), 0);
        } else if (watermarkAngle == 90) {
            if (MyCameraX.instance().getPictureAngle() == 0) {
                if (MyCameraX.instance().cameraId == 1) {
                    bitmap = rotateBitmap(bitmap, 270, 0);
                } else {
                    bitmap = rotateBitmap(bitmap, 90, 0);
                }
            } else {
                bitmap = rotateBitmap(bitmap, 180, 0);
            }
        } else if (watermarkAngle == 270) {//横屏模式
            if (MyCameraX.instance().getPictureAngle() == 0) {
                if (MyCameraX.instance().cameraId == 1) {
                    bitmap = rotateBitmap(bitmap, 90, 0);
                } else {
                    bitmap = rotateBitmap(bitmap, 270, 0);
                }
            }

            // In the 270 branch this mirror scaling for camera id 1 runs in addition to the one
            // inside rotateBitmap, and also when no rotation happened.
            if (CameraSetUtil.isMirroPicture() && MyCameraX.instance().cameraId == 1) {
                bitmap = BitmapUtil.scaleBitmap(bitmap, 0);
            }
        }
        // An optional target width rescales the bitmap by pictureWidth / current width, e.g.
        // "1080" on a 2160-wide bitmap gives 0.5. A non-numeric value is swallowed and a value of
        // 0 or less is ignored, leaving the size unchanged.
        if (CONSTANT.sActionCameraBean != null && CONSTANT.sActionCameraBean.pictureWidth != null) {
            try {
                int pictureWidth = Integer.parseInt(CONSTANT.sActionCameraBean.pictureWidth);
                if (pictureWidth > 0) {
                    float scale = pictureWidth * 1.0f / bitmap.getWidth();
                    bitmap = BitmapUtil.scaleBitmap(bitmap, scale);
                }
            } catch (Exception e) {

            }
        }


        String originPath = null;
        // The watermark path is taken when an overlay exists or the watermark setting is on; the
        // unwatermarked picture is saved first so its path can be passed to the composer.
        if (waterMarkBitmap != null || CameraSetUtil.isShowWaterMark()) {
            //保存无水印图片
            if (CameraSetUtil.isSaveOriginpicture()) {
                originPath = saveCamerOriginPath(bitmap);
            } else {
                originPath = FileUtil.savePictureBitmap(bitmap, CameraFileUtil.getRandomOriginPngName(null));
            }

            // The plain picture becomes an album record and media notification only when originals
            // are kept and no custom file name is used; otherwise it is just written to disk.
            if (CameraSetUtil.isSaveOriginpicture() && !CameraSetUtil.isCustomFileName()) {
                //不修改原图文件名
                DBALbumUtil.savePicture(originPath, -1);//保存没有水印的
                //相册发送消息通知
                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0, bitmap.getWidth(), bitmap.getHeight(), originPath);
            }
            //保存水印图片
            String finalOriginPath = originPath;
            // Copies into effectively final locals so the anonymous Runnable can capture them.
            int finalWaterMarkBottomMargin = waterMarkBottomMargin;
            Bitmap finalWaterMarkBitmap = waterMarkBitmap;
            int finalAngle = watermarkAngle;
            Bitmap finalBitmap = bitmap;
            // Composition runs on the shared executor, so mergePicture returns and shows the plain
            // picture before the watermarked one and its album id exist; setCustomFileName reads
            // albumkId and sees this record only after the task has run.
            ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // An album record is created only for guests or for logged-in users with
                    // saveLocalImage equal to 1; otherwise createWorks receives whatever albumkId
                    // already held, -1 after takePicture.
                    if (!UserInfo.getInstance().isLogin() || (UserInfo.getInstance().isLogin() && UserInfo.getInstance().userBean.saveLocalImage == 1)) {
                        albumkId = DBALbumUtil.savePicture("", -1l);
                    }
                    WaterMarkPictureUtil.getInstance().createWorks(albumkId, finalOriginPath, finalBitmap, finalWaterMarkBitmap, finalAngle, finalWaterMarkBottomMargin);
                }
            });
        } else {
            // Without a watermark the single saved picture follows the album setting and is
            // registered unless a custom file name is in use.
            originPath = saveCamerOriginPath(bitmap);
            if (!CameraSetUtil.isCustomFileName()) {
                DBALbumUtil.savePicture(originPath, -1);//保存没有水印的
                //相册发送消息通知
                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0, bitmap.getWidth(), bitmap.getHeight(), originPath);
            }
        }

        // The fragment is shown the unwatermarked path in both branches, on the thread that called
        // mergePicture, which is mHandlerThread when the picture comes from process.
        if (cameraFragment != null) {
            cameraFragment.showPicture(originPath);
        }
    }

    private String saveCamerOriginPath(Bitmap bitmap) {
        // Saves into the album when that setting is on, otherwise into a file with a random origin
        // name, and returns the resulting path.
        return CameraSetUtil.isSaveAlbum() ? FileUtil.saveAlbumImageOrigin(bitmap) : FileUtil.savePictureBitmap(bitmap, CameraFileUtil.getRandomOriginPngName(null));
    }

    /**
     * 旋转图片
     *
     * @param bitmap
     * @param angle
     * @param bottomMargin
     * @return
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float angle, int bottomMargin) {
        // A null bitmap is passed through as null. For camera id 1 with mirroring enabled, the
        // rotated bitmap is also passed to BitmapUtil.scaleBitmap with bottomMargin; every call in
        // this class passes 0.
        if (bitmap == null) return null;
        Bitmap rotateBitmap = BitmapUtil.rotateBitmap(bitmap, angle);
        if (CameraSetUtil.isMirroPicture() && MyCameraX.instance().cameraId == 1) {
            rotateBitmap = BitmapUtil.scaleBitmap(rotateBitmap, bottomMargin);
        }
        return rotateBitmap;
    }
    /**************************************************************拍照相关*********************************************************/

    //停止录像
    public void stopVideoRecording() {
        cameraView.stopVideo();
    }

    //截屏录像
    public void captureVideoSnapshot(String savePath) {
        // Does nothing while a recording is running; otherwise videoPath is replaced before
        // recording starts, so it names the latest snapshot file.
        if (cameraView.isTakingVideo()) return;
        if (cameraView.getPreview() != Preview.GL_SURFACE) return;//必须使用GLSurfacePreview
        videoPath = CameraFileUtil.getSystemCameraVideoPath(savePath);
        cameraView.takeVideoSnapshot(new File(videoPath));
    }

    public void takePicture() {
        // Only resets albumkId, so a new capture does not reuse the previous album record id.
        albumkId = -1;
    }

    /*****************************拍照的初始化************************************/
    //初始化拍摄界面
    public void setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        cameraView.setPreviewFrameRateExact(true);// 如果为false则是预览帧率大于或等于所传入的值
        // Without this registration process is never called, and frame-based captures produce
        // nothing.
        this.cameraView.addFrameProcessor(this);//添加帧处理器
    }

    public void setCustomFileName(String customFileName) {
        // The custom name is stored under the current albumkId, which stays -1 until the watermark
        // task has created an album record.
        WaterMarkPictureUtil.getInstance().fileNamemap.put(albumkId, customFileName);
        WaterMarkPictureUtil.getInstance().setCustomFileName(albumkId);
    }

    /**
     * 设置3:4
     */
    public void setCameraRation34() {
        // Both selectors want a size at least as wide as the screen whose height/width equals 4/3,
        // or 16/9 when MyCameraX's ratio is 1. Each returns a single-element list, leaving the
        // library only that size, and falls back to 720x1280 when nothing matches.
        final int width = ScreenUtils.getWidth();
        cameraView.setPictureSize(new SizeSelector() {
            @NonNull
            @Override
            public List<Size> select(@NonNull List<Size> source) {
                // Picture sizes are scanned from the end of the list and preview sizes from the
                // start, so each takes the first match from its own direction. The ratio test is
                // exact float equality: 1080x1440 gives 1440f/1080f, the same float as 4/3f, so it
                // matches, while a size off by one pixel does not.
                for (int i = source.size() - 1; i >= 0; i--) {
                    float areaScale = source.get(i).getHeight() * 1.0f / source.get(i).getWidth();
                    float ratioScale = 4 / 3f;
                    if (MyCameraX.instance().ratio == 1) {
                        ratioScale = 16 / 9f;
                    }
                    if (source.get(i).getWidth() >= width && areaScale == ratioScale) {
                        List<Size> sizeList = new ArrayList<>();
                        sizeList.add(new Size(source.get(i).getWidth(), source.get(i).getHeight()));
                        return sizeList;
                    }
                }

                List<Size> sizeList = new ArrayList<>();
                sizeList.add(new Size(720, 1280));
                return sizeList;
            }
        });
        cameraView.setPreviewStreamSize(new SizeSelector() {

            @Override
            public List<Size> select(List<Size> source) {
                for (int i = 0; i < source.size(); i++) {
                    float areaScale = source.get(i).getHeight() * 1.0f / source.get(i).getWidth();
                    float ratioScale = 4 / 3f;
                    if (MyCameraX.instance().ratio == 1) {
                        ratioScale = 16 / 9f;
                    }
                    if (source.get(i).getWidth() >= width && areaScale == ratioScale) {
                        List<Size> sizeList = new ArrayList<>();
                        sizeList.add(new Size(source.get(i).getWidth(), source.get(i).getHeight()));
                        return sizeList;
                    }
                }
                List<Size> sizeList = new ArrayList<>();
                sizeList.add(new Size(720, 1280));
                return sizeList;
            }
        });
    }
}
