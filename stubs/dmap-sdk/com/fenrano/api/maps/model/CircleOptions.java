// Stand-in for the DMap SDK's public circle options (not in the repository): centre, radius in metres and look.
package com.fenrano.api.maps.model;

public final class CircleOptions {
    public LatLng center;
    public double radius;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public int zIndex;
    public boolean visible = true;
}
