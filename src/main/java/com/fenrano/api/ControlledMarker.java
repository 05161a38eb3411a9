/*
 * Wraps one map marker so callers can change it through a single object, keyed by strId. Most
 * setters first push the change to the MarkerControl under that id and then copy it into the local
 * MarkerOptions2 model, so later getters can answer from the model without asking the control.
 * Some state (label, tooltip, priority, locked, layer index, update count, direction, screen
 * point) lives only on this object and is never sent to the control. Removal and visibility
 * changes always run on the main thread through one static handler that all instances share.
 * Info-window visibility is tracked locally in boShowInfo, so the visibility listener fires only
 * when the state actually flips.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.hawaii.log.HWLog;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.alpha.maps.internal.MarkerControl;
import com.didi.map.common.utils.SystemUtil;
import com.didi.map.core.base.OnMapTransformer;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DiMapInterface;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BaseMarkerOption;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MarkerInfoWindowOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ControlledMarker extends DMarker implements DidiMap.InfoWindowHolder, MapElementKey {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * 自定义 Android View
     */
    public static final int INFO_WINDOW_TYPE_ANDROID_VIEW = 2;

    /**
     * Starting info-window type; the constructor replaces it with the type from the options, and
     * getInfoWindowType reports it.
     */
    public static final int INFO_WINDOW_TYPE_MARKER = 1;

    public String label;
    public int layerIndex;

    /**
     * Counter that is either set directly or bumped by incrementUpdateCount; no shown method
     * resets it to zero.
     */
    public int updateCount;

    /**
     * Local copy of the marker options. Getters such as getAlpha, getTitle and getAnchorU read
     * from here, so each setter has to update it alongside the control to keep the two in step.
     */
    public MarkerOptions2 model = null;
    /**
     * Key passed to every control call. It is also the only input to equals and hashCode, so two
     * wrappers with the same id compare equal.
     */
    public String strId = "";
    public DidiMap.MarkerDragListener dragListener;
    public DidiMap.MarkerRemoveListener removeListener;
    public MarkerControl control = null;
    /**
     * Cached from the options in the constructor; setFixed and setGravity keep this copy and the
     * model's copy equal.
     */
    public boolean fixed = false;
    public DidiMap.InfoWindowAdapter windowAdapter;

    /**
     * Only ever written through setScreenPoint; no method shown here computes it.
     */
    public DoublePoint screenPoint;

    public DidiMap.InfoWindowClickListener infoClickListener;

    public boolean naviState = false;
    public int gravity = 0;
    public int direction;

    /**
     * Static, so every marker shares one handler bound to the main looper. remove and setVisible
     * post their work through it when they are called from another thread.
     */
    public static Handler sMainHandler = new Handler(Looper.getMainLooper());

    public int mInfoWindowType = INFO_WINDOW_TYPE_MARKER;
    public String mTouchableContent = "";

    /**
     * options must not be null, because isFixed, getGravity and getInfoWindowType are called on it
     * directly; the id becomes the key for all later control calls.
     */
    public ControlledMarker(MarkerOptions2 options, MarkerControl control, String id) {
        super(options, control, id);
        strId = id;
        model = options;
        this.control = control;
        fixed = options.isFixed();
        gravity = options.getGravity();
        mInfoWindowType = options.getInfoWindowType();
    }

    /**
     * These static readers are used inside the posted Runnables, so the control and id are read
     * when the task runs, not when it is posted.
     */
    public static MarkerOptions2 modelOf(ControlledMarker ctlMarker) {
        return ctlMarker.model;
    }

    public static MarkerControl controlOf(ControlledMarker ctlMarker) {
        return ctlMarker.control;
    }

    public static String idOf(ControlledMarker ctlMarker) {
        return ctlMarker.strId;
    }

    public MarkerOptions2 getModel() {
        return this.model;
    }

    public boolean isFixed() {
        return this.fixed;
    }

    public DidiMap.InfoWindowAdapter getWindowAdapter() {
        return windowAdapter;
    }

    public DidiMap.MarkerDragListener getDragListener() {
        return dragListener;
    }

    public DidiMap.InfoWindowClickListener getInfoClickListener() {
        return infoClickListener;
    }

    /**
     * set the fixing point in the marker view.
     *
     * @param x
     * @param y
     */
    public void setFixingPoint(int x, int y) {
        // The fixing point is stored only in the control, which is why getFixingPoint and
        // isFixingPointEnabled read it back from there.
        control.setFixingPoint(strId, x, y);
    }

    /**
     * State kept only on this wrapper and never forwarded to the control; priority stays -1 until
     * setPriority is called with a control present.
     */
    public boolean hasInfoText = false;
    public LatLng lastPosition;
    public int priority = -1;
    public boolean locked = false;
    public String tooltip = "";

    public void setLastPosition(LatLng latLng) {
        lastPosition = latLng;
    }

    /**
     * 设置Marker的信息窗
     *
     * @param options 信息窗的参数
     */
    public void setInfoWindowOption(MarkerInfoWindowOption options) {
        // The control gets the option first and the model mirrors it, so getOptions reflects the
        // new info window.
        control.setMarkerInfoOption(strId, options);
        model.setInfoWindowOption(options);
    }

    public void setRotateAngleNoUpdate(float rotateAngle) {
        if (control == null || model == null)
            return;
        // Uses the control's no-update variant to change the angle; the model still records the
        // angle.
        control.setRotateAngleNotUpdate(strId, rotateAngle);
        model.setRotateAngle(rotateAngle);
    }

    @Override
    public void updateInfoWindow(DidiMap.InfoWindowAdapter adapter) {
        // A non-null adapter is installed and the window shown. A null adapter only hides the
        // window and leaves the previous adapter in place, so a later showInfoWindow can still
        // show it.
        if (adapter != null) {
            setWindowAdapter(adapter);
            showInfoWindow();
        } else {
            hideInfoWindow();
        }
    }

    public void setScreenPoint(DoublePoint point) {
        this.screenPoint = point;
    }

    public void setLabel(String content) {
        label = content;
    }

    public void setTooltip(String toolTip) {
        tooltip = toolTip;
    }

    public void setInfoContent(String content) {
        // The guard is on control even though only local fields change, so with no control the
        // content is dropped and hasInfoText stays unchanged.
        if (control == null)
            return;
        infoContent = content;
        hasInfoText = true;
    }

    public void setHasInfoText(boolean hasInfo) {
        if (control == null)
            return;
        hasInfoText = hasInfo;
    }

    public void setLocked(boolean state) {
        if (control == null)
            return;
        locked = state;
    }

    public void applyDraggable(boolean draggable) {
        if (control == null || model == null)
            return;

        control.setDraggable(strId, draggable);
        model.setDraggable(draggable);
    }

    public void setFixingPointEnable(boolean pointEnable) {
        if (control == null)
            return;
        control.setFixingPointEnable(strId, pointEnable);
    }

    /**
     * Needs only the model, since fixed is not sent to the control.
     */
    public void setFixed(boolean fix) {
        if (model == null)
            return;

        fixed = fix;
        model.setFixed(fix);
    }

    public void setNaviState(boolean state, boolean asTransform) {
        if (control == null)
            return;
        // asTransform goes only to the control; the local naviState is recorded after the control
        // call.
        control.setNaviState(strId, state, asTransform);
        naviState = state;
    }

    public void setGravity(int paramGravity) {
        if (model == null)
            return;
        gravity = paramGravity;
        model.setGravity(gravity);
    }

    public void setLayerIndex(int index) {
        layerIndex = index;
    }

    public void setUpdateCount(int index) {
        updateCount = index;
    }

    public void setPriority(int value) {
        if (control == null)
            return;
        priority = value;
    }

    public void showInfoWindowAt(int gravity) {
        if (control == null)
            return;
        // The listener fires only when the control reports success and the window was not already
        // marked shown. Unlike showInfoWindow, there is no title or adapter check here.
        if (control.showInfoWindowWithGravity(strId, gravity)) {
            if (!boShowInfo) {
                boShowInfo = true;
                if (mOnInfoWindowVisibleChangeListener != null) {
                    mOnInfoWindowVisibleChangeListener.onInfoWindowVisibleChange(true);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also returns false for null, before strId is compared.
        if (!(o instanceof ControlledMarker)) {
            return false;
        }

        return this.strId.equals(((ControlledMarker) o).strId);
    }

    @Override
    public float getAlpha() {
        if (model == null)
            return 0.0f;
        return model.getAlpha();
    }

    @Override
    public float getAnchorU() {
        if (model == null)
            return 0.0f;
        return model.getAnchorU();
    }

    @Override
    public float getAnchorV() {
        if (model == null)
            return 0.0f;
        return model.getAnchorV();
    }

    @Override
    public Rect getBound() {
        // With no control this returns an empty Rect, whereas the screen-rect getters below return
        // null in the same case.
        if (control == null)
            return new Rect();
        return control.getBound(strId);
    }

    public int getDirection() {
        return direction;
    }

    @Override
    public int getHeight(Context context) {
        if (model == null)
            return 0;
        BitmapDescriptor2 icInfo = model.getIconDescriptor();
        if (icInfo == null) {
            return 0;
        }
        Bitmap result = icInfo.getDescriptor().getBitmap(context);
        if (result == null) {
            return 0;
        }
        return result.getHeight();
    }

    @Override
    public String getId() {
        return strId;
    }

    @Override
    public DiMapInterface.IWindowAdapter getInfoWindowAdapter() {
        return getWindowAdapter();
    }

    @Override
    public RectF getInfoWindowScreenRect() {
        if (control == null)
            return null;
        return control.getInfoWindowScreenRect(strId);
    }

    @Override
    public int getInfoWindowType() {
        return mInfoWindowType;
    }

    public PointF getOffset() {
        if (model == null) {
            return null;
        }
        return model.getOffset();
    }

    @Override
    public DidiMap.MarkerClickListener getOnClickListener() {
        // Click listeners are stored in the control under strId, not on this object.
        return control.getOnClickListener(strId);
    }

    @Override
    public DiMapInterface.IOnInfoWindowClickListener getOnInfoWindowClickListener() {
        return getInfoClickListener();
    }

    @Override
    public BaseMarkerOption getOptions() {
        return getModel();
    }

    @Override
    public RectF getPixel20Bound(float bearing) {
        if (control == null)
            return null;
        return control.getPixel20Bound(strId, bearing);
    }

    public RectF getPixelRect() {
        if (control == null)
            return new RectF();
        return control.getPixelRect(strId);
    }

    /**
     * Asks the control first and falls back to the model's position only when the control returns
     * null.
     */
    @Override
    public LatLng getPosition() {
        LatLng position = control.getPosition(strId);
        if (position == null && model != null) {
            position = model.getPosition();
        }
        return position;
    }

    public float getRotateAngle() {
        if (control == null)
            return 0;
        return control.getRotateAngle(strId);
    }

    @Override
    public Rect getScreenRect() {
        if (control == null)
            return null;
        return control.getScreenRect(strId);
    }

    @Override
    public String getSnippet() {
        if (model == null)
            return "";
        return model.getSnippet();
    }

    @Override
    public String getTitle() {
        if (model == null)
            return "";
        return model.getTitle();
    }

    @Override
    public String getTouchableContent() {
        return mTouchableContent;
    }

    @Override
    public int getWidth(Context context) {
        if (model == null)
            return 0;
        BitmapDescriptor2 infoDesModel = model.getIconDescriptor();
        if (infoDesModel == null) {
            return 0;
        }
        Bitmap result = infoDesModel.getDescriptor().getBitmap(context);
        if (result == null) {
            return 0;
        }
        return result.getWidth();
    }

    @Override
    public int hashCode() {
        return this.strId.hashCode();
    }

    @Override
    public void hideInfoWindow() {
        if (control == null) {
            return;
        }

        // Mirror of showInfoWindow: boShowInfo is cleared and the listener told only when the
        // control reports the hide and the window was marked shown.
        if (control.hideInfoWindow(strId)) {
            if (boShowInfo) {
                boShowInfo = false;

                if (mOnInfoWindowVisibleChangeListener != null) {
                    mOnInfoWindowVisibleChangeListener.onInfoWindowVisibleChange(false);
                }
            }
        }
    }

    @Override
    public boolean isClickable() {
        if (control == null)
            return false;
        return control.isClickable(strId);
    }

    @Override
    public boolean isInfoWindowEnable() {
        if (model == null)
            return false;
        return model.isInfoWindowEnable();
    }

    @Override
    public boolean isInfoWindowShown() {
        if (control == null)
            return false;
        return control.isInfoWindowShown(strId);
    }

    /**
     * Visibility is read from the model but reports false whenever the control is absent.
     */
    @Override
    public boolean isVisible() {
        if (control == null)
            return false;
        if (model == null)
            return false;
        return model.isVisible();
    }

    public void applyAnimation(AnimationCallbacks animation) {
        if (control == null || animation == null)
            return;
        control.setAnimation(strId, animation);
        // The animation's own listener is installed only if setAnimationListener has not already
        // bound one, so an explicitly set listener takes priority.
        if (!listenerBound) {
            control.setAnimationListener(strId, animation.getListener());
        }
    }

    /**
     * The remove listener is told first, synchronously on the caller's thread. The actual removal
     * may run later, on the main thread.
     */
    @Override
    public void remove() {

        if (removeListener != null) {
            removeListener.onMarkerRemove(this);
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Checked again at run time because the Runnable may run after posting.
                if (null == controlOf(ControlledMarker.this))
                    return;
                controlOf(ControlledMarker.this).removeMarker(idOf(ControlledMarker.this));
                // Also drops the marker from the label marker manager, after the control has
                // removed it.
                LableMarkerManager.removeOtherMarker(ControlledMarker.this);
            }
        }; // end Runnable
        if (SystemUtil.isUIThread()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        if (control == null || model == null)
            return;
        control.setAlpha(strId, alpha);
        model.setAlpha(alpha);
    }

    public void setAnchor(float anchorU, float anchorV) {
        if (control == null || model == null)
            return;
        control.setAnchor(strId, anchorU, anchorV);
        model.setAnchor(anchorU, anchorV);
    }

    @Deprecated
    public void setAnimationListener(AnimationCallbacks.AnimationListener listener) {
        if (control == null)
            return;
        control.setAnimationListener(strId, listener);
        // Once set, listenerBound stays true, so later applyAnimation calls never replace this
        // listener.
        listenerBound = true;
    }

    @Override
    public void setClickable(boolean clickable) {
        if (control == null) {
            return;
        }
        control.setClickable(strId, clickable);
    }

    public void setDirection(int dir) {
        direction = dir;
    }

    public void setForceLoad(boolean set) {
        if (control == null || model == null)
            return;
        // Requires the model even though only the control is written.
        control.setForceLoad(strId, set);
    }

    @Override
    public void setInfoWindowAdapter(DiMapInterface.IWindowAdapter adapter) {
        // The adapter is cast, so one that is not a DidiMap.InfoWindowAdapter throws
        // ClassCastException.
        setWindowAdapter((DidiMap.InfoWindowAdapter) adapter);

    }

    @Override
    public void setInfoWindowEnable(boolean enable) {
        if (control == null || model == null)
            return;
        // Only the model records this flag; the control is never told.
        model.setInfoWindowEnabled(enable);

    }

    public void setOffset(PointF point) {
        if (control == null || model == null)
            return;
        control.setOffset(strId, point);
        model.setOffset(point);
    }

    @Override
    public void setOnClickListener(DiMapInterface.IOnMarkerClickListener listener) {
        // Casts to the map's click-listener type and stores it in the control through the overload
        // below.
        setOnClickListener((DidiMap.MarkerClickListener) listener);
    }

    @Override
    public void setOnInfoWindowClickListener(DiMapInterface.IOnInfoWindowClickListener listener) {
        setInfoClickListener((DidiMap.InfoWindowClickListener) listener);
    }

    public DidiMap.OnInfoWindowVisibleChangeListener mOnInfoWindowVisibleChangeListener;

    @Override
    public void setOnInfoWindowVisibleChangeListener(DidiMap.OnInfoWindowVisibleChangeListener listener) {
        mOnInfoWindowVisibleChangeListener = listener;
    }

    @Override
    public void setPosition(LatLng position) {
        // A null position is ignored here, so neither the control nor the model changes.
        if (control == null || position == null || model == null)
            return;
        control.setPosition(strId, position);
        model.setPosition(position);
    }

    @Override
    public void setPositionNotUpdate(LatLng position) {
        // Same two writes as setPosition, but without the null-position guard.
        if (control == null || model == null)
            return;
        control.setPosition(strId, position);
        model.setPosition(position);
    }

    public void setRotateAngle(float rotateAngle) {
        if (control == null || model == null)
            return;
        control.setMarkerRotateAngle(strId, rotateAngle);
        model.setRotateAngle(rotateAngle);
    }

    public void setScale(PointF point) {
        if (control == null || model == null)
            return;
        control.setScale(strId, point);
        model.setScale(point);
    }

    public void setSnippet(String snipet) {
        if (control == null)
            return;
        if (model == null)
            return;
        // Model first, then control, the reverse of most setters; both are skipped if either is
        // missing.
        model.setSnippet(snipet);
        control.setSnippet(strId, snipet);
    }

    public void setTitle(String title) {

        if (control == null)
            return;
        if (model == null)
            return;

        model.setTitle(title);
        control.setTitle(strId, title);

    }

    @Deprecated
    public void setTouchableContent(String textInfo) {
        this.mTouchableContent = textInfo;
        // The field is always overwritten, but null or empty text is not forwarded, so the control
        // keeps whatever content it had before.
        if (!TextUtils.isEmpty(mTouchableContent)) {
            control.setInfoWindowTouchableContent(strId, mTouchableContent);
        }
    }

    @Override
    public void setVisible(final boolean visible) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (null == controlOf(ControlledMarker.this))
                    return;
                if (null == modelOf(ControlledMarker.this))
                    return;
                controlOf(ControlledMarker.this).setVisible(idOf(ControlledMarker.this), visible);
                modelOf(ControlledMarker.this).setVisible(visible);
            }
        };

        // On the main thread the change applies at once. From any other thread it is posted, so
        // isVisible can still report the old value until the task runs.
        if (Looper.myLooper() == sMainHandler.getLooper()) {
            r.run();

            return;
        }

        sMainHandler.post(r);
    }

    @Override
    public void setZIndex(float zIndex) {
        if (control == null || model == null)
            return;
        control.setZIndex(strId, zIndex);
        model.setZIndex(zIndex);
    }

    @Override
    public void showInfoWindow() {
        if (control == null) {
            return;
        }
        String strTitle = this.model.getTitle();
        // With no title and no adapter there is nothing to display, so the call returns before the
        // control is touched and no listener fires.
        if (TextUtils.isEmpty(strTitle) && this.windowAdapter == null) {
            return;
        }

        if (control.showInfoWindow(strId)) {
            if (!boShowInfo) {
                boShowInfo = true;

                if (mOnInfoWindowVisibleChangeListener != null) {
                    mOnInfoWindowVisibleChangeListener.onInfoWindowVisibleChange(true);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Appends the id so log lines can tell wrappers apart.
        return super.toString() + "#" + strId;
    }

    public DoublePoint getScreenPoint() {
        return screenPoint;
    }

    public void setWindowAdapter(DidiMap.InfoWindowAdapter adapter) {
        windowAdapter = adapter;
    }

    /**
     * Set by setAnimationListener; it keeps applyAnimation from overwriting an explicitly bound
     * listener.
     */
    public boolean listenerBound = false;

    /**
     * Local view of info-window visibility, used only to suppress duplicate listener callbacks;
     * isInfoWindowShown asks the control instead.
     */
    public boolean boShowInfo = false;

    public String infoContent;

    public void setOnClickListener(DidiMap.MarkerClickListener listener) {
        control.setOnClickListener(strId, listener);
    }

    public String getLabel() {
        return label;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void incrementUpdateCount() {
        // No bound is applied, so past Integer.MAX_VALUE the count wraps to a negative number.
        updateCount++;
    }

    public LatLng getLastPosition() {
        return lastPosition;
    }

    public void setGroundIcon(LatLngBounds bounds, BitmapDescriptor2 bitmap) {
        // Any null argument makes this a no-op. Otherwise the model records the enabled flag, the
        // bounds and the icon after the control call.
        if (control == null || model == null || bounds == null || bitmap == null)
            return;
        control.setGroundIcon(strId, bounds, bitmap);
        model.setGroundIconEnabled(true);
        model.setGroundBounds(bounds);
        model.setIconDescriptor(bitmap);
    }

    public void applyOptions(MarkerOptions2 options) {
        if (options == null || model == null) {
            return;
        }
        // The control receives the whole options object. The model copies only the fields listed
        // below, so fixed, gravity, offset, scale and info-window enablement keep their old
        // values.
        control.setMarkerOptions(strId, options);

        model.setPosition(options.getPosition());
        model.setAnchor(options.getAnchorU(), options.getAnchorV());
        model.setTitle(options.getTitle());
        model.setSnippet(options.getSnippet());
        model.setDraggable(options.isDraggable());
        model.setVisible(options.isVisible());
        model.setRotateAngle(options.getRotateAngle());
        model.setIconDescriptor(options.getIconDescriptor());
        model.setAlpha(options.getAlpha());
        model.setZIndex(options.getZIndex());

        model.setGroundIconEnabled(options.isGroundIconEnabled());
        model.setClickable(options.isClickable());
        model.setGroundBounds(options.getGroundBounds());
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public boolean getHasInfoText() {
        return hasInfoText;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean getNaviState() {
        return naviState;
    }

    public void setIcon(BitmapDescriptor2 bitmap) {
        if (control == null || model == null)
            return;
        control.setIcon(strId, bitmap);
        model.setIconDescriptor(bitmap);
    }

    public boolean isDraggableModel() {
        if (model == null)
            return false;

        return model.isDraggable();
    }

    public void setDragListener(DidiMap.MarkerDragListener listener) {
        dragListener = listener;
    }

    public void setInfoClickListener(DidiMap.InfoWindowClickListener listener) {
        infoClickListener = listener;
    }

    public boolean playAnimation() {
        if (control == null)
            return false;
        return control.startAnimation(strId);
    }

    public void setVisibleChangeListener(DidiMap.OnMarkerVisibleChangeListener listener) {
        control.setOnVisibleChangeListener(strId, listener);
    }

    public boolean isFixingPointEnabled() {
        return control.isFixingPointEnabled(strId);
    }

    public Point getFixingPoint() {
        return control.getFixingPoint(strId);
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Projects the marker position to screen space and shifts it by the anchor, so the returned
     * rect covers the icon bitmap. It returns null if the model, position, icon or bitmap is
     * missing.
     */
    public Rect computeBoundsOnScreen(OnMapTransformer transformer, Context context) {

        MarkerOptions2 model = this.getModel();
        if (model == null) {
            return null;
        }

        if (this.getPosition() == null) {
            return null;
        }

        BitmapDescriptor2 iconDescriptor = model.getIconDescriptor();
        if (iconDescriptor == null) {
            return null;
        }
        Bitmap bitmap = iconDescriptor.getDescriptor().getBitmap(context);
        if (null == bitmap) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Integer halves: a 41-pixel-wide icon gives 20 on each side, so the rect is 40 wide.
        int w2 = w / 2;
        int h2 = h / 2;

        DoublePoint markerCenter = transformer.toScreentLocation(this.toGeoPoint(this.getPosition()));

        float anchorU = model.getAnchorU();
        float anchorV = model.getAnchorV();

        // Anchors outside 0..1 leave the icon centred on the point. Example: a 40×60 icon with
        // anchorV 1 gives offsetY = (1 - 0.5) × 60 = 30, so the center moves up 30 and the rect
        // spans y-60 to y, with its bottom edge on the point.
        if (anchorU >= 0 && anchorU <= 1) {
            double offsetX = (anchorU - 0.5) * w;
            markerCenter.x -= offsetX;
        }
        if (anchorV >= 0 && anchorV <= 1) {
            double offsetY = (anchorV - 0.5) * h;
            markerCenter.y -= offsetY;
        }

        DoublePoint topLeft = new DoublePoint();
        DoublePoint bottomRight = new DoublePoint();
        topLeft.x = markerCenter.x - w2;
        bottomRight.x = markerCenter.x + w2;
        topLeft.y = markerCenter.y - h2;
        bottomRight.y = markerCenter.y + h2;
        // Casting to int truncates each coordinate toward zero.
        return new Rect((int) topLeft.x, (int) topLeft.y, (int) bottomRight.x, (int) bottomRight.y);
    }

    /**
     * Latitude becomes x and longitude y, each multiplied by 1e6 and truncated. For example,
     * latitude 30.5 becomes 30500000. A null point is logged and maps to a default GeoPoint.
     */
    private GeoPoint toGeoPoint(LatLng pt) {
        if (pt == null) {
            HWLog.d(1, "Marker", "point is null,return default geo");
            return new GeoPoint();
        }
        int x = (int) (pt.latitude * 1e6);
        int y = (int) (pt.longitude * 1e6);
        return new GeoPoint(x, y);
    }

    public void setRemoveListener(DidiMap.MarkerRemoveListener listener) {
        removeListener = listener;
    }

    /**
     * Source-only retention, so the annotation is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {
    }

}
