/*
 * Robolectric shadows that let the app's CameraX code run without a camera. takePicture either
 * delivers a one-shot error or counts the capture and hands the callback a solid-colour JPEG
 * wrapped in an ImageProxy that reports 90 degrees of rotation. Provider reports a back and a
 * front lens, records which lens was bound last, and returns a camera built by camera(lens). The
 * proxies in that camera answer info queries and log every control call into controls. The public
 * static fields are shared across tests and are not reset here; CameraJobsTest.agreedUser clears
 * captures and controls itself.
 */
package com.android.project.ui.main;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import android.util.Range;
import android.util.Rational;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the camera device behind CameraX, which Robolectric has none of: a capture hands
 * the app's ImageCapture callback one JPEG frame (made here with the JVM's ImageIO, with the
 * rotation a back sensor reports), and a bound Camera answers the sensor rotation. Everything
 * after the callback (MyCameraX's decode, the merge, files, EXIF, album table) is the app's own.
 * {@link Provider} is the phone's camera list: a back and a front lens, which MyCameraX binds.
 */
@Implements(ImageCapture.class)
public class CameraDeviceStandIn {
    /** Frame size of the next capture, as the sensor delivers it (landscape). */
    public static int frameWidth = 640;
    /**
     * With the 90-degree rotation reported below, the default 640x480 frame becomes a 480x640
     * upright photo.
     */
    public static int frameHeight = 480;
    /**
     * Counts only successful captures; a capture failed through failNext is not counted.
     */
    public static int captures;
    /** What the app asked of the bound camera's controls (torch, exposure, focus, zoom), in order. */
    public static final java.util.List<String> controls = new java.util.ArrayList<>();

    /** The next capture fails, as with a busy camera. */
    public static boolean failNext;

    /**
     * Replaces ImageCapture.takePicture(Executor, callback) for every ImageCapture while the
     * shadow is active; the callback is run through the executor the app passed.
     */
    @Implementation
    protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        if (failNext) {
            // One-shot: the flag is cleared before the error is delivered, so the following
            // capture succeeds.
            failNext = false;
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "camera busy", null)));
            return;
        }
        captures++;
        // The JPEG is encoded on the calling thread at the frame size set at that moment.
        byte[] jpeg = jpeg(frameWidth, frameHeight);
        // The image reports 90 degrees for both lenses, whatever sensor rotation camera(lens)
        // gives.
        executor.execute(() -> callback.onCaptureSuccess(imageProxy(jpeg, frameWidth, frameHeight, 90)));
    }

    /** The lens MyCameraX bound last (CameraSelector.LENS_FACING_*). */
    public static Integer boundLens;

    /** The camera of one lens: its facing, rotation, exposure range and zoom, and controls that record what is asked. */
    public static Camera camera(int lens) {
        // ZoomState answers a maximum ratio of 4 and a linear zoom of 0; every other method, such
        // as the current or minimum ratio, answers 1.
        ZoomState zoom = (ZoomState) Proxy.newProxyInstance(ZoomState.class.getClassLoader(), new Class<?>[]{ZoomState.class},
                (p, m, a) -> m.getName().equals("getMaxZoomRatio") ? 4f : m.getName().equals("getLinearZoom") ? 0f : (Object) 1f);
        // Held in LiveData because the app reads zoom state through observers.
        MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom);
        // Index range -12..12 at a step of 1/6 EV spans -2..+2 EV; any other method answers 0. For
        // example, seekbar progress 16 on the 0..24 scale gives index 16 - 12 = 4.
        ExposureState exposure = (ExposureState) Proxy.newProxyInstance(ExposureState.class.getClassLoader(), new Class<?>[]{ExposureState.class},
                (p, m, a) -> m.getName().equals("getExposureCompensationRange") ? new Range<>(-12, 12)
                        : m.getName().equals("getExposureCompensationStep") ? new Rational(1, 6) : (Object) 0);
        CameraInfo info = (CameraInfo) Proxy.newProxyInstance(CameraInfo.class.getClassLoader(), new Class<?>[]{CameraInfo.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        // The front lens reports 270 degrees and the back lens 90.
                        case "getSensorRotationDegrees": return lens == CameraSelector.LENS_FACING_FRONT ? 270 : 90;
                        case "getLensFacing": return lens;
                        case "getIntrinsicZoomRatio": return 1f;
                        case "getExposureState": return exposure;
                        case "getZoomState": return zoomState;
                        default: return null;
                    }
                });
        CameraControl control = (CameraControl) Proxy.newProxyInstance(CameraControl.class.getClassLoader(), new Class<?>[]{CameraControl.class},
                (p, m, a) -> {
                    // Logs the method name, plus its one argument unless that argument is a
                    // FocusMeteringAction: enableTorch(true) logs "enableTorch(true)",
                    // setZoomRatio(1f) logs "setZoomRatio(1.0)", and startFocusAndMetering logs
                    // its bare name.
                    controls.add(m.getName() + (a != null && a.length == 1 && !(a[0] instanceof FocusMeteringAction) ? "(" + a[0] + ")" : ""));
                    return null;
                });
        // Each camera(lens) call builds fresh proxies; separate cameras share only the static
        // controls list.
        return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[]{Camera.class},
                (p, m, a) -> m.getName().equals("getCameraInfo") ? info : m.getName().equals("getCameraControl") ? control : null);
    }

    /** The camera list CameraX keeps for the app: a back and a front lens; binding one hands MyCameraX its camera. */
    @Implements(ProcessCameraProvider.class)
    public static class Provider {
        @Implementation
        protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            // Reads ProcessCameraProvider's static sAppInstance by reflection and returns it as an
            // already-completed future.
            return Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance"));
        }

        @Implementation
        protected boolean hasCamera(CameraSelector selector) {
            Integer lens = selector.getLensFacing();
            // A selector without a lens facing, or with another facing, has no camera.
            return lens != null && (lens == CameraSelector.LENS_FACING_BACK || lens == CameraSelector.LENS_FACING_FRONT);
        }

        @Implementation
        protected java.util.List<CameraInfo> getAvailableCameraInfos() {
            // Back first, then front; each call builds two new cameras.
            return java.util.Arrays.asList(camera(CameraSelector.LENS_FACING_BACK).getCameraInfo(), camera(CameraSelector.LENS_FACING_FRONT).getCameraInfo());
        }

        @Implementation
        protected void unbindAll() {
            // Clears boundLens, so after an unbind and rebind it holds only the newly bound lens.
            boundLens = null;
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            // Records the selector's lens; the use cases are accepted and ignored.
            boundLens = selector.getLensFacing();
            return camera(boundLens);
        }
    }

    /**
     * Draws a solid blue w-by-h RGB image and encodes it with ImageIO; an IOException is rethrown
     * unchecked.
     */
    static byte[] jpeg(int w, int h) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.BLUE);
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static ImageProxy imageProxy(byte[] jpeg, int w, int h, int rotation) {
        // Row and pixel stride are 0, as for compressed JPEG data. ByteBuffer.wrap builds a new
        // buffer on every getPlanes call, so each read starts at position 0.
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.JPEG; }
            @Override public int getWidth() { return w; }
            @Override public int getHeight() { return h; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() {
                return new Plane[]{new Plane() {
                    @Override public int getRowStride() { return 0; }
                    @Override public int getPixelStride() { return 0; }
                    @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
                }};
            }
            @Override public void close() { }
        };
        // Only getRotationDegrees is answered; every other method answers null.
        ImageInfo info = (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[]{ImageInfo.class},
                (p, m, a) -> m.getName().equals("getRotationDegrees") ? rotation : null);
        // Answers the wrapped Image, its info, size, JPEG format and a crop rect covering the
        // whole frame. Every other method answers null, including getPlanes on the proxy itself;
        // only the Image carries the plane.
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "getImage": return image;
                        case "getImageInfo": return info;
                        case "getWidth": return w;
                        case "getHeight": return h;
                        case "getFormat": return ImageFormat.JPEG;
                        case "getCropRect": return new Rect(0, 0, w, h);
                        default: return null;
                    }
                });
    }
}
