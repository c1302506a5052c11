package com.autonavi.amap.mapcore;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

import unnamed.CameraUpdateTarget;
import unnamed.MapProjection;
import unnamed.MapViewState;
import unnamed.PixelPoint;

/**
 * Stand-in for the AMap 3D map SDK's camera update message, under the shrunk names the copies
 * call: type a; screen offsets b, c; zoom amount d; position e; bounds f; focus g; zoom h, tilt i
 * and bearing j (NaN: keep the camera's); centre k in level-20 pixels; paddings p, q, r, s (left,
 * right, top, bottom); map state v; viewport width z and height A. a(target) runs the update on a
 * camera, a(message) merges it into another, b(target) applies the set fields.
 */
public abstract class AbstractCameraUpdateMessage {
    public enum Type {
        zoomBy,
        newCameraPosition,
        newLatLngBounds
    }

    public Type a;
    public float b;
    public float c;
    public float d;
    public CameraPosition e;
    public LatLngBounds f;
    public Point g;
    public float h = Float.NaN;
    public float i = Float.NaN;
    public float j = Float.NaN;
    public PixelPoint k;
    public int p;
    public int q;
    public int r;
    public int s;
    public MapViewState v;
    public int z;
    public int A;

    public abstract void a(CameraUpdateTarget target);

    public abstract void a(AbstractCameraUpdateMessage update);

    public void b(CameraUpdateTarget target) {
        if (k != null) {
            target.setCenter(k.x, k.y);
        }
        if (!Float.isNaN(h)) {
            target.setZoom(MapProjection.clampZoomLevel(v, h));
        }
        if (!Float.isNaN(i)) {
            target.setTilt(i);
        }
        if (!Float.isNaN(j)) {
            target.setBearing(j);
        }
    }
}
