/*
 * Coordinates a map view's elements with a render thread. The constructor builds the engine, base
 * map view, overlay and frame heartbeat, then adds the base map and overlay through one
 * transaction whose first step initializes the engine. Elements are kept in a locked list plus two
 * id maps, one by display id and one by bubble id; adds and removes change the list at once and
 * defer id-map updates and performAdd/performRemove into queued runnables. Work reaches the
 * renderer through postEvent (fire and forget) or submitToRender (returns a Future), and both
 * refuse work once ready is false. destroy detaches everything and hands engine release to a
 * cleanup thread.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewDebug;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.mapsdkv2.MapRender;
import com.didi.hawaii.mapsdkv2.core.MapHostView;
import com.didi.hawaii.mapsdkv2.core.VirtualMapDelegate;
import com.didi.hawaii.mapsdkv2.jni.DMapNetworkType;
import com.didi.hawaii.mapsdkv2.jni.VirtualMap;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.core.base.OnMapScaleChangedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * 地图渲染的主要调度:
 * 1. 组合各层级的数据形成 VirtualMap.
 * 2. 响应底层渲染器的调度.
 * 3. 设计了 post 以及 submit 两套逻辑进行闭包的调度
 */
public final class GLViewRoot implements LifecycleHost.LifecycleListener, MapEngine, TransactionStore{

    @NonNull
    public static final String TAG = "GLViewRootImpl";
    public static final boolean DEBUG = false;

    public static final int INITIAL_CAPACITY = 10;

    public static final int LEVEL_RENDER = 1;
    public static final int LEVEL_MAIN = 2;
    /**
     * Frames slower than this many milliseconds are reported through renderProfile.onComplete;
     * setRenderProfile may replace it with a positive value.
     */
    public static final int DEFAULT_SLOW_FRAME_MS = 100;

    /**
     * Set by bindRenderThread to whichever thread calls it; null until then.
     */
    @Nullable
    public Thread renderThread;
    @Nullable
    public AccessibilityBridge accessibilityBridge;
    @NonNull
    public final List<MapElement2> elements;
    /**
     * 绑定的地图控件
     */
    @NonNull
    public final BaseMapView mapController;
    /**
     * Compared against the total frame time in recordFrameTime; starts at DEFAULT_SLOW_FRAME_MS.
     */
    public int slowFrameThresholdMs = DEFAULT_SLOW_FRAME_MS;
    /**
     * Captured in the constructor as the thread that built this root.
     */
    @NonNull
    public final Thread creatorThread;
    @NonNull
    public final TouchDispatcher touchHandler;
    /**
     * 主线程 Handle
     */
    @NonNull
    public final Handler mMainHandler;

    /**
     * 地图渲染上下文
     */
    @NonNull
    public final MapHost mapContext;
    /**
     * 地图画布.
     */
    @NonNull
    public final MapCanvas mMapCanvas;
    /**
     * The same object as mMapCanvas, which is a cast of it, so the DefaultMapEngine created in the
     * constructor must also be a MapCanvas.
     */
    @NonNull
    public final MapEngineCore mapEngine;
    /**
     * 地图心跳
     */
    @NonNull
    public final HeartBeat frameScheduler;
    /**
     * Wraps mapController and is handed to each VirtualMap created in getMap.
     */
    @NonNull
    public final VirtualMapDelegate virtualMapDelegate;

    /**
     * Index from display id to element; append is routed through putElement, so every insertion,
     * including those from registerDisplayElement and putDisplayElement, notifies the
     * accessibility bridge for elements that enable accessibility. Callers lock this map
     * themselves.
     */
    public final SparseArray<MapElement> elementsByDisplayId = new SparseArray() {
        @Override
        public void append(int key, Object value) {
            putElement(key, (MapElement) value);
        }

        /**
         * 添加元素的具体实现
         * @param key displayId
         * @param value mapElement
         */
        public void putElement(final int key, final MapElement value) {
            // The entry is stored even when value is null; only the bridge notification is
            // skipped.
            super.append(key, value);
            if (value == null) {
                return;
            }
            if (value.isAccessibilityEnable() && accessibilityBridge != null) {
                accessibilityBridge.onElementAdded(value);
            }
        }

        /**
         * 移除元素
         * @param key displayId
         */
        @Override
        public void remove(int key) {
            // The element is read before super.remove so the bridge still receives the instance
            // being dropped.
            if (null != accessibilityBridge) {
                final MapElement value = (MapElement) super.get(key);
                accessibilityBridge.onElementRemoved(value);
            }

            super.remove(key);
        }
    };

    /**
     * Index from bubble id to element; only elements with a bubble id above 0 are stored, and
     * callers lock the map themselves.
     */
    public final SparseArray<MapElement> elementsByBubbleId;
    /**
     * Target frame rate passed to the heartbeat; starts at 1 and changes only through setFps.
     */
    public int fps;
    /**
     * 每一次渲染事件的回调
     */
    public final List<FrameListener> frameListeners = new ArrayList<FrameListener>();

    @Nullable
    public ProgressListener renderProfile;

    /**
     * 上次检查网络类型的时间
     */
    public long lastNetworkCheckTime;

    /**
     * Created lazily by getMap and cleared by destroy; listener callbacks null-check it because it
     * can be cleared between scheduling and running.
     */
    @Nullable
    public VirtualMap virtualMap = null;
    @Nullable
    public MapRender mapRender;

    /**
     * Read once from a static switch; it selects the heartbeat type and whether destroy or
     * CleanUpThread releases the heartbeat.
     */
    public final boolean useNewHeartBeat = ApolloHawaii.isUseNewRenderHeartBeat();

    /**
     * 地图资源更新的观察者
     */
    public Observer mapResourceObserver = new Observer() {
        // The observed argument is cast to String as the resource path; the update runs through
        // postEvent, so it is dropped when the root is not ready or has no renderer.
        @Override
        public void update(Observable observable, final Object o) {
            postEvent(new BaseTask() {
                @Override
                public void run() {
                    String targetPath = (String) o;
                    HWLog.i("hw", "UpdateMapResource: " + targetPath);
                    mapEngine.updateMapResource(targetPath);
                }
            });
        }
    };

    /**
     * Attaches an element: under the elements lock it may evict an older single-instance element
     * of the same class, then adds the new one to the list, while id-map updates and
     * performRemove/performAdd are appended to the caller's transaction and run only when it
     * commits. Returns false when not ready or when the element already has a parent.
     */
    private boolean addElementInternal(@NonNull final MapElement2 mapElement2,
                                       @NonNull final RunnableTransaction transaction) {


        if (!ready) {
            return false;
        }
        checkThread(LEVEL_MAIN);
        //已经有 parent 的元素不再添加
        if (mapElement2.mParent != null) {
            return false;
        }
        // Only MapElement carries the single-instance flag and the ids; a plain MapElement2 skips
        // eviction and id registration.
        final MapElement mapElement = (mapElement2 instanceof MapElement) ? (MapElement) mapElement2 : null;
        synchronized (elements) {
            // check single instance
            if (mapElement != null && mapElement.mSingleInstance) {
                // remove
                final Iterator<MapElement2> iterator = elements.iterator();
                MapElement removed = null;
                while (iterator.hasNext()) {
                    final MapElement2 oldOne = iterator.next();
                    // Only the first attached element of exactly the same runtime class is
                    // evicted; subclasses do not match because the classes are compared with
                    // equals.
                    if (oldOne.getClass().equals(mapElement2.getClass()) && oldOne.mParent != null) {
                        iterator.remove();

                        removed = (MapElement) oldOne;
                        break;
                    }
                }
                // The parent is cleared now so lookups stop seeing the old element, and its
                // removal runnable is appended before the new element's add runnable, so on commit
                // the old element is fully removed first.
                if (removed != null && removed.mParent != null) {
                    removed.mParent = null;
                    final MapElement removedElement = removed;

                    transaction.append(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (elementsByDisplayId) {
                                elementsByDisplayId.remove(removedElement.mDisplayId);
                            }
                            if (removedElement.mBubbleId > 0) {
                                synchronized (elementsByBubbleId) {
                                    elementsByBubbleId.remove(removedElement.mBubbleId);
                                }
                            }
                            removedElement.performRemove();
                        }
                    });
                }
            }

            // The contains check keeps the list free of duplicates if the same instance is passed
            // again.
            if (!elements.contains(mapElement2)) {
                elements.add(mapElement2);
            }
        }
        if (mapElement2.mParent == null) {
            mapElement2.mParent = this;
            // A hostHeight of -1 means no size has been reported yet; such elements get their
            // first size later from onHostSizeChanged. After a 1080x1920 report, a new element
            // immediately receives onHostSizeChanged(1080, 1920).
            int height = this.hostHeight;
            if (height != -1) {
                mapElement2.onHostSizeChanged(this.hostWidth, height);
            }
            transaction.append(new Runnable() {
                @Override
                public void run() {
                    mapElement2.performAdd();
                    if (mapElement2 instanceof MapElement) {
                        MapElement mapElementTemp = (MapElement) mapElement2;
                        // Bubble ids of 0 or below are not indexed.
                        if (mapElementTemp.mBubbleId > 0) {
                            synchronized (elementsByBubbleId) {
                                elementsByBubbleId.append(mapElementTemp.mBubbleId, mapElementTemp);
                            }
                        }
                        // A negative display id, such as the -2 set by removeAllElements, keeps
                        // the element out of elementsByDisplayId.
                        if (mapElementTemp.mDisplayId < 0) {
                            return;
                        }
                        synchronized (elementsByDisplayId) {
                            elementsByDisplayId.append(mapElementTemp.mDisplayId, mapElementTemp);
                        }
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * @param mapRender    The map rendered.
     * @param mapFactory   Which decides what kind of map would be created.
     * @param options      The options of the map.
     */
    @MainThread
    public GLViewRoot(@NonNull final MapRender mapRender, @NonNull final MapFactory mapFactory,
               @NonNull final MapOptions2 options) {
        // Delegates with no accessibility bridge and useNewEngine false.
        this(mapRender, mapFactory, options, null, false);
    }

    @MainThread
    public GLViewRoot(@NonNull final MapRender mapRender, @NonNull final MapFactory mapFactory,
               @NonNull final MapOptions2 options, AccessibilityBridge accessibilityBridge, boolean useNewEngine) {
        this.accessibilityBridge = accessibilityBridge;
        this.creatorThread = Thread.currentThread();
        // The host context is built from the renderer's context and the options; when the renderer
        // is a MapHostView, its EGL context factory is shared with it.
        this.mapContext = MapHost.create(mapRender.getContext(), options);
        this.mapRender = mapRender;
        if(mapRender instanceof MapHostView){
            this.mapContext.eglContextFactory = ((MapHostView) mapRender).mEGLContextFactory;
        }
        this.mapEngine = new DefaultMapEngine(useNewEngine);
        this.mMapCanvas = (MapCanvas) mapEngine;

        this.mMainHandler = new Handler(Looper.getMainLooper());
        // The factory receives this partly built root, so it runs before elements,
        // elementsByBubbleId, touchHandler and frameScheduler are assigned.
        this.mapController = mapFactory.createMapView(this);
        this.virtualMapDelegate = new VirtualMapDelegate(mapController);
        this.mapContext.viewContext = mapController.viewContext;

        this.mapController.setMapEngine(mapEngine);
        this.elements = new ArrayList<>(INITIAL_CAPACITY);
        elementsByBubbleId = new SparseArray<>();
        this.touchHandler = new TouchDispatcher(this, mapEngine);
        // Each heartbeat tick only requests a render, and only while ready is true and a renderer
        // exists.
        final EventCallback scheduleTask = new EventCallback() {
            @Override
            public void onEvent() {
                requestRenderIfReady();
            }
        };
        // useNewHeartBeat picks HeartBeatTimer or HeartBeatHandler; either way the heartbeat
        // starts at fps once the base map reports creation.
        this.frameScheduler = useNewHeartBeat ? new HeartBeatTimer(scheduleTask) : new HeartBeatHandler(scheduleTask);
        this.fps = 1;
        this.mapController.addCreatedListener(new BaseMapCreatedCallback() {
            @Override
            public void onCreate() {
                frameScheduler.start(fps);
            }
        });
        // ready must be true before the adds below, because addElementInternal returns false while
        // it is false.
        this.ready = true;

        // One transaction carries engine initialization first, then the base map's add, then the
        // overlay's add, so on commit both elements are added after initialize has run.
        final RunnableTransaction transaction = new RunnableTransaction(null, this);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // initialize gets the configured style id; its result tells the config whether
                // mapResourceObserver is bound as connected.
                final boolean connected = mapEngine.initialize(
                        mapContext.getConfig().getStyle().getId());
                mapContext.getConfig().bindObserver(connected, mapResourceObserver);
            }
        };
        transaction.append(runnable);
        addElementInternal(this.mapController, transaction);
        OverlayElement overlayElement = new OverlayElement(this, mapEngine);
        addElementInternal(overlayElement, transaction);
        transaction.commit();
        // The overlay is handed to the base map only after the transaction has been committed.
        mapController.addOverlay(overlayElement);
    }

    private void checkThread(int level) {
    }

    /**
     * Gate used by the heartbeat so that ticks after destroy do not request renders.
     */
    private void requestRenderIfReady() {
        if (mapRender != null && ready) {
            mapRender.requestRender();
        }
    }

    /**
     * Returns null when not ready or when no element is registered under that display id.
     */
    public MapElement getElementByDisplayId(int displayIds) {
        checkThread(LEVEL_MAIN);
        if (!ready) {
            return null;
        }
        synchronized (elementsByDisplayId) {
            return this.elementsByDisplayId.get(displayIds);
        }
    }

    public MapElement getElementByBubbleId(int bubbleId) {
        checkThread(LEVEL_MAIN);
        if (!ready) {
            return null;
        }
        synchronized (elementsByBubbleId) {
            return this.elementsByBubbleId.get(bubbleId);
        }
    }

    /**
     * Linear scan for the first attached element whose mID equals identifier; detached elements
     * and attached ones that are not MapElement are skipped.
     */
    @Override
    @Nullable
    public MapElement findElementById(@NonNull String identifier) {
        checkThread(LEVEL_MAIN);
        if (!ready) {
            return null;
        }
        synchronized (elements) {
            for (final MapElement2 element : elements) {
                if (element.mParent != null && element.mID.equals(identifier)) {
                    if (element instanceof MapElement) {
                        return (MapElement) element;
                    }
                }
            }
        }
        return null;
    }

    /**
     * On first call, builds the VirtualMap from the engine's world and business ids and the
     * current host size, wires locator, gesture and scale listeners into it once, and returns its
     * native handle.
     */
    @SuppressWarnings("deprecation")
    @Override
    public long getMap() {
        if (null == virtualMap) {
            long world = mapEngine.getWorldId();
            long business = mapEngine.getBusinessId();

            HWLog.i("vm", "world = " + world + " , business = " + business);
            virtualMap = new VirtualMap(world, business, mapRender, virtualMapDelegate, hostWidth, hostHeight);

            mapController.addLocatorListener(new BaseMapView.LocatorListener() {
                @Override
                public void onLocatorPositionChange(final double lat, final double lng) {
                    // Locator changes are reposted to the main thread before they reach the
                    // VirtualMap.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (virtualMap != null) {
                                virtualMap.RaiseOnLocatorPositionChange(lat, lng);
                            }
                        }
                    });
                }

                @Override
                public void onLocatorAngleChange(final float angle) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (virtualMap != null) {
                                virtualMap.RaiseOnLocatorAngleChange(angle);
                            }
                        }
                    });
                }
            });
            // Every gesture callback returns false, so forwarding to the VirtualMap never consumes
            // the gesture; single, double and two-finger single taps raise a tap, and move and
            // double-tap move raise a move.
            mapController.addGestureListener(new GestureListener() {
                @Override
                public boolean onDoubleTap(float x, float y) {
                    if (virtualMap != null) {
                        virtualMap.RaiseOnTap(x, y);
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTapMove(float x, float y) {
                    if (virtualMap != null) {
                        virtualMap.RaiseOnMove(x, y);
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTapDown(float x, float y) {
                    return false;
                }

                @Override
                public boolean onDoubleTapUp(float x, float y) {
                    return false;
                }

                @Override
                public boolean onDown(float x, float y) {
                    return false;
                }

                @Override
                public boolean onFling(float x, float y) {
                    return false;
                }

                @Override
                public boolean onLongPress(float x, float y) {
                    return false;
                }

                @Override
                public boolean onMove(float x, float y) {
                    if (virtualMap != null) {
                        virtualMap.RaiseOnMove(x, y);
                    }
                    return false;
                }

                @Override
                public boolean onScroll(float x, float y) {
                    return false;
                }

                @Override
                public boolean onSingleTap(float x, float y) {
                    if (virtualMap != null) {
                        virtualMap.RaiseOnTap(x, y);
                    }
                    return false;
                }

                @Override
                public boolean onTwoFingerDown() {
                    return false;
                }

                @Override
                public boolean onTwoFingerMoveAgainst(PointF downPointOne, PointF downPointTwo, double currentDistance, double orignDistance) {
                    return false;
                }

                @Override
                public boolean onTwoFingerMoveHorizontal(float distanceHorizontal) {
                    return false;
                }

                @Override
                public boolean onTwoFingerMoveVertical(float distanceVertical) {
                    return false;
                }

                @Override
                public boolean onTwoFingerRotate(PointF currentPointOne, PointF currentPointTwo, float rotate) {
                    return false;
                }

                @Override
                public boolean onTwoFingerSingleTap(float x, float y) {
                    if (virtualMap != null) {
                        virtualMap.RaiseOnTap(x, y);
                    }
                    return false;
                }

                @Override
                public boolean onTwoFingerUp() {
                    return false;
                }

                @Override
                public boolean onUp(float x, float y) {
                    return false;
                }
            });
            // The scale passed on is read from mapController at the moment of the change, not
            // taken from the event.
            mapController.addScaleListener(new OnMapScaleChangedListener() {
                @Override
                public void onScaleChanged(ScaleChangedType scaleChangedType) {
                    if (virtualMap != null) {
                        virtualMap.OnScaleChange(mapController.getScale());
                    }
                }
            });
        }
        return virtualMap.getMap();
    }

    @MainThread
    public boolean dispatchTouchEvent(@NonNull final MotionEvent ev) {
        // Touch handling is fully delegated to the TouchDispatcher built with this root and the
        // engine.
        return touchHandler.dispatchTouch(ev);
    }

    @Override
    public void bindRenderThread() {
        // Records the calling thread as the render thread before attaching the base map.
        this.renderThread = Thread.currentThread();
        mapController.onAttach();
    }

    @Override
    public void onDetach() {
        mapController.onDetach();
    }

    /**
     * Modes 1 and 3 lock the frame rate, since setFps ignores calls while either is set; the
     * default is 2.
     */
    public int fpsMode = 2;

    /**
     * Tears down in order: detaches every element, destroys the VirtualMap, releases a new-style
     * heartbeat, optionally removes all elements on the render thread, clears ready and starts
     * CleanUpThread for the rest.
     */
    @Override
    public void destroy() {
        checkThread(LEVEL_MAIN);
        synchronized (elements) {
            for (final MapElement2 element : elements) {
                element.mParent = null;
            }
        }
        if (virtualMap != null) {
            virtualMap.destroy();
            virtualMap = null;
        }

        if (useNewHeartBeat) {
            frameScheduler.release();
        }
        //同步删帧
        if (ApolloHawaii.USE_DELETE_ENGINE_SYNC) {
            // With the synchronous flag set, element removal runs on the render thread and the
            // caller blocks up to 800 ms; any failure, including a timeout, is printed and
            // ignored, and ready is cleared either way.
            Future<Integer> task = submitToRender(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    removeAllElements();
                    return 0;
                }
            });

            try {
                task.get(800, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                ready = false;
            }

        }
        ready = false;
        // The cleanup thread pauses the heartbeat in its constructor, on this thread, before its
        // release work starts.
        new CleanUpThread(this).start();
    }

    @Override
    public void resume() {
        // Resumes the heartbeat at the last accepted fps before resuming the base map.
        frameScheduler.resume(fps);

        mapController.resume();
    }

    @Override
    public void pause2() {
        // The reverse order of resume: base map first, then the heartbeat.
        mapController.pause();
        frameScheduler.pause();
    }

    @Override
    public Future<Boolean> dumpInspectInfo(final DumpWriter dumpWriter, final BubbleManager bubbleManager) {
        // Runs on the render thread and completes with false if writing the frame or bubble dump
        // throws an IO or JSON error; the returned Future is null when submitToRender refuses the
        // task.
        return submitToRender(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    MapDumper.dumpFrame(GLViewRoot.this, null, dumpWriter);
                    bubbleManager.dumpInspectInfo(dumpWriter);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    @NonNull
    @ViewDebug.ExportedProperty(deepExport = true)
    public BaseMapView getBaseMap() {
        return mapController;
    }

    @Override
    public int getFpsValue() {
        return fps;
    }

    @NonNull
    @Override
    public RenderQueue getRenderQueue() {
        return renderQueue;
    }

    //截图
    @Override
    public Future<Bitmap> captureBitmap() {
        return submitToRender(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // Reads pixels at the current host size as ARGB_8888, on the render thread.
                return mapEngine.readPixels(hostWidth, hostHeight, Bitmap.Config.ARGB_8888);
            }
        });
    }

    /**
     * 绘制的时候调用了mapEngine.renderNow
     */
    public boolean drawFrame() {
        // Renders one frame: frame listeners before, engine render, accessibility notification
        // when renderNow returned true, listeners after; with a render profile set, the phases are
        // timed.
        boolean result;
        if (renderProfile != null) {
            // record for profile.
            long start = SystemClock.uptimeMillis();
            notifyFrameBefore();
            result = mapEngine.renderNow();
            // duration covers renderNow only, finishDuration covers the finish listeners, and the
            // total spans from before the before-listeners to after the finish listeners; 2 ms
            // before, 30 ms render and 5 ms finish give about 37 ms total.
            long duration = SystemClock.uptimeMillis() - start;
            if (result) {
                final AccessibilityBridge accessibilityBridge = this.accessibilityBridge;
                if (accessibilityBridge != null) {
                    accessibilityBridge.onFrameRendered();
                }
            }
            long finishStart = SystemClock.uptimeMillis();
            notifyFrameFinish(result);
            long finishDuration = SystemClock.uptimeMillis() - finishStart;
            recordFrameTime(SystemClock.uptimeMillis() - start, duration, finishDuration);
        } else {
            notifyFrameBefore();
            result = mapEngine.renderNow();
            if (result) {
                final AccessibilityBridge accessibilityBridge = this.accessibilityBridge;
                if (accessibilityBridge != null) {
                    accessibilityBridge.onFrameRendered();
                }
            }
            notifyFrameFinish(result);
        }

        // The network type is refreshed at most once per 120000 ms (2 * 60 * 1000) of uptime;
        // since lastNetworkCheckTime starts at 0, the first refresh happens on the first frame
        // after uptime passes two minutes.
        long now = SystemClock.uptimeMillis();
        if ((now - lastNetworkCheckTime) > 2 * 60 * 1000) {
            DMapNetworkType type = currentNetworkType();
            mapEngine.setNetworkType(type);
            lastNetworkCheckTime = now;
        }
        return result;
    }

    @NonNull
    public static DMapNetworkType currentNetworkType() {
        // Any string other than the six listed, including null, maps to DMapNetworkType_Unknown.
        String mobileNet = HWSystem.getNetworkType();
        DMapNetworkType type = DMapNetworkType.DMapNetworkType_Unknown;
        if ("UNKNOWN".equals(mobileNet)) {
            type = DMapNetworkType.DMapNetworkType_Unknown;
        } else if ("2G".equals(mobileNet)) {
            type = DMapNetworkType.DMapNetworkType_2G;
        } else if ("3G".equals(mobileNet)) {
            type = DMapNetworkType.DMapNetworkType_3G;
        } else if ("4G".equals(mobileNet)) {
            type = DMapNetworkType.DMapNetworkType_4G;
        } else if ("5G".equals(mobileNet)) {
            type = DMapNetworkType.DMapNetworkType_5G;
        } else if ("WIFI".equals(mobileNet)) {
            type = DMapNetworkType.DMapNetworkType_Wifi;
        }
        return type;
    }

    /**
     * 将所有的元素全部移除
     */
    private void removeAllElements() {
        // MapElements get display id -2 before performRemove; a base map view entry is skipped in
        // the loop and mapController is removed once after the list is cleared, so it goes last.
        synchronized (elements) {
            for (final MapElement2 element : elements) {
                if (element instanceof MapElement) {
                    ((MapElement) element).mDisplayId = -2;
                } else if (element instanceof BaseMapView) {
                    // ignore for base mapview
                    continue;
                }
                element.performRemove();
            }
            elements.clear();
            //baseMapView 在上面被跳过,这里单独进行 remove
            mapController.performRemove();
        }
    }

    private void notifyFrameBefore() {
        // Listeners run in registration order; the list changes only through the queued events
        // posted by addFrameListener and removeFrameListener.
        if (frameListeners.isEmpty()) {
            return;
        }
        for (FrameListener frameListener : frameListeners) {
            frameListener.onFrameBefore();
        }
    }

    private void notifyFrameFinish(boolean changed) {
        if (frameListeners.isEmpty()) {
            return;
        }
        for (FrameListener frameListener : frameListeners) {
            frameListener.onFrameFinish(changed);
        }
    }

    // Thread safe
    public MapElement2[] getElementsSnapshot() {
        // Copies under the elements lock so callers can iterate without holding it.
        synchronized (elements) {
            MapElement2[] snapshot = new MapElement2[elements.size()];
            return elements.toArray(snapshot);
        }
    }

    @Override
    @NonNull
    public Handler getMainHandler() {
        return mMainHandler;
    }

    @Override
    @NonNull
    public HttpClientProvider getMapContext() {
        // Returns the MapHost built in the constructor.
        this.checkThread(3);
        return mapContext;
    }

    /**
     * Both stay -1 until the first onHostSizeChanged; addElementInternal treats a hostHeight of -1
     * as no size yet.
     */
    public int hostWidth = -1;
    public int hostHeight = -1;

    /**
     * 监听宿主大小变化，并通知各个元素更新大小
     * @param width  the width of the changed host
     * @param height the height of the changed host
     */
    @Override
    public void onHostSizeChanged(final int width, final int height) {
        // The snapshot is taken under the lock and the callbacks run outside it, so element code
        // never runs while elements is locked.
        this.hostWidth = width;
        this.hostHeight = height;
        final MapElement2[] names;
        synchronized (elements) { //加 lock 取得 elements 的快照
            final MapElement2[] snapshot = new MapElement2[elements.size()];
            names = elements.toArray(snapshot);
        }
        for (MapElement2 obj : names) {
            obj.onHostSizeChanged(width, height);
        }
    }

    /**
     * 在渲染线程上执行绘制事件或任务的队列
     */
    public final RenderQueue renderQueue = new RenderQueue() {
        // Wraps a render event in a queued task that applies it to the engine and canvas; returns
        // false when postEvent refuses it.
        @Override
        public boolean post(@NonNull final RenderQueue.RenderEvent event) {
            return GLViewRoot.this.postEvent(new BaseTask() {
                @Override
                public void run() {
                    // 封装了 Element 的渲染执行.
                    event.apply(mapEngine, mMapCanvas);
                }
            });
        }

        @Override
        public <T> Future<T> submit(@NonNull final RenderQueue.RenderTask<T> task) {
            // Like post, but returns a Future for the task's result, or null when not ready or
            // without a renderer.
            return GLViewRoot.this.submitToRender(new Callable<T>() {
                @Override
                public T call() throws Exception {
                    return task.apply(mapEngine, mMapCanvas);
                }
            });
        }
    };

    /**
     * Finishes destroy off the calling thread: releases an old-style heartbeat, releases the
     * engine and, when the synchronous flag is off, removes all elements.
     */
    public static class CleanUpThread extends Thread {

        public final GLViewRoot host;

        public CleanUpThread(final GLViewRoot mapView) {
            super("GLViewCleanUp");
            this.host = mapView;
            // Runs on the thread that constructs it, so the heartbeat is paused before destroy
            // returns.
            host.frameScheduler.pause();
        }

        @Override
        public void run() {
            // A new-style heartbeat was already released in destroy.
            if (!host.useNewHeartBeat) {
                host.frameScheduler.release();
            }
            // With shared GL contexts, release and element removal are posted through the base map
            // and run on the thread that runs its posted work; otherwise the engine is released
            // here, on this cleanup thread.
            if (GLContextSharing.getShareSupported()) {
                host.mapController.post(new Runnable() {
                    @Override
                    public void run() {
                        host.mapEngine.release(Thread.currentThread());

                        if(!ApolloHawaii.USE_DELETE_ENGINE_SYNC){
                            host.removeAllElements();
                        }
                    }
                });
            } else {
                if (ApolloHawaii.USE_DELETE_ENGINE_SYNC) {
                    host.mapEngine.release(Thread.currentThread());
                } else {
                    host.mapEngine.release(CleanUpThread.this);
                }
                host.mapController.post((Runnable) null);
                // With the synchronous flag set, destroy already removed the elements on the
                // render thread.
                if(!ApolloHawaii.USE_DELETE_ENGINE_SYNC){
                    host.removeAllElements();
                }
            }
        }
    }

    /**
     * Volatile so that a destroy on one thread is seen by postEvent, submitToRender and the
     * heartbeat on other threads.
     */
    public volatile boolean ready;

    /**
     * Ignored when not ready, when fpsMode is 1 or 3, or when the rate is unchanged. With the
     * default mode 2 and fps 1, setFps(30) stores 30 and calls setFrameRate(30).
     */
    @Override
    public void setFps(final int fps) {
        if (!ready) {
            return;
        }
        if (fpsMode == 1 || fpsMode == 3) {
            return;
        }
        if (this.fps == fps) {
            return;
        }
        this.fps = fps;
        frameScheduler.setFrameRate(fps);
    }

    @Override
    public void setFpsMode(int mode) {
        this.fpsMode = mode;
    }

    public void setOnBaseMapCreatedCallback(@NonNull BaseMapCreatedCallback callback) {
        // The callback is set only while ready.
        if (!ready) {
            return;
        }
        mapController.setCreatedListener(callback);
    }

    @Override
    public void addFrameListener(final FrameListener listener) {
        if (!ready) {
            return;
        }
        // The listener is added through the render queue, not directly, and is dropped if
        // postEvent refuses the task.
        postEvent(new BaseTask() {
            @Override
            public void run() {
                frameListeners.add(listener);
            }
        });
    }

    @Override
    public void removeFrameListener(final FrameListener frameListener) {
        // There is no ready check here, but postEvent itself refuses the task after destroy.
        postEvent(new BaseTask() {
            @Override
            public void run() {
                frameListeners.remove(frameListener);
            }
        });
    }

    @Override
    public void setRenderProfile(@NonNull final ProgressListener progressListener) {
        if (!ready) {
            return;
        }
        this.renderProfile = progressListener;
        // Only a positive progress state replaces the threshold; 0 or below keeps the previous
        // one, 100 ms by default.
        int threshold = progressListener.getProgressState();
        if (threshold > 0) {
            this.slowFrameThresholdMs = threshold;
        }
    }

    /**
     * 记录绘制一帧的耗时
     */
    private void recordFrameTime(long totalCost, long lastCost, long lastCost2) {
        // Each profiled frame reports onProgress, and frames over the threshold also report
        // onComplete; a 120 ms frame against the default 100 ms triggers both.
        if (this.renderProfile != null) {
            this.renderProfile.onProgress(totalCost, lastCost, lastCost2);
            if (totalCost > slowFrameThresholdMs) {
                this.renderProfile.onComplete(totalCost, lastCost, lastCost2);
            }
        }
    }

    /**
     * Null entries are skipped; returns the number added, or 0 when none were added or the shared
     * transaction fails to commit.
     */
    @Override
    public int addElements(@NonNull MapElement... elements) {
        final RunnableTransaction transaction = new RunnableTransaction(null, this);
        int added = 0;
        for (MapElement element : elements) {
            if (element != null && addElementInternal(element, transaction)) {
                added++;
            }
        }
        return added > 0 && transaction.commit() ? added : 0;
    }

    @Override
    public boolean addElement(@NonNull MapElement element) {
        final RunnableTransaction transaction = new RunnableTransaction(null, this);
        // Short-circuit: the transaction is committed only when the add succeeded.
        return addElementInternal(element, transaction) && transaction.commit();
    }


    /**
     * Drops the element from the list at once and, if it was attached, clears its parent and
     * queues id-map cleanup and performRemove; returns whether that task was queued, and false
     * when the element was absent or unattached.
     */
    @Override
    public boolean removeElement(@NonNull final MapElement element) {
        checkThread(LEVEL_MAIN);

        if (!ready) {
            return false;
        }
        final boolean contains;
        synchronized (elements) {
            contains = elements.remove(element);
        }
        if (contains && element.mParent != null) {
            element.mParent = null;
            return postEvent(new BaseTask() {
                @Override
                public void run() {
                    synchronized (elementsByDisplayId) {
                        elementsByDisplayId.remove(element.mDisplayId);
                    }
                    if (element.mBubbleId > 0) {
                        synchronized (elementsByBubbleId) {
                            elementsByBubbleId.remove(element.mBubbleId);
                        }
                    }
                    element.performRemove();
                }
            });
        }
        return false;
    }

    /**
     * Registers an element under a display id while ready; append goes through the map's override,
     * so the accessibility bridge is notified as well.
     */
    public void putDisplayElement(int displayId, MapElement element) {
        checkThread(LEVEL_RENDER);
        if (!ready) {
            return;
        }
        synchronized (elementsByDisplayId) {
            //acquire lock to synchronize with getElements
            elementsByDisplayId.append(displayId, element);
        }
    }

    /**
     * Same effect as putDisplayElement.
     */
    @Override
    public void registerDisplayElement(int displayId, MapElement element) {
        checkThread(LEVEL_RENDER);
        if (!ready) {
            return;
        }
        synchronized (elementsByDisplayId) {
            elementsByDisplayId.append(displayId, element);
        }
    }

    /**
     * 将事件放到渲染线程执行
     *
     * @param event
     * @return true 表示事件已入队
     */
    @Override
    public boolean postEvent(@NonNull BaseTask event) {
        // mapRender is read once into a local so the null check and the queue call see the same
        // renderer.
        if (ready) {
            final MapRender render = mapRender;
            if (null != render) {
                render.queueRenderEvent(event);
                return true;
            }
        }
        return false;
    }

    /**
     * 将任务提交到渲染线程执行
     *
     * @param task task to run
     * @return {@code null} if not ready or there is no renderer. Otherwise a handle to the
     * running task in render.
     */
    @Override
    @Nullable
    public <T> Future<T> submitToRender(@NonNull Callable<T> task) {
        // The FutureTask is queued with queueEvent, unlike postEvent, which uses queueRenderEvent;
        // callers must handle a null return.
        if (ready && null != mapRender) {
            FutureTask futureTask = new FutureTask(task);
            mapRender.queueEvent(futureTask);
            return futureTask;
        }
        return null;
    }

}
