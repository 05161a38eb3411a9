/*
 * A surface view that hands its GL rendering and data handling to an EnlargeViewRoot. The
 * constructor configures the EGL surface in init, then builds the root and picks the default
 * color. The GL callbacks forward surface creation, size changes and frame drawing to the root,
 * and the data and visibility calls pass straight through. onPause and onResume call the
 * superclass before the root, and onDestroy detaches the GL thread before detaching and stopping
 * the root.
 */
package com.didi.hawaii.mapsdkv2.core.enlarge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.MapRender;
import com.didi.map.outer.map.EnlargeOption;
import com.fenrano.api.DefaultEglContextFactory;
import com.fenrano.api.EglConfigurator;
import com.fenrano.api.EnlargeRenderConfig;
import com.fenrano.api.EnlargeViewRoot;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Keep
public class EnlargeView extends EglConfigurator implements MapRender, EglConfigurator.Renderer {
    @NonNull
    public final EnlargeViewRoot enlargeViewRoot;

    public EnlargeView(Context context, EnlargeOption option) {
        super(context);
        init();
        enlargeViewRoot = new EnlargeViewRoot(this, new EnlargeRenderConfig(), option);
        // The default color follows the option's dark flag: black when dark, white otherwise.
        if (option.isDark()) {
            setDefaultColor(Color.BLACK);
        } else {
            setDefaultColor(Color.WHITE);
        }
    }

    private void init() {
        setEGLContextClientVersion(3);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(8, 8, 8, 8, 24, 8);
        setEGLContextFactory(mEGLContextFactory);
        setRenderer(this);
        setRenderMode(0);
        // PixelFormat.TRANSPARENT lets whatever lies behind show through undrawn areas, and
        // setZOrderMediaOverlay places this surface above other media surfaces in the same window.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        setZOrderMediaOverlay(true);
    }

    @NonNull
    public final EglContextFactory mEGLContextFactory = new DefaultEglContextFactory();

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        enlargeViewRoot.onAttach();
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        enlargeViewRoot.onHostSizeChanged(width, height);
    }

    @Override
    public boolean onDrawFrame(GL10 gl) {
        // The root's result is returned unchanged as the result of the frame.
        return enlargeViewRoot.renderFrame();
    }

    public boolean addData(String key, byte[] data) {
        return enlargeViewRoot.addData(key, data);
    }

    public void removeData(String key) {
        enlargeViewRoot.removeData(key);
    }

    public void show(String key, boolean show) {
        enlargeViewRoot.show(key, show);
    }

    public void setDark(boolean isDark) {
        enlargeViewRoot.setDark(isDark);
    }

    @Override
    public void onPause() {
        super.onPause();
        enlargeViewRoot.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        enlargeViewRoot.onResume();
    }

    /**
     * Detaches the GL thread first, then calls onDetach and onStop on the root in that order; no
     * superclass teardown is called here.
     */
    public void onDestroy() {
        onDetachedGLThread();
        enlargeViewRoot.onDetach();
        enlargeViewRoot.onStop();
    }

    /**
     * This is a static check, so data can be validated without a view instance before addData is
     * called.
     */
    public static boolean checkDataValid(byte[] data) {
        return EnlargeViewRoot.checkDataValid(data);
    }
}
