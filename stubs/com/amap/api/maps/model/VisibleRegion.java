package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's visible region: its four corners, its bounds and its format
 * version.
 */
public final class VisibleRegion {
    private final int version;
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(int version, LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this.version = version;
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        latLngBounds = bounds;
    }

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this(1, nearLeft, nearRight, farLeft, farRight, bounds);
    }

    public int getVersion() {
        return version;
    }
}
