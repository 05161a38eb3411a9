/*
 * Bridges the map's render thread and an EnlargeRenderer, and supplies the renderer's images and
 * bubbles. Public mutators wrap renderer calls in tasks posted through postEvent, so they run on
 * the render thread. Tasks are dropped once running is false or there is no MapRender. The
 * constructor posts an init task that creates the renderer, starts the heartbeat and applies the
 * day or night style. Each heartbeat tick asks MapRender to render while running. onDestroy clears
 * running, then a DestroyTask thread frees the renderer while holding this object's lock.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.mapsdkv2.MapRender;
import com.didi.hawaii.mapsdkv2.R;
import com.didi.hawaii.mapsdkv2.core.LoadedImage;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.hawaii.utils.DeviceUtils;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.common.utils.SystemUtil;
import com.didi.map.outer.map.EnlargeOption;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * 路口大图实现，实现底层跟大图相关的逻辑
 */
public class EnlargeViewRoot implements LifecycleHost.LifecycleListener, EnlargeRenderer.ImageBubbleProvider {
    public static final String TAG = "EnlargeViewRootImpl";

    @NonNull
    public final MapHost host;
    @Nullable
    public final MapRender mapRender;

    public final EnlargeOption option;
    public final EnlargeRenderer renderer;
    /**
     * True from construction until onDestroy; postEvent, submit, requestRenderIfRunning and the
     * init task all read it.
     */
    public volatile boolean running;
    public final HeartBeat heartBeat;

    /**
     * Read once per instance. It picks HeartBeatTimer or HeartBeatHandler, and decides whether
     * onDestroy calls quit.
     */
    public final boolean useNewHeartBeat = ApolloHawaii.isUseNewRenderHeartBeat();

    /**
     * 用来执行销毁操作的线程(耗时操作)。
     */
    public static class DestroyTask extends Thread {

        public final EnlargeViewRoot enlargeViewRoot;

        public DestroyTask(EnlargeViewRoot enlargeViewRoot) {
            this.enlargeViewRoot = enlargeViewRoot;
            //先暂停心跳
            EnlargeViewRoot.getHeartBeat(enlargeViewRoot).pause();
        }

        @Override
        public void run() {
            //释放资源
            EnlargeViewRoot.destroyRoot(enlargeViewRoot);
        }
    }

    public EnlargeViewRoot(MapRender renderImpl, MapOptions2 options, EnlargeOption option) {
        this.mapRender = renderImpl;
        this.option = option;
        running = true;
        EventCallback r = new EventCallback() {
            @Override
            public void onEvent() {
                EnlargeViewRoot.triggerRender(EnlargeViewRoot.this);
            }
        };
        heartBeat = useNewHeartBeat ? new HeartBeatTimer(r) : new HeartBeatHandler(r);

        renderer = new EnlargeRenderer();

        // Assigned before the init task is posted, because that task reads host for the display
        // metrics and the data path.
        host = MapHost.create(renderImpl.getContext(), options);

        //初始化
        postEvent(new BaseTask() {
            @Override
            public void run() {
                DisplayMetrics metrics = DeviceUtils.getDisplayMetrics(EnlargeViewRoot.getHost(EnlargeViewRoot.this).getContext());
                // Holding the same lock as destroy keeps create and destroy from interleaving. If
                // onDestroy has already cleared running, the renderer is never created.
                synchronized (EnlargeViewRoot.this) {
                    if (!running) {
                        return;
                    }
                    EnlargeViewRoot.getRenderer(EnlargeViewRoot.this).create(EnlargeViewRoot.getHost(EnlargeViewRoot.this).getResourceLoader().getConfig().getDataPath(),
                            metrics.density,
                            EnlargeViewRoot.getOption(EnlargeViewRoot.this).getRect().width(),
                            EnlargeViewRoot.getOption(EnlargeViewRoot.this).getRect().height(),
                            EnlargeViewRoot.this);
                }
                //启动心跳
                EnlargeViewRoot.getHeartBeat(EnlargeViewRoot.this).start(2);
                //大图初始状态
                EnlargeViewRoot.getRenderer(EnlargeViewRoot.this).setDark(EnlargeViewRoot.getOption(EnlargeViewRoot.this).isDark());
            }
        });
    }

    /**
     * 触发绘制
     */
    public static void triggerRender(EnlargeViewRoot t) {
        t.requestRenderIfRunning();
    }

    public static MapHost getHost(EnlargeViewRoot t) {
        return t.host;
    }

    public static EnlargeOption getOption(EnlargeViewRoot t) {
        return t.option;
    }

    public static boolean checkDataValid(byte[] data) {
        return EnlargeRenderer.checkDataValid(data);
    }

    //大图已销毁时不再请求渲染
    private void requestRenderIfRunning() {
        if (mapRender != null && running) {
            mapRender.requestRender();
        }
    }

    public static EnlargeRenderer getRenderer(EnlargeViewRoot t) {
        return t.renderer;
    }

    public static HeartBeat getHeartBeat(EnlargeViewRoot t) {
        return t.heartBeat;
    }

    /**
     * Locks this object, then the renderer inside renderer.destroy, in the same order as the init
     * task.
     */
    private void destroy() {
        synchronized (this) {
            renderer.destroy();
        }
    }

    public static void destroyRoot(EnlargeViewRoot t) {
        t.destroy();
    }

    /**
     * Returns true without waiting for the render thread, even if postEvent dropped the task. The
     * renderer's own result is not passed back.
     */
    public boolean addData(String id, byte[] data) {
        postEvent(new BaseTask() {
            @Override
            public void run() {
                EnlargeViewRoot.getRenderer(EnlargeViewRoot.this).addData(id, data);
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        // running is cleared first, so later posts, submits and render requests are refused before
        // teardown starts.
        running = false;
        if (useNewHeartBeat) {
            heartBeat.quit();
        }
        new DestroyTask(this).start();
    }

    @Override
    public void onResume() {
        // Runs on the caller's thread, not posted. renderer.resume only requests a redisplay once
        // a handle exists.
        heartBeat.resume(1);
        renderer.resume();
    }

    @Override
    public void onPause() {
        heartBeat.pause();
    }

    public boolean renderFrame() {
        return renderer.renderFrame();
    }

    @Override
    public LoadedImage createImage(int picId, String url) {
        Bitmap bitmap = host.getResourceLoader().loadBitmap(url);
        // Anchor 0.5, 0.5 centres the bitmap on its point.
        return new LoadedImage(bitmap, SystemUtil.getDensity(host.getContext()), 0.5F, 0.5F);
    }

    @Override
    public void onHostSizeChanged(int width, int height) {
        postEvent(new BaseTask() {
            @Override
            public void run() {
                // The int sizes reach the renderer as floats, which it truncates back to int.
                EnlargeViewRoot.getRenderer(EnlargeViewRoot.this).setSize(width, height);
            }
        });
    }

    public void removeData(String id) {
        postEvent(new BaseTask() {
            @Override
            public void run() {
                EnlargeViewRoot.getRenderer(EnlargeViewRoot.this).removeData(id);
            }
        });
    }

    public void setDark(boolean dark) {
        postEvent(new BaseTask() {
            @Override
            public void run() {
                EnlargeViewRoot.getRenderer(EnlargeViewRoot.this).setDark(dark);
            }
        });
    }

    public void show(String id, boolean visible) {
        postEvent(new BaseTask() {
            @Override
            public void run() {
                EnlargeViewRoot.getRenderer(EnlargeViewRoot.this).show(id, visible);
            }
        });
    }

    //在渲染线程执行任务
    public boolean postEvent(@NonNull BaseTask task) {
        if (running) {
            // Local copy, so the null check and the call use the same reference.
            MapRender render = mapRender;
            if (render != null) {
                render.queueRenderEvent(task);
                return true;
            }
        }
        return false;
    }

    @Override
    public LoadedImage createBubble(String text, int cornerType, int style) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(host.getContext())
                .inflate(R.layout.enlarge_v4_bubble, null, false);
        ((TextView) layout.findViewById(R.id.enlarge_v4_bubble_txt)).setText(text);
        // Style 0 picks one background; any other value picks the other.
        if (style == 0) {
            layout.setBackgroundResource(R.drawable.enlarge_v4_b_l);
        } else {
            layout.setBackgroundResource(R.drawable.enlarge_v4_b_r);
        }
        return new LoadedImage(BitmapUtil.convertViewToBitmap(layout), SystemUtil.getDensity(host.getContext()), 0.5F, 0.5F);
    }

    /**
     * Returns null when not running or without a MapRender, so callers must check before calling
     * get.
     */
    public <T> Future<T> submit(@NonNull Callable<T> callable) {
        if (running && mapRender != null) {
            FutureTask<T> task = new FutureTask<>(callable);
            mapRender.queueEvent(task);
            return task;
        }
        return null;
    }

    /**
     * Start and stop need no work here; pause and resume drive the heartbeat instead.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

}
