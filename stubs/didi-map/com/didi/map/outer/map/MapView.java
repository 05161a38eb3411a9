// Stand-in for the DiDi map SDK's map view (not served by any registry). It renders no map: it shows a plain
// background and hands out one DidiMap that keeps the camera position, markers and lines it is given.
package com.didi.map.outer.map;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final DidiMap map;

    public MapView(Context context, MapOptions options) {
        super(context);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        map = new DidiMap(this, options);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (!map.isDestroyed()) {
                callback.onMapReady(map);
            }
        });
    }

    public DidiMap getMap() {
        return map;
    }

    public void onStart() {
        map.onStart();
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    public void onStop() {
        map.onStop();
    }

    public void onDestroy() {
        map.onDestroy();
    }

    public void setOnTop(boolean onTop) {
        setZ(onTop ? 1f : 0f);
    }
}
