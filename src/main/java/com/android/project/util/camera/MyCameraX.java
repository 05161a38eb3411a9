/*
 * Holds one shared CameraX session that binds a preview and a still-capture use case to a
 * lifecycle owner, and keeps the user's lens, aspect ratio, zoom-mode, flash and exposure choices
 * in shared preferences. Callers first pass a context, lifecycle owner and PreviewView to init,
 * then call startCamera, which reads those settings, picks target sizes and a lens, binds both use
 * cases, and then applies exposure, zoom limits and torch. Switching lens or zoom mode saves the
 * new value and runs startCamera again. Zoom, focus, flash and capture calls act on the camera
 * control and capture use case from the last successful bind, and return early while those are
 * null.
 */
package com.android.project.util.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ExperimentalLensFacing;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.android.project.constant.CONSTANT;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.google.common.util.concurrent.ListenableFuture;
import org.greenrobot.eventbus.EventBus;

import java.nio.ByteBuffer;
import java.util.List;

public class MyCameraX {
    public static final String TAG = "MyCameraX";
    /**
     * Created eagerly in the static initializer, so the constructor's preference reads run when
     * the class is first loaded, not when instance() is first called.
     */
    public static final MyCameraX sMyCamerax = new MyCameraX();
    public static final String KEY_CAMERA_EXPOSURE = "key_camera_exposure";
    public static final String KEY_CAMERA_WIDEMODE = "KEY_CAMERA_WIDEMODE";
    public static final String KEY_CAMERA_RATIO = "key_camera_ratio";
    public static final String KEY_CAMERA_ID = "key_camera_index";
    public static final String KEY_CAMERA_FLASHTYPE = "key_flashType";
    public Context mContext;
    public LifecycleOwner mLifecycleOwner;
    public PreviewView mPreviewView;
    public ProcessCameraProvider cameraProvider;
    public CameraControl cameraControl;
    public Camera mCamera;
    public ImageCapture imageCapture;
    public float currentZoomRatio = 1.0f;  // 当前缩放比例
    public float maxZoomRatio = 1.0f;  // 最大缩放比例
    public float minZoomRatio = 1.0f;  // 最小缩放比例
    public int wideMode;//变焦模式 0-标准 1-广角
    public int flashType;//闪光灯设置
    public int ratio;//拍摄分辨率比例 0-4:3(常用)    1 16:9
    public int cameraId;//拍摄方向id
    public int exposure;//曝光度

    public boolean isWideAngleCamera;//是否为超广角
    /**
     * The four target sizes are shared static state; startCamera overwrites them for definition
     * types 0 to 2, and for any other type they keep whatever values they last held.
     */
    public static int TARGET_PICTURE_WIDTH_4_3 = 2592;
    public static int TARGET_PICTURE_HEIGHT_4_3 = 1944;

    public static int TARGET_PICTURE_WIDTH_16_9 = 2160;
    public static int TARGET_PICTURE_HEIGHT_16_9 = 3840;


    public MyCameraX() {
        // Each saved setting falls back to the field's current value, which is still the default 0
        // here, so a fresh install starts on the back lens, 4:3, standard zoom, flash off and
        // exposure index 0.
        wideMode = SharedPreferencesUtil.getInstance().getIntValue(KEY_CAMERA_WIDEMODE, wideMode);
        flashType = SharedPreferencesUtil.getInstance().getIntValue(KEY_CAMERA_FLASHTYPE, flashType);

        ratio = SharedPreferencesUtil.getInstance().getIntValue(KEY_CAMERA_RATIO, ratio);
        cameraId = SharedPreferencesUtil.getInstance().getIntValue(KEY_CAMERA_ID, cameraId);
        exposure = SharedPreferencesUtil.getInstance().getIntValue(KEY_CAMERA_EXPOSURE, exposure);
    }

    public static MyCameraX instance() {
        return sMyCamerax;
    }

    /**
     * 初始化相机
     */
    public void init(Context mContext, LifecycleOwner mLifecycleOwner, PreviewView mPreviewView) {
        // Only stores the references; nothing is bound until startCamera, which returns early
        // while any of the three is null.
        this.mContext = mContext;
        this.mLifecycleOwner = mLifecycleOwner;
        this.mPreviewView = mPreviewView;

    }

    /**
     * 开始相机
     */
    public void startCamera() {
        if (mContext == null || mLifecycleOwner == null || mPreviewView == null){
            return;
        }
        // 根据清晰度设置计算目标宽高
        if (CameraSetUtil.getDefinitionGQType() == 0){
            // 初始化分辨率
            TARGET_PICTURE_WIDTH_4_3 = ScreenUtils.getWidth();
            // Type 0 scales the targets from the screen width, for example width 1080 gives
            // 1080x1440 for 4:3 and 1080x1920 for 16:9 (integer division).
            TARGET_PICTURE_HEIGHT_4_3 = ScreenUtils.getWidth() * 4 / 3;

            TARGET_PICTURE_WIDTH_16_9 = ScreenUtils.getWidth() ;
            TARGET_PICTURE_HEIGHT_16_9 = ScreenUtils.getWidth() * 16 / 9;
        }else if (CameraSetUtil.getDefinitionGQType() == 1){
            // 初始化分辨率 3:4
            TARGET_PICTURE_WIDTH_4_3 = 1944;
            TARGET_PICTURE_HEIGHT_4_3 = 2592;
            // 初始化分辨率 16:9
            TARGET_PICTURE_WIDTH_16_9 = 2160;
            TARGET_PICTURE_HEIGHT_16_9 = 3840;
        }else if (CameraSetUtil.getDefinitionGQType() == 2){
            // 初始化分辨率 3:4
            TARGET_PICTURE_WIDTH_4_3 = 2976;
            // For type 2 these values are set but not used, because createResolutionSelector asks
            // for the highest available size whenever the type is 2 or more.
            TARGET_PICTURE_HEIGHT_4_3 = 3968;
            // 初始化分辨率 16:9
            TARGET_PICTURE_WIDTH_16_9 = 3120;
            TARGET_PICTURE_HEIGHT_16_9 = 5546;
        }


        // 获取 ProcessCameraProvider 实例
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        // The provider future finishes asynchronously, and this listener runs on the main thread,
        // so the fields below are set some time after startCamera returns.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();

                // 创建预览
                isWideAngleCamera = getWideAngleCamera();//判断是否有超广角摄像头
                // The same selector goes to both Preview and ImageCapture so that they ask for the
                // same aspect ratio and target size.
                ResolutionSelector resolutionSelector = createResolutionSelector();
                Preview preview = new Preview.Builder()
                        .setResolutionSelector(resolutionSelector)
                        .build();
                preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

                //开启  ——  1
                //关闭  ——  2
                int flashModeVal = ImageCapture.FLASH_MODE_OFF;
                // Flash type 1 makes capture fire the flash; type 2 leaves capture flash off and
                // turns on the torch after binding instead.
                if (flashType == 1) {// 开启闪光灯
                    flashModeVal = ImageCapture.FLASH_MODE_ON;
                }
                // 构建图像捕获，并且设置分辨率
                imageCapture = new ImageCapture.Builder()
                        .setResolutionSelector(resolutionSelector)
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                        .setFlashMode(flashModeVal)
                        .build();


                // 选择相机
                CameraSelector cameraSelector = createCameraSelector();
                // 解绑所有相机
                cameraProvider.unbindAll();
                // 绑定到生命周期
                mCamera = cameraProvider.bindToLifecycle(
                        mLifecycleOwner,
                        cameraSelector,
                        preview,
                        imageCapture
                );

                // 获取 camera control
                cameraControl = mCamera.getCameraControl();

                // 设置曝光
                setExposure(exposure);
                // 初始化缩放范围
                setupZoom();
                //开启常亮闪光灯
                if (flashType == 2){
                    // The torch can be set only here, after bindToLifecycle has produced a camera
                    // control.
                    turnLightTouch();
                }

                // Posted only after a successful bind; if any step above throws, the exception is
                // logged and no event is sent.
                EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_REFRESH_OPENCAMERA_CODE));

            } catch (Exception e) {
                Log.e(TAG, "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(mContext));


    }

    /**
     * 关闭相机
     */
    public void stopCamera() {
        // Clears the provider, camera and capture use case, so later calls to takePhoto,
        // switchCamera or handleZoomGesture return early until startCamera runs again.
        if (cameraProvider == null)
            return;
        try {
            // 解绑所有用例
            cameraProvider.unbindAll();
            //  清理资源
            cameraProvider = null;
            mCamera = null;
            imageCapture = null;
        } catch (Exception e) {
            Log.e(TAG, "关闭相机失败", e);
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // 获取可用摄像头列表
        int[] cameras = getAvailableCameras();
        // The list comes from the current provider, so with no bind yet it is empty and no switch
        // happens.
        if (cameras.length <= 1)
            return;

        // 获取下一个摄像头
        int next = getNextCamera(cameras);
        // -1 means the saved cameraId is not in the list, for example 2 when no external camera is
        // counted; the lens is then left as it is.
        if (next == -1)
            return;

        // Saved before restarting so that createCameraSelector, and later launches, pick the new
        // lens.
        cameraId = next;
        SharedPreferencesUtil.getInstance().setIntValue(KEY_CAMERA_ID, cameraId);
        // 重新启动相机
        startCamera();
    }

    /**
     * 手动对焦
     *
     * @param x 对焦点X坐标
     * @param y 对焦点Y坐标
     */
    public void cameraFocus(PreviewView previewView, float x, float y) {
        Log.e("ceshi", "cameraFocus: x = "+x+", "+y);
        if (cameraControl == null)
            return;

        // 创建对焦点和测光点
        float focusX = x < 0 ? 0 : x;
        float focusY = y < 0 ? 0 : y;
        // The factory maps view pixel coordinates to the sensor's normalized space, so x and y are
        // touch positions within the PreviewView; negative values are clamped to 0 first.
        MeteringPoint point = previewView.getMeteringPointFactory().createPoint(focusX, focusY);
        FocusMeteringAction action = new FocusMeteringAction.Builder(point)
                .build();

        // 执行对焦
        cameraControl.startFocusAndMetering(action);
    }

    /**
     * 手势缩放
     *
     * @param scaleFactor 缩放因子
     */
    public void handleZoomGesture(float scaleFactor) {
        if (mCamera == null)
            return;
        // Pinch factors multiply the current ratio and the result is clamped to the bound camera's
        // range, for example 2.0 × 1.5 = 3.0, which stays 3.0 when the range is 1 to 8.
        float newZoomRatio = currentZoomRatio;
        if (scaleFactor > 1) {
            newZoomRatio = currentZoomRatio * scaleFactor;
        } else {
            newZoomRatio = currentZoomRatio * scaleFactor;
        }

        // 限制缩放范围
        newZoomRatio = Math.max(minZoomRatio, Math.min(maxZoomRatio, newZoomRatio));

        // 更新缩放比例
        cameraZoom(newZoomRatio);
    }

    /**
     * 相机缩放
     *
     * @param ratio 缩放比例
     */
    public void cameraZoom(float ratio) {
        if (cameraControl == null)
            return;

        cameraControl.setZoomRatio(ratio);
        // Stored at once so the next pinch builds on it; zoomObserver later overwrites it with the
        // ratio the camera reports.
        currentZoomRatio = ratio;
    }

    /**
     * 设置曝光
     *
     * @param value 曝光值
     */
    public void setExposure(int value) {
        // The index is saved even while no camera is bound; startCamera applies the saved value
        // after each bind.
        this.exposure = value;
        SharedPreferencesUtil.getInstance().setIntValue(KEY_CAMERA_EXPOSURE, exposure);

        if (cameraControl == null)
            return;

        // The value is an exposure compensation index within the range getExposureLength reads,
        // not an EV amount.
        cameraControl.setExposureCompensationIndex(value);
    }

    /**
     * 获取曝光长度
     *
     * @return 曝光长度
     */
    public int getExposureLength() {
        if (mCamera == null)
            return 0;

        ExposureState exposureState = mCamera.getCameraInfo().getExposureState();

        Range<Integer> compensationRange = exposureState.getExposureCompensationRange();

        int max = compensationRange.getUpper();  // 正向补偿值
        int min = compensationRange.getLower();  // 负向补偿值

        Log.e(TAG, "getExposureLength : "+max+", "+min+", "+exposureState.getExposureCompensationIndex()+", "+exposureState.getExposureCompensationStep().floatValue());

        // The range's width in steps, for example a range of -12..12 gives 24; with no bound
        // camera it returns 0.
        return max - min;// 曝光值
    }


    /**
     * 保存设置
     */
    public void saveRadio() {
        // 3:4 ——> 16:9
        if (ratio == 0){
            ratio = 1;
        }else {
            ratio = 0;
        }
        // Only the saved ratio changes here; the preview and capture sizes change on the next
        // startCamera.
        SharedPreferencesUtil.getInstance().setIntValue(KEY_CAMERA_RATIO, ratio);
    }

    /**
     * 闪光灯设置
     */
    public void setFlashType(int flashType) {
        // Saved only; the capture flash mode and torch are set from it on the next startCamera.
        this.flashType = flashType;
        SharedPreferencesUtil.getInstance().setIntValue(KEY_CAMERA_FLASHTYPE, flashType);
    }

    /**
     * Holds the rotation of the last captured image, set in imageProxyToBitmap, and stays 90 until
     * the first capture.
     */
    public int imgRotationDegree = 90;

    /**
     * 拍照
     *
     * @param takePictureListener 拍摄回调接口
     */
    public void takePhoto(TakePictureListener takePictureListener) {
        // Without a bound capture use case the listener is never called, not even with null.
        if (imageCapture == null)
            return;

        // 播放音效
        if (CameraSetUtil.isTakeCameraAudio()){
            SoundPoolUtil.getInstance(mContext).play();
        }

        // Uses in-memory capture, so the result comes back as an ImageProxy on the main thread and
        // is not written to a file.
        imageCapture.takePicture(ContextCompat.getMainExecutor(mContext), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {

                Bitmap bitmap = imageProxyToBitmap(image);
                Log.e(TAG, "拍摄: "+ Thread.currentThread().getName()+", "+(bitmap != null ? bitmap.getWidth() +", "+bitmap.getHeight() : "null"));

                // The proxy must be closed once its bytes have been decoded, or the capture
                // pipeline can run out of image buffers.
                image.close();
                if (bitmap != null) {
                    // Makes a mutable ARGB_8888 copy, so callers can draw on the result.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }

                // 回调拍摄结果
                if (takePictureListener != null) {
                    // Receives null if conversion failed.
                    takePictureListener.callBack(bitmap);
                }
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                Log.e(TAG, "拍照失败: " + e.getMessage(), e);
                if (takePictureListener != null) {
                    takePictureListener.callBack(null);
                }
            }
        });
    }

    /**
     * 变焦模式  广角/标准
     */
    public void toggleWideMode() {
        if (wideMode == 0) {
            wideMode = 1;
        } else {
            wideMode = 0;
        }
        // 保存变焦模式
        SharedPreferencesUtil.getInstance().setIntValue(KEY_CAMERA_WIDEMODE, wideMode);
        // 更新相机用例
        startCamera();
    }

    public boolean isWideMode() {
        // Re-reads the saved mode on each call, so the field follows what was last saved.
        wideMode = SharedPreferencesUtil.getInstance().getIntValue(KEY_CAMERA_WIDEMODE, wideMode);
        return wideMode == 1;
    }

    public boolean isCameraBack() {
        return cameraId == 0;
    }

    public boolean isFrontCamera() {
        return cameraId == 1;
    }

    /**
     * 打开闪光灯
     */
    public void turnLightTouch() {
        if (cameraControl == null)
            return;

        // 开启闪光灯
        cameraControl.enableTorch(true);
    }

    /**
     * 关闭闪光灯
     */
    public void turnCloseTouch() {
        if (cameraControl == null)
            return;

        // 关闭闪光灯
        cameraControl.enableTorch(false);
    }

    /**
     * 开启闪光（非长亮）
     */
    public void turnLightOn() {
        // Turns off the torch first, because flash type 2 leaves it on and the capture flash mode
        // alone does not turn it off.
        turnCloseTouch();
        if (imageCapture != null){
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
        }
    }

    /**
     * 关闭 闪光
     */
    public void turnLightOff() {
        turnCloseTouch();
        if (imageCapture != null){
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
        }
    }

    /**
     * 回收
     */
    public void release() {
        // Drops the references set by init, after which startCamera returns at once until init is
        // called again.
        mContext = null;
        mLifecycleOwner = null;
        mPreviewView = null;
        imageCapture = null;
        cameraProvider = null;
    }

    /**
     * 获取图片旋转角度
     */
    public int getPictureAngle() {
        // Pixels are not rotated during conversion; callers rotate the bitmap by this angle.
        return imgRotationDegree;
    }

    /**
     * 创建分辨率选择器
     */
    private ResolutionSelector createResolutionSelector() {
        ResolutionSelector.Builder resolutionSelectorBuilder = new ResolutionSelector.Builder();

        // Ratio 0 asks for 4:3 and 1 for 16:9; any other value builds a selector with no aspect or
        // size strategy.
        if (ratio == 0) {
            // 设置拍摄比例
            resolutionSelectorBuilder.setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY);

            // Types 0 and 1 ask for the target size, or the nearest smaller one and then the
            // nearest larger one; type 2 and above take the largest size the camera offers.
            if (CameraSetUtil.getDefinitionGQType() < 2){
                // 设置分辨率限制
                resolutionSelectorBuilder.setResolutionStrategy(new ResolutionStrategy(new Size(TARGET_PICTURE_WIDTH_4_3, TARGET_PICTURE_HEIGHT_4_3), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER));
            }else {
                resolutionSelectorBuilder.setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY);//  达到超清

            }




        } else if (ratio == 1) {
            // 设置拍摄比例
            resolutionSelectorBuilder.setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY);


            if (CameraSetUtil.getDefinitionGQType() < 2){
                // 设置分辨率限制
                resolutionSelectorBuilder.setResolutionStrategy(new ResolutionStrategy(new Size(TARGET_PICTURE_WIDTH_16_9, TARGET_PICTURE_HEIGHT_16_9), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER));
            }else {
                resolutionSelectorBuilder.setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY);//  达到超清
            }


        }


        return resolutionSelectorBuilder.build();

    }

    /**
     * 创建相机选择器
     */
    @OptIn(markerClass = ExperimentalLensFacing.class)
    private CameraSelector createCameraSelector() {

        // 前置摄像头
        if (cameraId == 1) {
            return CameraSelector.DEFAULT_FRONT_CAMERA;
        }

        // 外接摄像头
        if (cameraId == 2) {
            // Returns the first external camera; if none is found, the code continues to the
            // back-camera checks below.
            for (CameraInfo cameraInfo : cameraProvider.getAvailableCameraInfos()) {
                if (cameraInfo.getLensFacing() == CameraSelector.LENS_FACING_EXTERNAL) {
                    return cameraInfo.getCameraSelector();
                }
            }
        }

        // cameraId stays 2 when no external camera is found, so isCameraBack is false and the
        // default back camera is used.
        if (isCameraBack() && isWideMode()){
            // 检查广角摄像头
            List<CameraInfo> cameraInfos = cameraProvider.getAvailableCameraInfos();
            if (cameraInfos != null) {
                for (CameraInfo cameraInfo : cameraInfos) {
                    if (cameraInfo.getLensFacing() == CameraSelector.LENS_FACING_BACK) {
                        float intrinsicZoomRatio = cameraInfo.getIntrinsicZoomRatio();
                        // An intrinsic zoom ratio below 1 marks a back lens wider than the default
                        // one; the first such lens is chosen.
                        if (intrinsicZoomRatio < 1.0f) {  // 广角
                            return cameraInfo.getCameraSelector();
                        }
                    }
                }
            }


        }


        // Used for the back lens in standard mode, and in wide mode when no wider back lens
        // exists.
        return CameraSelector.DEFAULT_BACK_CAMERA;
    }

    /**
     * Uses the same intrinsic zoom test as createCameraSelector, but only reports whether such a
     * back lens exists; it needs the provider set by startCamera.
     */
    private boolean getWideAngleCamera() {

        if (cameraProvider == null)
            return false;

        List<CameraInfo> cameraInfos = cameraProvider.getAvailableCameraInfos();
        if (cameraInfos == null)
            return false;

        // 检查广角摄像头
        for (CameraInfo cameraInfo : cameraInfos) {
            if (cameraInfo.getLensFacing() == CameraSelector.LENS_FACING_BACK) {
                float intrinsicZoomRatio = cameraInfo.getIntrinsicZoomRatio();
                if (intrinsicZoomRatio < 1.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取可用摄像头列表
     */
    @OptIn(markerClass = ExperimentalLensFacing.class)
    private int[] getAvailableCameras() {
        // The list decides the order used by getNextCamera, and an external camera is listed only
        // when both back and front cameras also exist.
        if (cameraProvider == null)
            return new int[0];

        try {
            boolean hasBack = cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA);
            boolean hasFront = cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
            boolean hasExternal = cameraProvider.hasCamera(
                    new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_EXTERNAL)
                            .build()
            );

            // 根据可用摄像头构建列表
            if (hasBack && hasFront && hasExternal)
                return new int[]{
                        0,
                        1,
                        2
                };
            else if (hasBack && hasFront)
                return new int[]{
                        0,
                        1
                };
            else if (hasBack)
                return new int[]{
                        0
                };
            else if (hasFront)
                return new int[]{
                        1
                };
        } catch (Exception e) {
            // 查询失败时视为无可用摄像头
        }

        // Also reached when no back or front camera exists, or when the provider query throws.
        return new int[0];
    }

    /**
     * 获取下一个摄像头
     *
     * @param cameras 当前可用摄像头列表
     * @return 下一个摄像头ID
     */
    private int getNextCamera(int[] cameras) {
        for (int i = 0; i < cameras.length; i++) {
            if (cameras[i] == cameraId) {
                // Wraps around at the end, for example list {0, 1} with cameraId 1 gives index 2 %
                // 2 = 0, so the back lens.
                int nextIndex = (i + 1) % cameras.length;
                return cameras[nextIndex];
            }
        }
        return -1;
    }

    /**
     * 设置缩放范围
     */
    private void setupZoom() {
        if (mCamera == null)
            return;

        // 获取相机信息
        CameraInfo cameraInfo = mCamera.getCameraInfo();

        // 获取当前缩放状态
        ZoomState zoomState = cameraInfo.getZoomState().getValue();
        // The LiveData may have no value yet right after binding, and then the previous limits are
        // kept.
        if (zoomState != null) {
            // 设置缩放范围
            minZoomRatio = zoomState.getMinZoomRatio();
            maxZoomRatio = zoomState.getMaxZoomRatio();
            currentZoomRatio = zoomState.getZoomRatio();
        }

        // One shared observer, removed before it is added again, and tied to mLifecycleOwner, so
        // it is removed when that owner is destroyed.
        cameraInfo.getZoomState().removeObserver(zoomObserver);
        cameraInfo.getZoomState().observe(mLifecycleOwner, zoomObserver);
    }

    /**
     * A single instance, so removeObserver in setupZoom can find and replace the registration from
     * an earlier bind.
     */
    private final Observer<ZoomState> zoomObserver = new Observer<ZoomState>() {
        @Override
        public void onChanged(ZoomState zoomState) {
            if (zoomState != null) {
                // 更新当前缩放比例
                currentZoomRatio = zoomState.getZoomRatio();
            }
        }
    };

    /**
     * 将 ImageProxy 转换为 Bitmap
     *
     * @param imageProxy ImageProxy 图像
     * @return 转换后的 Bitmap
     */
    @OptIn(markerClass = ExperimentalGetImage.class)
    private Bitmap imageProxyToBitmap(ImageProxy imageProxy) {
        try {
            Image image = imageProxy.getImage();
            if (image == null)
                return null;

            // Treats the first plane's bytes as one encoded image and hands them to BitmapFactory;
            // decodeByteArray gives null if they cannot be decoded.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);

            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            int rotationDegrees0 = mCamera.getCameraInfo().getSensorRotationDegrees();
            // Recorded here so getPictureAngle reports the rotation of the frame that was just
            // decoded; the sensor rotation above is only logged.
            imgRotationDegree = imageProxy.getImageInfo().getRotationDegrees();
            Log.e(TAG, "转换 Bitmap 成功 rotationDegrees0 = " + rotationDegrees0 + ", " + imgRotationDegree);

            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "转换 Bitmap 失败", e);
            return null;
        }
    }

    /**
     * 拍照回调接口
     */
    public interface TakePictureListener {
        /**
         * Receives the mutable bitmap, or null when conversion or capture failed.
         */
        void callBack(Bitmap bitmap);
    }

}
