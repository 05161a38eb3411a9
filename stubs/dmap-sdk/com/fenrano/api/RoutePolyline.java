// Stand-in for the DiDi map SDK's polyline (under the copied SDK's renamed name; not in the repository): a line the
// map keeps (DidiMap.getPolylines) with its points, colours, width and visibility; nothing is drawn.
package com.fenrano.api;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RoutePolyline {
    private static int nextId;

    private final DidiMap map;
    private final String id;
    private List<LatLng> points = new ArrayList<>();
    private int[] colors = new int[0];
    private int[] colorIndexes = new int[0];
    private int color;
    private float width;
    private float zIndex;
    private float alpha = 1f;
    private boolean visible = true;
    private boolean lineEnd;
    private String texture;
    private AnimationCallbacks animation;
    private DidiMap.OnPolylineClickListener clickListener;

    public RoutePolyline(DidiMap map, List<LatLng> points, int color, float width, float zIndex, boolean visible) {
        synchronized (RoutePolyline.class) {
            this.id = "polyline_" + (++nextId);
        }
        this.map = map;
        this.points = new ArrayList<>(points);
        this.color = color;
        this.width = width;
        this.zIndex = zIndex;
        this.visible = visible;
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getWidth() { return width; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public boolean isLineEndEnabled() { return lineEnd; }
    public void setLineEndEnabled(boolean enabled) { lineEnd = enabled; }
    public boolean isGeodesic() { return false; }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points, int[] colors, int[] colorIndexes) {
        setPoints(points);
        setColors(colors, colorIndexes);
    }

    /** The colour of each stretch: colorIndexes[i] is the first point index drawn in colors[i]. */
    public int[][] getColors() {
        return new int[][]{colors.clone(), colorIndexes.clone()};
    }

    public void setColors(int[] colors, int[] colorIndexes) {
        this.colors = colors.clone();
        this.colorIndexes = colorIndexes.clone();
    }

    public void setColorTexture(String texture, String textureAlt, int rowCount) {
        this.texture = texture;
    }

    public void applyAnimation(AnimationCallbacks animation) {
        this.animation = animation;
    }

    public void setOnPolylineClickListener(DidiMap.OnPolylineClickListener listener) {
        clickListener = listener;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
