// Stand-in for BGAQRCode-Android core (not served here): a camera preview (android.hardware.Camera)
// with the scan box over it. While spotting, each preview frame goes to processData; the first text
// found stops spotting and goes to the delegate, as does a change between a dark and a bright scene.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.Surface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.IOException;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    private final SurfaceView mPreview;
    private final ScanBoxView mScanBoxView;
    private Camera mCamera;
    private Delegate mDelegate;
    private boolean mSpotting, mDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(mSurfaceCallback);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Opens the back camera; tells the delegate when it can't. */
    public void startCamera() {
        if (mCamera != null) return;
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        Surface surface = mPreview.getHolder().getSurface();
        if (surface != null && surface.isValid()) mSurfaceCallback.surfaceCreated(mPreview.getHolder());
    }

    /** Starts decoding preview frames and shows the scan box. */
    public void startSpotAndShowRect() {
        mSpotting = true;
        mScanBoxView.setVisibility(View.VISIBLE);
        if (mCamera != null) mCamera.setPreviewCallback(this);
    }

    public void stopCamera() {
        mSpotting = false;
        mScanBoxView.setVisibility(View.GONE);
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // No flash unit.
        }
    }

    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mCamera == null) return;
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (IOException | RuntimeException e) {
                if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mCamera != null) mCamera.stopPreview();
        }
    };

    /** Takes one NV21 preview frame: checks the scene brightness, then decodes it. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotting || data == null || mCamera == null) return;
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        int pixels = Math.min(data.length, size.width * size.height), step = Math.max(1, pixels / 1000);
        long sum = 0;
        for (int i = 0; i < pixels; i += step) sum += data[i] & 0xFF;
        boolean dark = sum / Math.max(1, (pixels + step - 1) / step) < 60;
        if (dark != mDark && mDelegate != null) mDelegate.onCameraAmbientBrightnessChanged(dark);
        mDark = dark;
        // Decodes the frame right here on the preview-callback thread, unlike the library's
        // QRCodeView, which hands each frame to a background task.
        String result = processData(data, size.width, size.height);
        if (!TextUtils.isEmpty(result)) {
            mSpotting = false;
            mCamera.setPreviewCallback(null);
            if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** Decodes one NV21 frame; null when it holds no code. */
    protected abstract String processData(byte[] data, int width, int height);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
