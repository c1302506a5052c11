package unnamed;

import android.graphics.Point;

/**
 * Stand-in for the AMap 3D map SDK's map state that camera updates run on: zoom, centre in
 * level-20 pixels, tilt, bearing, and a screen point's map position.
 */
public interface CameraUpdateTarget {
    float getZoom();

    void setZoom(float zoom);

    void setCenter(double x, double y);

    void setTilt(float tilt);

    void setBearing(float bearing);

    void screenToMapPoint(int x, int y, Point mapPoint);
}
