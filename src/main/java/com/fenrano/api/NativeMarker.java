/*
 * Map marker that renders through GLMarker until attachManager gives it an HWBSManager, and then
 * mirrors its position, texture and layout into a native MapOverlay held by that manager.
 * attachManager builds the overlay description and onAdded adds it. registerOverlay then reads
 * back the display id and collision flag, retrying after each frame until a positive id lets the
 * marker register with the view manager. In manager mode, position and texture changes are queued
 * through set as tasks that recheck validity when they run. onRemove drops the manager, after
 * which onAdded and the setters take the superclass paths again.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.overlay.GLMarker;
import com.didi.hawaii.mapsdkv2.jni.HWBSManager;
import com.didi.hawaii.mapsdkv2.jni.MapOverlay;
import com.didi.hawaii.mapsdkv2.jni.MapOverlayRect;
import com.didi.hawaii.mapsdkv2.jni.MapOverlayRectArray;
import com.didi.map.outer.model.LatLng;

public final class NativeMarker extends GLMarker implements OverlayItem {
    /**
     * Set by attachManager and cleared by onRemove; while non-null, the overrides use the native
     * path.
     */
    public HWBSManager bsManager;
    public boolean collisionEnabled;
    public MapOverlay overlayInfo;
    /**
     * Never reset, so registration with the view manager happens at most once.
     */
    public boolean registered = false;

    public static boolean checkValid(NativeMarker marker) {
        return marker.isValid();
    }

    public static MapOverlay getOverlayInfo(NativeMarker marker) {
        return marker.overlayInfo;
    }

    public static HWBSManager getBsManager(NativeMarker marker) {
        return marker.bsManager;
    }

    /**
     * -2 is what onRemove stores after a successful removal, so a removed marker and a marker
     * without a manager are both invalid.
     */
    private boolean isValid() {
        return (this.bsManager == null || this.mDisplayId == -2) ? false : true;
    }

    public NativeMarker(@NonNull MapEngine mapEngine, @NonNull GLMarker.b bVar) {
        super(mapEngine, bVar);
    }

    /**
     * Reads the display id and flag through one-element out arrays; getId is parsed as a long, so
     * a non-numeric id throws NumberFormatException. An id of 0 or less leaves registered false,
     * so the next onFrameFinish tries again.
     */
    private void registerOverlay() {
        if (this.bsManager != null && !this.registered) {
            int[] displayIds = new int[1];
            int[] flags = new int[1];
            int[] group = new int[1];
            this.bsManager.getOverlayProperty(Long.parseLong(getId()), displayIds, flags, group);
            this.mDisplayId = displayIds[0];
            this.collisionEnabled = flags[0] == 1;
            if (this.mDisplayId > 0) {
                this.mViewManager.a(this.mDisplayId, this);
                this.registered = true;
            }
        }
    }

    /**
     * Returns {width, height} of the texture bitmap, e.g. {32, 48} for a 32x48 bitmap, or {0, 0}
     * when no texture is set.
     */
    @Override
    public int[] getTextureSize() {
        AbstractTexture texture = getTexture();
        if (texture != null) {
            return new int[]{texture.getBitmap().getWidth(), texture.getBitmap().getHeight()};
        }
        return new int[]{0, 0};
    }

    /**
     * registerOverlay runs last, after the overlay is added and collisions are handled, so it
     * queries the overlay just added.
     */
    @Override
    public void onAdded() {
        if (this.bsManager != null) {
            this.bsManager.addOverlay(this.overlayInfo);
            this.bsManager.handleCollision();
            registerOverlay();
        } else {
            super.onAdded();
        }
    }

    @Override
    public void onFrameFinish(boolean succeed) {
        super.onFrameFinish(succeed);
        registerOverlay();
    }

    /**
     * removeOverlay is tried only while the id is not -2, and -2 is stored only when removal
     * succeeds; the manager is dropped either way, so queued tasks then fail checkValid.
     */
    @Override
    public void onRemove() {
        if (this.bsManager != null) {
            if (!(this.mDisplayId == -2 || !this.bsManager.removeOverlay(Long.valueOf(getId())))) {
                this.mDisplayId = -2;
            }
            this.bsManager = null;
        }
        super.onRemove();
    }

    /**
     * center is updated at once, but overlayInfo and the manager change only when the queued task
     * runs and the marker is still valid; updateOverlayPosition takes longitude first. A null
     * position is ignored, and super.setPosition is skipped in this mode.
     */
    @Override
    public void setPosition(LatLng latLng) {
        if (this.bsManager != null) {
            if (!(latLng == null || this.center.j(latLng))) {
                this.center.i(latLng);
                set(new BaseTask() {
                    @Override // com.fenrano.api.BaseTask
                    public void run() {
                        if (NativeMarker.checkValid(NativeMarker.this)) {
                            NativeMarker.getOverlayInfo(NativeMarker.this).setLatitude(NativeMarker.this.center.getLatitude());
                            NativeMarker.getOverlayInfo(NativeMarker.this).setLongitude(NativeMarker.this.center.getLongitude());
                            NativeMarker.getBsManager(NativeMarker.this).updateOverlayPosition(Long.valueOf(NativeMarker.this.getId()), NativeMarker.this.center.getLongitude(), NativeMarker.this.center.getLatitude());
                        }
                    }
                });
                return;
            }
            return;
        }
        super.setPosition(latLng);
    }

    /**
     * The texture is stored at once and read by the task only when it runs, so two quick calls
     * both push the later texture; the single rect gets the anchor, the bitmap size and the text.
     */
    @Override
    public void setTexture(final AbstractTexture glyph) {
        if (this.bsManager == null || glyph == null) {
            super.setTexture(glyph);
            return;
        }
        this.texture = glyph;
        set(new BaseTask() {
            @Override // com.fenrano.api.BaseTask
            public void run() {
                if (NativeMarker.checkValid(NativeMarker.this)) {
                    MapOverlayRectArray rectArray = new MapOverlayRectArray(4);
                    MapOverlayRect rect = new MapOverlayRect();
                    rect.setAnchorX(NativeMarker.this.anchorX);
                    rect.setAnchorY(NativeMarker.this.anchorY);
                    rect.setWidth(NativeMarker.this.texture.getBitmap().getWidth());
                    rect.setHeight(NativeMarker.this.texture.getBitmap().getHeight());
                    rect.setName(NativeMarker.this.texture.getText());
                    NativeMarker.getOverlayInfo(NativeMarker.this).setShowInfo(NativeMarker.this.texture.getText());
                    rectArray.setitem(0, rect);
                    NativeMarker.getOverlayInfo(NativeMarker.this).setRects(rectArray.cast());
                    NativeMarker.getBsManager(NativeMarker.this).updateOverlay(NativeMarker.getOverlayInfo(NativeMarker.this));
                }
            }
        });
    }

    /**
     * Only the group id and priority come from the template; everything else is the marker's
     * current state, with type and collision type fixed at 0. A texture must be set, since its
     * text and bitmap are read.
     */
    private MapOverlay buildOverlay(MapOverlay mapOverlay) {
        MapOverlay overlay = new MapOverlay();
        overlay.setOverlayId(Long.valueOf(getId()));
        overlay.setType(0);
        overlay.setGroupId(mapOverlay.getGroupId());
        overlay.setCollisionType(0);
        overlay.setLongitude(this.center.getLongitude());
        overlay.setLatitude(this.center.getLatitude());
        overlay.setScaleX(this.scaleX);
        overlay.setScaleY(this.scaleY);
        overlay.setFixPosX(this.fixPosX);
        overlay.setFixPosY(this.fixPosY);
        overlay.setAngle(this.angle);
        overlay.setIsClockwise(this.isClockwise);
        overlay.setIsFastLoad(this.isFastLoad);
        overlay.setIsAvoidAnno(this.isAvoidAnno);
        overlay.setIsOrthographicProject(this.isOrthographicProject);
        overlay.setZIndex(MapElement.calculateTrueZIndex(this.mLayer, this.zIndex));
        overlay.setAlpha(this.alpha);
        overlay.setVisible(this.visible);
        overlay.setPriority(mapOverlay.getPriority());
        overlay.setShowInfo(this.texture.getText());
        overlay.setRectCnt(1);
        MapOverlayRectArray rectArray = new MapOverlayRectArray(4);
        MapOverlayRect rect = new MapOverlayRect();
        rect.setAnchorX(this.anchorX);
        rect.setAnchorY(this.anchorY);
        rect.setWidth(this.texture.getBitmap().getWidth());
        rect.setHeight(this.texture.getBitmap().getHeight());
        rect.setName(this.texture.getText());
        rectArray.setitem(0, rect);
        overlay.setRects(rectArray.cast());
        return overlay;
    }

    /**
     * Must run before onAdded for the native path to be taken, and needs a texture already set for
     * buildOverlay.
     */
    @Override // com.fenrano.api.OverlayItem
    public void attachManager(HWBSManager hWBSManager, MapOverlay mapOverlay) {
        this.bsManager = hWBSManager;
        this.overlayInfo = buildOverlay(mapOverlay);
        attachToFrame(true);
    }

    /**
     * Rebuilds overlayInfo whenever a manager is attached, but sends it only while isValid holds;
     * a null template is ignored.
     */
    @Override // com.fenrano.api.OverlayItem
    public void updateOverlayInfo(MapOverlay mapOverlay) {
        if (this.bsManager != null && mapOverlay != null) {
            this.overlayInfo = buildOverlay(mapOverlay);
            if (isValid()) {
                this.bsManager.updateOverlay(this.overlayInfo);
            }
        }
    }
}
