package com.autonavi.amap.mapcore;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

import unnamed.CameraUpdateTarget;
import unnamed.MapProjection;
import unnamed.MapViewState;
import unnamed.PixelPoint;

/**
 * Stand-in for the AMap 3D map SDK's camera update message: its type; screen offsets; zoom amount;
 * position; bounds; focus; zoom, tilt and bearing (NaN: keep the camera's); centre in level-20
 * pixels; paddings; map state; viewport size. runCameraUpdate(target) runs the update on a camera,
 * mergeCameraUpdateDelegate(message) merges it into another, normalChange(target) applies the set
 * fields.
 */
public abstract class AbstractCameraUpdateMessage {
    public enum Type {
        zoomBy,
        newCameraPosition,
        newLatLngBounds
    }

    public Type nowType;
    public float xPixel;
    public float yPixel;
    public float amount;
    public CameraPosition cameraPosition;
    public LatLngBounds bounds;
    public Point focus;
    public float zoom = Float.NaN;
    public float tilt = Float.NaN;
    public float bearing = Float.NaN;
    public PixelPoint geoPoint;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public MapViewState mapViewState;
    public int width;
    public int height;

    public abstract void runCameraUpdate(CameraUpdateTarget target);

    public abstract void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage update);

    public void normalChange(CameraUpdateTarget target) {
        if (geoPoint != null) {
            target.setCenter(geoPoint.x, geoPoint.y);
        }
        if (!Float.isNaN(zoom)) {
            target.setZoom(MapProjection.clampZoomLevel(mapViewState, zoom));
        }
        if (!Float.isNaN(tilt)) {
            target.setTilt(tilt);
        }
        if (!Float.isNaN(bearing)) {
            target.setBearing(bearing);
        }
    }
}
