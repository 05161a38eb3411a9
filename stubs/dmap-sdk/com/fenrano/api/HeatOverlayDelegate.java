// Stand-in for the DiDi map SDK's heat overlay (under the copied SDK's renamed name; not in the repository): the
// weighted points the map keeps for it; nothing is drawn.
package com.fenrano.api;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class HeatOverlayDelegate {
    /** One weighted point. */
    public static final class Node {
        public final LatLng point;
        public final double value;

        public Node(LatLng point, double value) {
            this.point = point;
            this.value = value;
        }
    }

    private static int nextId;

    private final DidiMap map;
    private final String id;
    private List<Node> nodes = new ArrayList<>();

    public HeatOverlayDelegate(DidiMap map, List<Node> nodes) {
        synchronized (HeatOverlayDelegate.class) {
            this.id = "heat_" + (++nextId);
        }
        this.map = map;
        updateData(nodes);
    }

    public String getId() {
        return id;
    }

    public List<Node> getData() {
        return new ArrayList<>(nodes);
    }

    public void updateData(List<Node> nodes) {
        this.nodes = new ArrayList<>(nodes);
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
