/*
 * Places speed-limit camera bubbles on the map as markers and changes which side of the camera
 * point each bubble sits on when it overlaps a collision area or leaves the screen. addCameraInfos
 * picks a starting side from the camera's screen position, builds one bitmap from three background
 * pieces, the description text and a speed icon, and records each descriptor with its marker in
 * cameraMarkers. The first call with data registers a gesture listener. After that, each time the
 * map settles, or refresh is called while markers are visible, adjustCollidingMarkers steps each
 * bubble through the direction tables until it is clear. Bitmaps are cached by file name, and
 * onDestroy removes every marker, clears both lists, detaches the listener and empties the cache.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.MapGestureListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 限速框
 */
public class CameraSpeedOverlay implements RouteLayer {
    public static final String TAG = "CameraLimitSpeedDisplay";
    // marker恒定宽高
    public int markerWidth;
    /**
     * Size of the first bubble bitmap built. It is reused for every recomputed collision rect, so
     * all bubbles are treated as sharing that one size.
     */
    public int markerHeight;

    // 是否显示地图元素
    public boolean markersVisible;
    // flagI
    public boolean flagI;
    /**
     * True while mapGestureListener counts as registered. It lets registerGestureListener and
     * unregisterGestureListener be called repeatedly without adding or removing the listener
     * twice.
     */
    public boolean gestureListening;

    /**
     * The no-argument Handler binds to the constructing thread's Looper. It delays the final
     * removal of faded markers.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Supplies the map, the collision rects and the visibility state. When it is null, getDidiMap
     * returns null and marker creation, loading, layout and collision checks return early.
     */
    public NaviMapController navigationOverlay = null;

    // 所有限速、摄像头描述数据列表
    public final List<MarkerEntry> cameraMarkers = new ArrayList<>();
    // 扩展Markers
    public List<ControlledMarker> extraMarkers = new CopyOnWriteArrayList<>();

    // bitmap缓存
    public LruCache<String, Bitmap> mCacheBitmap = new LruCache<>(10);
    // 文字颜色
    public final int textColor = Color.parseColor("#FFFFFF");

    // 限速、摄像头描述数据结构
    public static class MarkerEntry {
        // 摄像头数据
        @NonNull
        public NavigationCameraDescriptor cameraInfo;

        @NonNull
        public ControlledMarker marker;
        // 摄像头规避次数
        public int collisionCount;
        // 摄像头最大规避次数
        public final int maxRetries = 3;
        // 摄像头是否跳过
        public boolean skipped;

        /**
         * Entries are only built through addMarkerEntry, which fills both fields before the entry
         * is stored.
         */
        private MarkerEntry() {
        }
    }


    /**
     * Direction codes 0 to 3 index anchors, backgroundImageNames, the paddingTable row pairs and
     * the rows of both shift tables.
     */
    public final byte DIRECTION_LT = 0;
    public final byte DIRECTION_LB = 1;
    public final byte DIRECTION_RT = 2;
    public final byte DIRECTION_RB = 3;

    // 方向转换数组，初始方向为左上时使用，第一个方向替换为第二个方向的点用来评估
    public final byte directionShiftTable[][] = new byte[][]{
            {DIRECTION_LT, DIRECTION_RT},
            {DIRECTION_LB, DIRECTION_LT},
            {DIRECTION_RT, DIRECTION_RB},
            {DIRECTION_RB, DIRECTION_LB}};
    /**
     * 方向转换数组，同directionShiftTable，区别在于初始方向为右上时使用
     */
    public final byte directionAltTable[][] = new byte[][]{
            {DIRECTION_LT, DIRECTION_LB},
            {DIRECTION_LB, DIRECTION_RB},
            {DIRECTION_RT, DIRECTION_LT},
            {DIRECTION_RB, DIRECTION_RT}};

    /**
     * Pixel offsets used by composeBubble. In paddingTable, row 0 is the text padding and row 1
     * the icon margins for bubbles left of the point (directions 0 and 1). Rows 2 and 3 are the
     * mirrored values for bubbles right of the point (directions 2 and 3).
     */
    public final int offsetXLeft = -6;
    public final int offsetXRight = 15;
    public final int offsetYTop = -4;
    public final int offsetYBottom = 9;

    /**
     * 不同方向的边距
     */
    public final int paddingTable[][] = new int[][]{
            // left, top, right, bottom
            {0, offsetXLeft, offsetXRight, 0},
            {0, offsetYTop, offsetYBottom, 0},
            {offsetXRight, offsetXLeft, 0, 0},
            {offsetYBottom, offsetYTop, 0, 0},
    };

    // anchor锚点
    public final float anchors[][] = new float[][]{
            {1.0f, 1.0f},
            {1.0f, 0.0f},
            {0.0f, 1.0f},
            {0.0f, 0.0f}
    };

    // 4个方向三个部分的左中右背景图
    public final String backgroundImageNames[][] = new String[][]{
            {
                    "camera_speed_bg_lt_1.png",
                    "camera_speed_bg_lt_2.png",
                    "camera_speed_bg_lt_3.png"
            },
            {
                    "camera_speed_bg_lb_1.png",
                    "camera_speed_bg_lb_2.png",
                    "camera_speed_bg_lb_3.png"
            },
            {
                    "camera_speed_bg_rt_1.png",
                    "camera_speed_bg_rt_2.png",
                    "camera_speed_bg_rt_3.png"
            },
            {
                    "camera_speed_bg_rb_1.png",
                    "camera_speed_bg_rb_2.png",
                    "camera_speed_bg_rb_3.png"
            }
    };

    /**
     * 地图手势监听器
     */
    public final MapGestureCallback mapGestureListener = new MapGestureListenerAdapter() {

        // Runs after the map settles, so bubbles are rechecked against the new screen positions.
        // Nothing happens while markersVisible is false.
        @Override
        public void onMapStable() {
            // 摄像头重新刷新
            refreshIfVisible();
        }
    };

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void onLayoutChanged() {
    }


    /**
     * With the no-argument constructor navigationOverlay stays null, and createMarker returns null
     * until a controller is assigned.
     */
    public CameraSpeedOverlay(NaviMapController overlay) {
        navigationOverlay = overlay;
    }

    public CameraSpeedOverlay() {
    }

    /**
     * 设置显示、隐藏
     *
     * @param visible 是否显示
     */
    @Override
    public void setMarkersVisible(boolean visible) {
        // Only a real change is applied. Markers created later take their initial visibility from
        // isOverlayVisible, not from markersVisible.
        if (markersVisible != visible) {
            // 同步所有marker的可见性
            for (MarkerEntry record : cameraMarkers) {
                if (record != null) {
                    ControlledMarker marker = record.marker;
                    // Markers already in the requested state are not touched again.
                    if (marker != null && marker.isVisible() != visible) {
                        marker.setVisible(visible);
                    }
                }
            }
            // 当前状态覆盖之前状态
            markersVisible = visible;
        }
    }

    /**
     * 设置flagI
     *
     * @param flagI 开关
     */
    @Override
    public void setFlagI(boolean flagI) {
        if (this.flagI != flagI) {
            this.flagI = flagI;

        }
    }

    /**
     * 添加Marker
     *
     * @param controlledMarker 扩展标注物
     */
    @Override
    public void addExtraMarker(ControlledMarker controlledMarker) {
        // Null is ignored. Duplicates are allowed, and remove drops only the first equal
        // occurrence, as List.remove(Object) does.
        if (controlledMarker != null) {
            extraMarkers.add(controlledMarker);
        }
    }

    /**
     * 移除marker
     *
     * @param controlledMarker 标注物
     */
    @Override
    public void removeExtraMarker(ControlledMarker controlledMarker) {
        if (controlledMarker != null) {
            extraMarkers.remove(controlledMarker);
        }
    }

    /**
     * 刷新摄像头视图
     */
    @Override
    public void refresh() {
        // Same gate as the map-stable callback: no collision work runs while markersVisible is
        // false.
        refreshIfVisible();
    }

    /**
     * 任务销毁
     */
    @Override
    public void onDestroy() {
        // Markers are removed at once here, without the fade used by removeCameraInfo. Runnables
        // already posted to uiHandler still run afterwards and call remove on markers they hold.
        for (MarkerEntry entry : cameraMarkers) {
            entry.cameraInfo = null;
            if (entry.marker != null) {
                entry.marker.remove();
            }
            entry.marker = null;
        }
        cameraMarkers.clear();
        extraMarkers.clear();
        // Resets gestureListening, so a later addCameraInfos with data registers the listener
        // again.
        unregisterGestureListener();
        mCacheBitmap.evictAll();
    }

    /**
     * 添加摄像头相关信息
     *
     * @param descriptors 数据列表
     */
    @Override
    public void addCameraInfos(List<NavigationCameraDescriptor> descriptors) {
        //1.check
        if (descriptors == null || descriptors.size() <= 0) {
            // Null or empty input returns before registration, so the gesture listener stays off
            // until real data arrives.
            return;
        }
        // 2.地图手势监听器
        registerGestureListener();

        // 3.遍历摄像头信息所有的描述信息数据
        for (int i = 0; i < descriptors.size(); i++) {
            NavigationCameraDescriptor cameraDescriptor = descriptors.get(i);

            if (cameraDescriptor == null) {
                continue;
            }
            // Descriptors with showBubble set get no marker and are never recorded in
            // cameraMarkers.
            if (cameraDescriptor.showBubble) {
                continue;
            }
            // 屏幕内屏幕外适配气泡显示
            updateDirectionForScreen(cameraDescriptor);
            // 添加marker
            ControlledMarker marker = createMarker(cameraDescriptor);
            // A null marker (no map, direction out of range or a bitmap that failed to build)
            // leaves no entry, so later removal and collision passes find nothing for this
            // descriptor.
            if (marker != null) {
                addMarkerEntry(cameraDescriptor, marker);
            }
        }
    }

    /**
     * 移除摄像头信息对应的marker
     *
     * @param descriptor 摄像头数据
     */
    @Override
    public void removeCameraInfo(NavigationCameraDescriptor descriptor) {
        // Matches entries by equals on the descriptor, fades each match out and removes it 500 ms
        // later. A descriptor that was never recorded changes nothing.
        removeMarkersFor(descriptor);
    }

    /**
     * 记录摄像头数据与对应的marker
     *
     * @param cameraDescriptor 摄像头数据
     * @param marker           marker
     */
    private void addMarkerEntry(@NonNull NavigationCameraDescriptor cameraDescriptor, @NonNull ControlledMarker marker) {
        MarkerEntry entry = new MarkerEntry();
        entry.cameraInfo = cameraDescriptor;
        entry.marker = marker;
        // Entries keep insertion order, and adjustCollidingMarkers processes them in that order.
        cameraMarkers.add(entry);
    }

    /**
     * 移除与摄像头描述相关的marker数据
     *
     * @param cameraDescriptor 摄像头数据
     */
    private void removeMarkersFor(@NonNull NavigationCameraDescriptor cameraDescriptor) {
        // 遍历集合 比较元素
        Iterator<MarkerEntry> entryIterator = cameraMarkers.iterator();
        // Iterator.remove drops entries during the walk without a ConcurrentModificationException.
        // Every equal entry is removed, not just the first.
        while (entryIterator.hasNext()) {
            MarkerEntry markerEntry = entryIterator.next();
            // 可能为空
            if (markerEntry.cameraInfo != null && markerEntry.cameraInfo.equals(cameraDescriptor)) {
                // 移除当前的data
                removeMarker(markerEntry.marker);
                entryIterator.remove();
            }
        }
    }

    /**
     * @param cameraDescriptor 摄像头数据
     * @return marker
     */
    private ControlledMarker createMarker(NavigationCameraDescriptor cameraDescriptor) {
        if (cameraDescriptor == null) {
            return null;
        }
        // updateDirectionForScreen has just set this to LT (0) or RT (2) when the map and point
        // were available. Otherwise the descriptor keeps whatever direction it arrived with.
        int direction = cameraDescriptor.direction;
        String iconName = buildIconName(cameraDescriptor);
        // The icon name is written back so updateMarkerDirection can later rebuild the bubble with
        // the same speed icon.
        cameraDescriptor.fileName = iconName; // "camera_speed_" + 限速 + ".png" 或 "camera_speed_none.png"
        DidiMap didiMap = getDidiMap();
        if (iconName == null || didiMap == null ||
                direction >= anchors.length) {
            return null;
        }
        ControlledMarker controlledMarker = null;
        // 挂载的锚点
        float axisX = anchors[direction][0];
        // Anchor pairs by direction: LT (1,1) puts the point at the bubble's bottom-right, so the
        // bubble extends up-left. LB (1,0) extends down-left, RT (0,1) up-right and RB (0,0)
        // down-right.
        float axisY = anchors[direction][1];
        // 构造成 bitmap
        Bitmap bitmap = buildBubbleBitmap(iconName, direction, cameraDescriptor.describe);
        if (bitmap == null) {
            return null;
        }
        // 更新宽高
        if (markerWidth == 0 || markerHeight == 0) {
            // Set once, from the first bitmap built, when either dimension is still zero. Later
            // bubbles with longer text do not update it.
            markerWidth = bitmap.getWidth();
            markerHeight = bitmap.getHeight();
        }
        // zIndex 13 and the above-surface and above-annotation flags draw the bubble over the base
        // map. Initial visibility follows isOverlayVisible.
        MarkerOptions2 markerOptions = new MarkerOptions2();
        markerOptions.
                anchor(
                        axisX, axisY    //marker锚点
                ).
                aboveMapSurface(
                        true
                ).
                aboveAnnotations(
                        true
                ).
                visible(
                        isOverlayVisible()    //是否显示该图层和其内部的所有元素
                ).
                icon(
                        BitmapDescriptorFactory2.fromBitmap(bitmap, false)
                ).
                zIndex(
                        13.0F
                ).
                position(
                        cameraDescriptor.mapPoint       //marker的位置点坐标
                );

        controlledMarker = didiMap.a(markerOptions);
        // Only a non-null returned marker is configured. Visibility is applied again with the same
        // isOverlayVisible value used in the options.
        if (controlledMarker != null) {
            // 关闭信息窗
            controlledMarker.setInfoWindowEnable(false);
            // The tooltip holds the speed icon file name, for example camera_speed_60.png.
            controlledMarker.setTooltip(iconName);
            // 按图层可见性设置marker可见性
            controlledMarker.setVisible(isOverlayVisible());
        }
        return controlledMarker;
    }

    /**
     * 加载位图
     *
     * @param name name
     * @return Bitmap
     */
    private Bitmap loadCachedBitmap(String name) {
        // Without a map this returns null even when the bitmap is already cached.
        DidiMap didiMap = getDidiMap();
        if (didiMap == null) {
            return null;
        }
        // The key is the asset file name. LruCache counts each entry as size 1 by default, so at
        // most 10 bitmaps are kept.
        Bitmap ret = mCacheBitmap.get(name);
        if (ret != null) {
            return ret;
        }
        // Any failure while loading or scaling yields null and nothing is cached, so the next call
        // tries again. A null bitmap makes LruCache.put throw, and that is caught here too.
        try {
            ret = DensityUtil2.adaptFromXhResource(GeoUtils2.loadBitmap(didiMap.cV().getContext(), name, true));
            mCacheBitmap.put(name, ret);
            return ret;
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * 获取尾部icon
     *
     * @param describe 对象
     * @return String string
     */
    private String buildIconName(NavigationCameraDescriptor describe) {
        // Only positive multiples of 5 get a numbered icon. Speed 60 gives camera_speed_60.png,
        // while speed 62 or 0 gives camera_speed_none.png.
        return describe.speed > 0 && describe.speed % 5 == 0 ? "camera_speed_" + describe.speed + ".png" : "camera_speed_none.png";
    }

    /**
     * 当前区域是否超出屏幕
     *
     * @param rect rect
     * @return boolean
     */
    private boolean isOffScreen(Rect rect) {
        // Without a map view every rect counts as off-screen, which keeps resolveCollision
        // switching until it reaches maxRetries.
        DidiMap didiMap = getDidiMap();
        if (didiMap == null || didiMap.cV() == null) {
            return true;
        }
        // A null rect counts as on-screen.
        if (rect != null) {
            int left = rect.left, top = rect.top, bottom = rect.bottom, right = rect.right;
            // Touching an edge still counts as inside. For example, right equal to the map width
            // passes, and width plus 1 fails.
            if (left < 0 || top < 0 || bottom > didiMap.getHeight() || right > didiMap.getWidth()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除摄像头描述对应的marker
     *
     * @param controlledMarker ControlledMarker
     */
    private void removeMarkerNow(ControlledMarker controlledMarker) {
        if (controlledMarker != null) {
            controlledMarker.remove();
        }
    }

    /**
     * 获取当前的SDKMap
     *
     * @return DidiMap DidiMap
     */
    private DidiMap getDidiMap() {
        if (navigationOverlay != null) {
            return navigationOverlay.getDidiMap();
        }
        return null;
    }

    /**
     * 渐隐动画
     *
     * @param controlledMarker Marker
     */
    private void markerAnimationOut(ControlledMarker controlledMarker) {
        if (controlledMarker == null) {
            return;
        }
        // Fades alpha from 1 to 0 over 500 ms, the same delay removeMarker waits before the final
        // remove.
        AlphaAnimation2 alphaAnim = new AlphaAnimation2(1.0F, 0F);
        alphaAnim.setDuration(500L);
        controlledMarker.applyAnimation(alphaAnim);
        controlledMarker.playAnimation();
    }

    /**
     * 获取气泡背景图的bitmap
     *
     * @param iconName  string
     * @param direction int
     * @param describe  内部描述
     * @return Bitmap
     */
    private Bitmap buildBubbleBitmap(String iconName, int direction, String describe) {
        // 方向外数据
        if (direction > anchors.length) {
            return null;
        }

        // Direction picks the left, middle and right background images. Directions 0 and 1 share
        // the left-of-point padding with the icon on the right, and 2 and 3 use the mirrored
        // padding with the icon on the left.
        String[] imageNames = backgroundImageNames[direction];
        int[] padding = null;
        int[] margins = null;
        int align = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        int gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        switch (direction) {
            case 0:
                padding = paddingTable[0];
                margins = paddingTable[1];
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                padding = paddingTable[0];
                margins = paddingTable[1];
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case 2:
                padding = paddingTable[2];
                margins = paddingTable[3];
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 3:
                padding = paddingTable[2];
                margins = paddingTable[3];
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            default:
                align = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
        }

        Bitmap bitmap = composeBubble(describe, textColor, imageNames, padding, align, iconName, margins
                , gravity);
        return bitmap;
    }

    /**
     * marker在屏幕中生成的 rect
     *
     * @param width  width
     * @param height height
     * @param axis   axis
     * @param axisX  横向锚点
     * @param axisY  纵向锚点
     * @return Rect
     */
    private Rect computeMarkerRect(int width, int height, GeoPoint axis, float axisX, float axisY) {
        DidiMap didiMap = getDidiMap();
        if (didiMap == null || axis == null) {
            return null;
        }
        // 将地理经度纬度 --> 屏幕点
        DoublePoint centerPoint = didiMap.toScreentLocation(axis);

        DoublePoint topLeft = new DoublePoint();
        DoublePoint bottomRight = new DoublePoint();
        topLeft.x = centerPoint.x;
        bottomRight.x = topLeft.x + width;
        topLeft.y = centerPoint.y;
        bottomRight.y = topLeft.y + height;

        // Shifts the rect by the anchor fraction of the size. For width 100 and axisX 1.0 the rect
        // moves 100 px left, so the point lands on its right edge. With axisX 0.0 the point stays
        // on the left edge.
        int offsetX = (int) (axisX * width);
        topLeft.x = topLeft.x - offsetX;
        bottomRight.x -= offsetX;
        int offsetY = (int) (axisY * height);
        topLeft.y -= offsetY;
        bottomRight.y -= offsetY;

        topLeft.x += 0;
        bottomRight.x += 0;
        topLeft.y += 0;
        bottomRight.y += 0;

        // Fractional coordinates are truncated toward zero by the int casts.
        return new Rect((int) topLeft.x, (int) topLeft.y, (int) bottomRight.x, (int) bottomRight.y);
    }

    /**
     * 点位是否在屏幕外
     *
     * @param geoPoint 地图点位
     * @return 是否在屏幕外
     */
    private boolean isOutOfScreen(GeoPoint geoPoint) {
        DidiMap didiMap = getDidiMap();
        if (didiMap == null || didiMap.cV() == null) {
            return true;
        }
        DoublePoint centerPoint = didiMap.toScreentLocation(geoPoint);
        // Comparisons are strict, so a point exactly on an edge (x of 0 or x equal to the width)
        // counts as off-screen.
        return !(centerPoint.x > 0 && centerPoint.x < didiMap.getWidth() &&
                centerPoint.y > 0 && centerPoint.y < didiMap.getHeight());
    }

    /**
     * 两个矩形是否相交
     *
     * @param rect1 rect1
     * @param rect2 rect2
     * @return boolean
     */
    private boolean rectsOverlap(Rect rect1, Rect rect2) {
        // Null on either side means no overlap, so with a null collideRect only the off-screen
        // test decides.
        if (rect1 == null || rect2 == null) {
            return false;
        }
        return Rect.intersects(rect1, rect2);
    }

    /**
     * 按方向重新生成marker的图标和锚点
     *
     * @param entry     marker数据
     * @param direction 方向
     */
    private void updateMarkerDirection(MarkerEntry entry, int direction) {
        // Only the anchor and icon change. The marker keeps its geographic position.
        if (entry != null && entry.marker != null) {
            NavigationCameraDescriptor cameraInfo = entry.cameraInfo;
            if (cameraInfo != null) {
                float axisX = anchors[direction][0];
                float axisY = anchors[direction][1];
                // fileName was stored by createMarker, so the same speed icon is combined with the
                // background set for the new direction.
                Bitmap bitmap = buildBubbleBitmap(cameraInfo.fileName, direction, cameraInfo.describe);
                if (bitmap == null) {
                    return;
                }
                ControlledMarker marker = entry.marker;
                marker.setAnchor(axisX, axisY);
                marker.setIcon(BitmapDescriptorFactory2.fromBitmap(bitmap, false));
            }
        }
    }

    /**
     * 计算marker在指定方向上的屏幕区域
     *
     * @param entry     marker数据
     * @param direction 方向
     * @return Rect
     */
    private Rect computeRectForDirection(MarkerEntry entry, int direction) {
        // Uses the shared markerWidth and markerHeight, not the size of this entry's own bitmap.
        GeoPoint markerAxis = MapUtil.getGeoPointFromLatLng(entry.cameraInfo.mapPoint);
        return computeMarkerRect(markerWidth, markerHeight, markerAxis, anchors[direction][0], anchors[direction][1]);
    }

    /**
     * 与碰撞区域相交或超出屏幕时切换方向，最多尝试maxRetries次
     *
     * @param entry       marker数据
     * @param rect        marker当前区域
     * @param collideRect 碰撞区域
     */
    private void resolveCollision(MarkerEntry entry, Rect rect, Rect collideRect) {
        // attempts starts at 1 to count the initial placement, so with maxRetries 3 at most three
        // switches happen. After the third switch attempts reaches 4, and the marker is redrawn in
        // that direction whether or not it is clear.
        int attempts = 1;
        while (rectsOverlap(rect, collideRect) || isOffScreen(rect)) {
            NavigationCameraDescriptor cameraInfo = entry.cameraInfo;
            int curDirection = cameraInfo.curDirection;
            int direction = cameraInfo.direction;
            // Only starting directions LT (0) and RT (2) rotate. For any other starting direction
            // the rect never changes, so the loop ends at maxRetries with curDirection unchanged.
            if (direction == 0) {
                // The row index is the current direction and column 1 the next one. Starting from
                // LT the cycle is LT, RT, RB, LB, then LT again.
                cameraInfo.curDirection = directionShiftTable[curDirection][1];
                rect = computeRectForDirection(entry, cameraInfo.curDirection);
            } else if (direction == 2) {
                // Starting from RT the cycle is RT, LT, LB, RB, then RT again.
                cameraInfo.curDirection = directionAltTable[curDirection][1];
                rect = computeRectForDirection(entry, cameraInfo.curDirection);
            }
            attempts++;
            entry.collisionCount = attempts;
            if (attempts > entry.maxRetries) {
                updateMarkerDirection(entry, entry.cameraInfo.curDirection);
                return;
            }
        }
        // The icon is redrawn only if at least one switch happened. A rect that was clear from the
        // start leaves the marker untouched.
        if (attempts > 1) {
            updateMarkerDirection(entry, entry.cameraInfo.curDirection);
        }
    }

    /**
     * 可见时刷新marker位置
     */
    private void refreshIfVisible() {
        if (!markersVisible) {
            return;
        }
        adjustCollidingMarkers();
    }

    /**
     * 遍历所有marker，与碰撞区域相交或超出屏幕时调整方向
     */
    private void adjustCollidingMarkers() {
        // 遍历数据
        for (int i = 0; i < cameraMarkers.size(); ++i) {
            MarkerEntry entry = cameraMarkers.get(i);
            if (entry == null) {
                continue;
            }
            // 摄像头跳过
            if (entry.skipped) {
                continue;
            }
            ControlledMarker marker = entry.marker;
            // Hidden markers, and all markers when there is no controller, are left in their
            // current direction.
            if (marker == null || !marker.isVisible() || navigationOverlay == null) {
                continue;
            }
            // 碰撞的rect
            List<Rect> collideRects = navigationOverlay.getCollideRects();

            // The first test uses the marker's actual on-screen rect. Later rects are recomputed
            // from the shared marker size.
            Rect rect = marker.getScreenRect();
            // 获取当前地图点位
            GeoPoint markerAxis = MapUtil.getGeoPointFromLatLng(entry.cameraInfo.mapPoint);
            // marker不在屏幕内则跳过
            if (isOutOfScreen(markerAxis)) {
                // A camera point outside the view keeps its current direction until it comes back
                // on screen.
                continue;
            }
            // With no collision rects, only the off-screen test can trigger a direction change.
            if (collideRects.size() == 0) {
                resolveCollision(entry, rect, null);
                continue;
            }
            // Each collision rect is tested from the rect of the current direction. curDirection
            // carries over from one call to the next.
            for (Rect collideRect : collideRects) {
                // Comparing the direction before and after detects a switch. When the direction is
                // unchanged, the current rect is kept for the next collision rect.
                int before = entry.cameraInfo.curDirection;
                resolveCollision(entry, rect, collideRect);
                if (entry.cameraInfo.curDirection != before) {
                    rect = computeRectForDirection(entry, entry.cameraInfo.curDirection);
                }
            }
        }
    }

    /**
     * 注册地图手势监听
     */
    private void registerGestureListener() {
        // gestureListening is set even when no map is available, so later calls do not try to
        // register again until unregisterGestureListener resets it.
        if (!gestureListening) {
            DidiMap didiMap = getDidiMap();
            if (didiMap != null) {
                didiMap.addMapGestureListener(mapGestureListener);
            }
            gestureListening = true;
        }
    }

    /**
     * 反注册地图手势监听
     */
    private void unregisterGestureListener() {
        if (gestureListening) {
            DidiMap didiMap = getDidiMap();
            if (didiMap != null) {
                didiMap.removeMapGestureListener(mapGestureListener);
            }
            gestureListening = false;
        }
    }

    /**
     * 渐隐后移除marker
     *
     * @param controlledMarker Marker
     */
    private void removeMarker(ControlledMarker controlledMarker) {
        if (controlledMarker == null) {
            return;
        }
        // The fade starts now, and removal is posted 500 ms later to match the animation. The
        // runnable holds the marker itself, so the removal still happens after the lists have been
        // cleared.
        markerAnimationOut(controlledMarker);
        // 动画结束后移除
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeMarkerNow(controlledMarker);
            }
        }, 500);
    }

    /**
     * 是否视图显示
     *
     * @return boolean
     */
    private boolean isOverlayVisible() {
        // New markers are visible only while the controller reports isAnimating. Without a
        // controller this is false.
        return navigationOverlay != null && navigationOverlay.isAnimating();
    }

    /**
     * 对传入的摄像头数据进行 描述数据处理，适应屏幕
     *
     * @param descriptor 摄像头数据
     */
    private void updateDirectionForScreen(NavigationCameraDescriptor descriptor) {
        DidiMap didiMap = getDidiMap();
        if (descriptor == null || didiMap == null) {
            return;
        }
        // 摄像头点位
        GeoPoint middlePoint = MapUtil.getGeoPointFromLatLng(descriptor.mapPoint);
        if (middlePoint == null) {
            return;
        }
        // 摄像头屏幕的点位
        DoublePoint screenPoint = didiMap.toScreentLocation(middlePoint);
        // width / 2 uses integer division. A camera on the left half gets RT so its bubble extends
        // right, otherwise it gets LT. For example, with width 1080, x 539.9 gives RT and x 540
        // gives LT. Both direction and curDirection are reset, discarding any earlier rotation.
        if (screenPoint.x < didiMap.getWidth() / 2) {
            descriptor.direction = DIRECTION_RT;
            descriptor.curDirection = DIRECTION_RT;
        } else {
            descriptor.direction = DIRECTION_LT;
            descriptor.curDirection = DIRECTION_LT;
        }

    }

    /**
     * 动态管理bitmap
     *
     * @param word2 文字
     * @param color 颜色
     * @param image 背景
     * @param padding 内容填充参数
     * @param align 未使用
     * @param word1 图标名
     * @param margin 边缘填充参数
     * @param gravity 图标的重心
     * @return bitmap
     */
    private Bitmap composeBubble(String word2, int color, String[] image, int[] padding, int align, String word1, int[] margin, int gravity) {
        // Returns null without a map view or when any of the four bitmaps fails to load. Otherwise
        // a FrameLayout stacks a horizontal strip (left image, text, right image) under the speed
        // icon, and the whole layout is turned into one bitmap.
        DidiMap mapView = getDidiMap();
        if (mapView == null || mapView.cV() == null) return null;
        // 获取上下文
        Context context = mapView.cV().getContext();

        // 最外层的FrameLayout
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        frameLayout.setLayoutParams(lp);

        // 生成横向布局LinearLayout
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(linearLayoutParams);

        // image must hold at least three names, in left, middle, right order.
        int index = 0;
        // 左侧背景
        Bitmap resizeSpeedBubbleLt = loadCachedBitmap(image[index]);
        if (resizeSpeedBubbleLt == null) return null;
        ImageView view1 = new ImageView(context);
        view1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view1.setImageBitmap(resizeSpeedBubbleLt);
        linearLayout.addView(view1);
        index++;

        // 中间文字
        Bitmap resizeSpeedBubbleMt = loadCachedBitmap(image[index]);
        if (resizeSpeedBubbleMt == null) return null;
        // The middle image is the TextView background, so it stretches with the text width while
        // the two end images keep their own size.
        BitmapDrawable bitmapDrawableMt = new BitmapDrawable(resizeSpeedBubbleMt);
        TextView textView = new TextView(context);
        textView.setText(word2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        textView.setTextColor(color);
        textView.setBackgroundDrawable(bitmapDrawableMt);
        // Height is fixed to the middle image's height so the background is not stretched
        // vertically.
        textView.setHeight(resizeSpeedBubbleMt.getHeight());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.getPaint().setFakeBoldText(true);
        // padding must hold four values. For direction 0 they are left 0, top -6, right 15 and
        // bottom 0, which leaves room on the right for the icon.
        textView.setPadding(
                padding[0],
                padding[1],
                padding[2],
                padding[3]
        );
        linearLayout.addView(textView);

        index++;
        // 右侧背景
        Bitmap resizeSpeedBubbleEb = loadCachedBitmap(image[index]);
        if (resizeSpeedBubbleEb == null) return null;
        ImageView view3 = new ImageView(context);
        view3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view3.setImageBitmap(resizeSpeedBubbleEb);
        linearLayout.addView(view3);

        // 限速图标
        Bitmap resizeSpeedBubbleCount = loadCachedBitmap(word1);
        // word1 is the speed icon name from buildIconName, which is also stored in the
        // descriptor's fileName.
        if (resizeSpeedBubbleCount == null) return null;
        ImageView countImageView = new ImageView(context);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // gravity puts the icon at the right for directions 0 and 1 and at the left for 2 and 3,
        // centred vertically. For direction 0 the margins are 0, -4, 9 and 0.
        lp2.gravity = gravity;
        lp2.setMargins(
                margin[0],
                margin[1],
                margin[2],
                margin[3]
        );

        countImageView.setLayoutParams(lp2);
        countImageView.setImageBitmap(resizeSpeedBubbleCount);


        // Children are drawn in the order they are added, so the icon, added last, is drawn over
        // the background strip.
        frameLayout.addView(linearLayout);

        frameLayout.addView(countImageView);

        // 转换为bitmap
        return BitmapUtil.convertViewToBitmap(frameLayout);
    }

}
