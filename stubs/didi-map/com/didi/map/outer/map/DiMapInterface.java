// Stand-in for the DiDi map SDK's marker callback interfaces (not served by any registry).
package com.didi.map.outer.map;

public interface DiMapInterface {
    interface IWindowAdapter {
    }

    interface IOnMarkerClickListener {
    }

    interface IOnInfoWindowClickListener {
        void onInfoWindowClick(DMarker marker);

        void onInfoWindowClickLocation(int left, int top, int right, int bottom);
    }
}
