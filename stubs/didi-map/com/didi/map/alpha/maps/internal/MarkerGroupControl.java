// Stand-in for the DiDi map SDK's marker group control (not served by any registry): it keeps, per group id, the
// ids of the map's markers (from MarkerControl) that belong to the group, and the group's tap settings (whether
// a tap on the map hides the bubbles or info windows of the group or of one marker). Nothing is drawn.
package com.didi.map.alpha.maps.internal;

import com.fenrano.api.ControlledMarker;
import com.fenrano.api.MarkerOptions2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MarkerGroupControl {
    private static final class Group {
        final Set<String> ids = new LinkedHashSet<>();
        final Set<String> tapBubblesHiddenIds = new HashSet<>();
        boolean tapBubblesHidden;
        boolean tapInfoWindowHidden;
    }

    private final MarkerControl markerControl;
    private final Map<String, Group> groups = new HashMap<>();

    public MarkerGroupControl(MarkerControl markerControl) {
        this.markerControl = markerControl;
    }

    private Group group(String groupId) {
        Group group = groups.get(groupId);
        if (group == null) {
            group = new Group();
            groups.put(groupId, group);
        }
        return group;
    }

    public synchronized void addMarker(String groupId, ControlledMarker marker) {
        if (marker != null) {
            group(groupId).ids.add(marker.getId());
        }
    }

    /** Only a marker that is on the map joins. */
    public synchronized void addMarkerById(String groupId, String markerId) {
        if (markerControl.getMarker(markerId) != null) {
            group(groupId).ids.add(markerId);
        }
    }

    public synchronized void addMarkerList(String groupId, List<ControlledMarker> markers) {
        if (markers != null) {
            for (ControlledMarker marker : markers) {
                addMarker(groupId, marker);
            }
        }
    }

    public synchronized boolean removeMarker(String groupId, ControlledMarker marker) {
        return marker != null && removeMarkerById(groupId, marker.getId());
    }

    public synchronized boolean removeMarkerById(String groupId, String markerId) {
        Group group = groups.get(groupId);
        return group != null && group.ids.remove(markerId);
    }

    public synchronized void clear(String groupId) {
        groups.remove(groupId);
    }

    /** The group's markers that are still on the map, in the order they joined. */
    public synchronized List<ControlledMarker> getMarkerList(String groupId) {
        List<ControlledMarker> markers = new ArrayList<>();
        for (String id : getMarkerIdList(groupId)) {
            ControlledMarker marker = markerControl.getMarker(id);
            if (marker != null) {
                markers.add(marker);
            }
        }
        return markers;
    }

    public synchronized List<String> getMarkerIdList(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? new ArrayList<>() : new ArrayList<>(group.ids);
    }

    public synchronized boolean containMarker(String groupId, ControlledMarker marker) {
        return marker != null && containMarkerById(groupId, marker.getId());
    }

    public synchronized boolean containMarkerById(String groupId, String markerId) {
        Group group = groups.get(groupId);
        return group != null && group.ids.contains(markerId);
    }

    public synchronized ControlledMarker findMarkerById(String groupId, String markerId) {
        return containMarkerById(groupId, markerId) ? markerControl.getMarker(markerId) : null;
    }

    public synchronized boolean updateMarkerOptionById(String groupId, String markerId, MarkerOptions2 options) {
        ControlledMarker marker = findMarkerById(groupId, markerId);
        if (marker == null) {
            return false;
        }
        marker.applyOptions(options);
        return true;
    }

    public synchronized void setMarkerGroupOnTapMapBubblesHidden(String groupId, boolean hide) {
        group(groupId).tapBubblesHidden = hide;
    }

    public synchronized boolean setOnTapMapBubblesHiddenById(String groupId, String markerId, boolean hide) {
        if (!containMarkerById(groupId, markerId)) {
            return false;
        }
        if (hide) {
            group(groupId).tapBubblesHiddenIds.add(markerId);
        } else {
            group(groupId).tapBubblesHiddenIds.remove(markerId);
        }
        return true;
    }

    public synchronized boolean setMarkerOnTapMapBubblesHidden(String groupId, ControlledMarker marker, boolean hide) {
        return marker != null && setOnTapMapBubblesHiddenById(groupId, marker.getId(), hide);
    }

    public synchronized void setMarkerGroupOnTapMapInfoWindowHidden(String groupId, boolean hide) {
        group(groupId).tapInfoWindowHidden = hide;
    }
}
