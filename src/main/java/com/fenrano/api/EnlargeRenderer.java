/*
 * Wraps one native enlarged-view renderer, kept as a handle. Zero means not created yet or already
 * destroyed. create must run first: it builds the handle and a JNI context, sets size, corners and
 * radius, and registers a callback that asks the provider for images and bubbles. Every public
 * instance method is synchronized, and apart from create each one does nothing (or returns false)
 * while the handle is zero. destroy releases the native renderer, then the JNI context, and drops
 * the callback.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.mapsdkv2.core.LoadedImage;
import com.didi.hawaii.mapsdkv2.jni.DELCornerType;
import com.didi.hawaii.mapsdkv2.jni.DELStyle;
import com.didi.hawaii.mapsdkv2.jni.MapEngineJNI;
import com.didi.hawaii.mapsdkv2.jni.SwigEnlargeCallback;

/**
 * 路口大图渲染器
 */
public class EnlargeRenderer {
    /**
     * Volatile, so a reader outside the lock still sees the zero written by destroy.
     */
    public volatile long handle;
    @Nullable
    public SwigEnlargeCallback callback;
    /**
     * JNI context from create, passed along with the callback and freed in destroy after the
     * handle.
     */
    public long context;

    /**
     * Becomes true on the first renderFrame after create and is never reset here.
     */
    public boolean renderCalled = false;

    public interface ImageBubbleProvider {
        LoadedImage createImage(int picId, String url);
        LoadedImage createBubble(String text, int cornerType, int style);
    }

    /**
     * Needs no handle, so it can run before create. A null array throws because its length is
     * read.
     */
    public static boolean checkDataValid(byte[] data) {
        return MapEngineJNI.EnlargeCheckData_Wrap(data, data.length);
    }

    public synchronized void create(String dataPath,
                        float density,
                        float width,
                        float height,
                        @NonNull final ImageBubbleProvider provider) {
        handle = MapEngineJNI.EnlargeCreate_Wrap(dataPath, density);
        context = MapEngineJNI.createJNIContext();

        MapEngineJNI.DELSetSize(handle, (int) width, (int) height);
        MapEngineJNI.DELSetContextPrepared(handle);

        MapEngineJNI.DELSetCornerType(handle, DELCornerType.ELB | DELCornerType.ERB);
        // Radius scales with density: for example, density 3 gives 21.
        MapEngineJNI.DELSetCornerRadisus(handle, 7 * density);

        callback = new SwigEnlargeCallback() {
            @Override
            public Object OnGetImage(int picId, String url) {
                return provider.createImage(picId, url);
            }

            @Override
            public Object OnGetActionBubble(String text, int cornerType, int style) {
                return provider.createBubble(text, cornerType, style);
            }
        };
        // The callback is registered last, after size, corners and radius are already set on the
        // handle.
        MapEngineJNI.EnlargeSetCallback_Wrap(handle, context, callback);
    }

    /**
     * 是否已创建
     */
    private boolean isReady() {
        return handle != 0;
    }

    /**
     * 添加原始数据
     */
    public synchronized boolean addData(String id, byte[] data) {
        if (!isReady()) {
            return false;
        }
        // data must be non-null; the native result is returned as is.
        return MapEngineJNI.EnlargeAddData_Wrap(handle, id, data, data.length);
    }

    /**
     * 更新图片大小
     */
    public synchronized void setSize(float width, float height) {
        if (!isReady()) {
            return;
        }
        MapEngineJNI.DELSetSize(handle, (int) width, (int) height);
    }

    /**
     * 设置显示隐藏
     */
    public synchronized void show(String id, boolean visible) {
        if (!isReady()) {
            return;
        }
        MapEngineJNI.DELSetVisible(handle, id, visible);
    }

    /**
     * 设置地图模式
     */
    public synchronized void setDark(boolean dark) {
        if (!isReady()) {
            return;
        }
        MapEngineJNI.DELSetStyle(handle, dark ? DELStyle.DELStyle_Night : DELStyle.DELStyle_Day);
    }

    /**
     * 请求重新绘制
     */
    public synchronized void resume() {
        if (handle != 0) {
            MapEngineJNI.DELSetNeedsDisplay(handle);
        }
    }

    /**
     * 移除原始数据
     */
    public synchronized void removeData(String id) {
        if (!isReady()) {
            return;
        }
        MapEngineJNI.DELRemoveData(handle, id);
    }

    /**
     * 销毁
     */
    public synchronized void destroy() {
        if (!isReady()) {
            return;
        }

        // Freeing the handle before the JNI context and zeroing both makes later calls into
        // no-ops.
        MapEngineJNI.DELDisableDestoryThreadCheck(handle);
        MapEngineJNI.DELDestroy(handle);
        handle = 0;
        MapEngineJNI.destroyJNIContext(context);
        context = 0;
        callback = null;
    }

    /**
     * 渲染
     *
     * @return 返回需要进入下一帧渲染
     */
    public synchronized boolean renderFrame() {
        if (!isReady()) {
            return false;
        }
        if (!renderCalled) {
            renderCalled = true;
        }
        // True means the renderer wants another frame.
        return MapEngineJNI.EnlargeRenderFrameSeconds_Wrap(handle);
    }
}
