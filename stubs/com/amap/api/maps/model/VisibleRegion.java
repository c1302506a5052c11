package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's visible region, under the shrunk names the copies call: near
 * left a, near right b, far left c, far right d, bounds e; a() is the format version.
 */
public final class VisibleRegion {
    private final int version;
    public final LatLng a;
    public final LatLng b;
    public final LatLng c;
    public final LatLng d;
    public final LatLngBounds e;

    public VisibleRegion(int version, LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this.version = version;
        a = nearLeft;
        b = nearRight;
        c = farLeft;
        d = farRight;
        e = bounds;
    }

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this(1, nearLeft, nearRight, farLeft, farRight, bounds);
    }

    public int a() {
        return version;
    }
}
