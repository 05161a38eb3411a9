// Stand-in for the DiDi map SDK's collision group (not served by any registry): markers that the map would place so
// they avoid each other and a route. Nothing is drawn, so placing them (requestCollision) changes nothing; the group
// keeps its markers and the route points it is given.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

import java.util.ArrayList;
import java.util.List;

public class CollisionGroup {
    private final DidiMap map;
    public final CollisionGroupOption option;
    private final List<CollisionMarker> markers = new ArrayList<>();
    private final List<LatLng> route = new ArrayList<>();

    public CollisionGroup(DidiMap map, CollisionGroupOption option) {
        this.map = map;
        this.option = option;
    }

    public CollisionMarker addCollisionOverlay(CollisionMarkerOption option) {
        CollisionMarker marker = new CollisionMarker(this, option);
        markers.add(marker);
        return marker;
    }

    void removeMarker(CollisionMarker marker) {
        markers.remove(marker);
    }

    public void addRoute4Collision(List<LatLng> points) {
        route.addAll(points);
    }

    public void clearRoute4Collision() {
        route.clear();
    }

    public void requestCollision() {
    }

    public void remove() {
        markers.clear();
        map.removeOverlay(this);
    }
}
