// Stand-in for the DMap SDK's public map-ready callback (not in the repository).
package com.fenrano.api.maps;

public interface OnMapReadyCallback {
    void onMapReady(DiMap map);
}
