/*
 * An Android FrameLayout that holds an inner map view filling its whole area. Every constructor
 * runs init, which first requires the privacy consent check to pass and then creates the inner
 * view from either the converted MapOptions or the inner default options. getMap(callback) waits
 * for the inner map to become ready asynchronously and wraps it in a DiMap that is created once
 * and reused. The lifecycle methods forward to the inner view while it exists; onDestroy releases
 * both the view and the wrapper.
 */
package com.fenrano.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.didi.map.outer.map.DidiMap;
import com.fenrano.api.privacy.DMapMapViewClientPrivacy;

public final class MapView extends FrameLayout {

    public DiMap mDiMap;
    public com.didi.map.outer.map.MapView mNestedView;
    public com.didi.map.outer.map.MapOptions mMapOptions;

    //region Constructors
    public MapView(Context context) {
        super(context);
        this.init(context);
    }

    public MapView(Context context, MapOptions options) {
        super(context);
        // Options are converted before init runs, so offerMapOptions uses them instead of the
        // defaults.
        mMapOptions = Converter.convertToDidiMapOptions(options);
        this.init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }
    //endregion //Constructors

    private void init(Context context){
        // 如果没有隐私政策同意是不能使用 Map SDK的
        if (!DMapMapViewClientPrivacy.isPrivacyOK(context)) {
            // Thrown from every constructor while the privacy check fails, so no view is built
            // before consent.
            throw new RuntimeException("MapSDK Privacy Not Allow !");
        }
        this.setClickable(true);

        // In the layout editor no inner map is created and mNestedView stays null; the
        // null-guarded lifecycle methods then do nothing.
        if (!isInEditMode()) {
            setEnabled(true);
            this.mNestedView = new com.didi.map.outer.map.MapView(context, this.offerMapOptions());

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            addView(mNestedView, layoutParams);
        }
    }

    private com.didi.map.outer.map.MapOptions offerMapOptions() {
        // Used when the constructor was given no MapOptions; the defaults are created once and
        // kept.
        if (this.mMapOptions == null) {
            this.mMapOptions = com.didi.map.outer.map.MapOptions.createDefaultOptions();
        }
        return this.mMapOptions;
    }

    public void getMap(OnMapReadyCallback callback) {
        this.mNestedView.getMapAsync(new com.didi.map.outer.map.OnMapReadyCallback() {
            @Override
            public void onMapReady(DidiMap map) {
                // Repeated getMap calls get the same DiMap, so listeners and registered markers
                // set on it are kept.
                if (mDiMap == null) {
                    mDiMap = new DiMap(map, getContext());
                }

                callback.onMapReady(mDiMap);
            }
        });
    }

    public com.didi.map.outer.map.MapView getNestedView() {
        return this.mNestedView;
    }

    public void onDestroy() {
        if (this.mNestedView != null) {
            this.mNestedView.onDestroy();
            // After this, both fields are null, later lifecycle calls do nothing, and getMap()
            // returns null.
            this.mNestedView = null;
            this.mDiMap = null;
        }
    }

    public void onPause() {
        if (this.mNestedView != null) {
            this.mNestedView.onPause();
        }
    }

    public void onResume() {
        if (this.mNestedView != null) {
            this.mNestedView.onResume();
        }
    }

    public void onStart() {
        if (this.mNestedView != null) {
            this.mNestedView.onStart();
        }
    }

    public void onStop() {
        if (this.mNestedView != null) {
            this.mNestedView.onStop();
        }
    }

    public void setOnTop(boolean onTop) {
        this.mNestedView.setOnTop(onTop);
    }

    /**
     * Returns null until the first ready callback has run, and again after onDestroy.
     */
    public DiMap getMap() {
        return mDiMap;
    }
}
