package com.fenrano.api;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;

/**
 * Map registry that holds common logic for services that hold MapElements
 */
public class OverlayRegistry {

    @NonNull
    public final MapEngine mapEngine;

    @NonNull
    public final Context context;

    @NonNull
    public final Map<String, Pair<?, MapElement>> overlays;

    public OverlayRegistry(@NonNull MapEngine mapEngine, @NonNull
    Map<String, Pair<?, MapElement>> overlays) {
        this.mapEngine = mapEngine;
        this.overlays = overlays;
        this.context = mapEngine.getMapContext().getAndroidContext();
    }

    @Nullable
    public Pair<?, MapElement> getOverlay(String elementId) {
        return overlays.get(elementId);
    }

    public void addOverlay(String elementId, Object overlay, MapElement mapElement) {
        // The element is added to the engine before the map entry is written. Reusing an id
        // overwrites the entry, and the element stored under it before is taken out of the engine.
        mapEngine.addElement(mapElement);
        Pair<?, MapElement> previous = overlays.put(elementId, new Pair<>(overlay, mapElement));
        if (previous != null && previous.second != mapElement) {
            mapEngine.removeElement(previous.second);
        }
    }

    public void remove(String elementId) {
        // The entry is taken out of the map first, so an unknown or already removed id does
        // nothing.
        Pair<?, MapElement> overlay = overlays.remove(elementId);
        if (overlay != null) {
            mapEngine.removeElement(overlay.second);
        }
    }

    public static void clearOverlays(Map<String, Pair<?, MapElement>> overlays, MapEngine mapEngine) {
        Iterator<Map.Entry<String, Pair<?, MapElement>>> it = overlays.entrySet().iterator();
        while (it.hasNext()) {
            Pair<?, MapElement> pair = it.next().getValue();
            mapEngine.removeElement(pair.second);
            // Removing through the iterator lets entries be dropped during the walk without a
            // ConcurrentModificationException.
            it.remove();
        }
    }

}
