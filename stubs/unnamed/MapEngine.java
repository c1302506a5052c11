package unnamed;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;
import com.autonavi.base.amap.mapcore.FPoint;

/**
 * Stand-in for the AMap 3D map SDK's map engine, which the SDK hands to its projection, UI
 * settings and compass: the members they call. Screen, map (level-20 pixel) and coordinate
 * conversions fill the given point.
 */
public interface MapEngine {
    interface Engine {
        int getPendingCount();
    }

    Engine getEngine();

    void moveCamera(AbstractCameraUpdateMessage update);

    void showMyLocation(boolean show);

    void showZoomControls(boolean show);

    void showScaleControls(boolean show);

    void setRotateGesturesEnabled(boolean enabled);

    void setTouchEnabled(boolean enabled);

    void showMyLocationButton(boolean show);

    void refreshUi();

    void setLogoPosition(int position);

    void setZoomPosition(int position);

    void applyWidth(int width);

    void applyColor(int color);

    float getModeScale(int mode);

    void setModeScale(int mode, float scale);

    /** Screen point to coordinate: x gets the longitude, y the latitude. */
    void updateLayerOption(int screenX, int screenY, PixelPoint lngLat);

    /** Coordinate to screen point. */
    void fromScreenPoint(double latitude, double longitude, IPoint screen);

    int getScreenWidth();

    int getScreenHeight();

    void latLngToMapPoint(double latitude, double longitude, FPoint map);

    float getLayerScale(int zoomLevel);

    /** Coordinate to level-20 map pixel. */
    void toScreenPoint(double latitude, double longitude, IPoint level20);

    LatLngBounds getLatLngBounds(LatLng center, float zoom, float tilt, float bearing);

    CameraState getOverlayManager();

    GLMapState getMapState();

    MapViewState getMapViewState();
}
