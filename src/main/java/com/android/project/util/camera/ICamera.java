package com.android.project.util.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import java.io.IOException;

/**
 * The one open android.hardware.Camera: opened by OpenglActivity, previewed into its
 * SurfaceTexture, with the exposure compensation that CameraSetRightTopView's seek bar sets.
 */
public class ICamera {

    public static ICamera iCamera;

    public Camera mCamera;
    public int cameraWidth;
    public int cameraHeight;
    public int screenWidth;
    /**
     * Exposure compensation index; 0 is the camera's default.
     */
    public int exposure;

    public static ICamera getInstance() {
        if (iCamera == null) {
            iCamera = new ICamera();
        }
        return iCamera;
    }

    /**
     * Opens camera cameraId with the preview turned by orientation degrees; null if it cannot be
     * opened.
     */
    public Camera openCamera(Activity activity, int cameraId, int orientation) {
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            mCamera = null;
            return null;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        Camera.Parameters params = mCamera.getParameters();
        Camera.Size size = params.getPreviewSize();
        cameraWidth = size.width;
        cameraHeight = size.height;
        mCamera.setDisplayOrientation(orientation);
        return mCamera;
    }

    /**
     * The screen width, with the height that keeps the preview's aspect ratio.
     */
    public RelativeLayout.LayoutParams getLayoutParam() {
        if (cameraWidth == 0 || cameraHeight == 0) {
            return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        return new RelativeLayout.LayoutParams(screenWidth, screenWidth * cameraWidth / cameraHeight);
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands every preview frame to callback.
     */
    public void actionDetect(Camera.PreviewCallback callback) {
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    public void closeCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The number of exposure steps, max minus min compensation; 0 without an open camera.
     */
    public int getExposureLength() {
        if (mCamera == null) {
            return 0;
        }
        Camera.Parameters params = mCamera.getParameters();
        return params.getMaxExposureCompensation() - params.getMinExposureCompensation();
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
        if (mCamera != null) {
            Camera.Parameters params = mCamera.getParameters();
            params.setExposureCompensation(exposure);
            mCamera.setParameters(params);
        }
    }
}
