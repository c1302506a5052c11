package unnamed;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

/**
 * Stand-in for the AMap 3D map SDK's camera arithmetic, in level-20 pixels: the zoom range 3 to
 * 20, a coordinate's projection, the camera that fits bounds into the viewport, and the zoom at
 * which a coordinate lies a number of pixels from the centre.
 */
public final class MapProjection {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public static float clampZoomLevel(MapViewState state, float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static PixelPoint project(LatLng latLng) {
        return GeoConverter.latLngToPixels(latLng.latitude, latLng.longitude, 20);
    }

    public static Pair<Float, IPoint> calculateBoundsCamera(AbstractCameraUpdateMessage update, MapViewState state) {
        int width = update.width - update.paddingLeft - update.paddingRight;
        int height = update.height - update.paddingTop - update.paddingBottom;
        if (update.bounds == null || width <= 0 || height <= 0) {
            return null;
        }
        PixelPoint southwest = project(update.bounds.southwest);
        PixelPoint northeast = project(update.bounds.northeast);
        // Level-20 pixels per screen pixel that make the bounds fit both ways.
        double scale = Math.max(Math.abs(northeast.x - southwest.x) / width, Math.abs(southwest.y - northeast.y) / height);
        float zoom = scale <= 0 ? MAX_ZOOM : clampZoomLevel(state, (float) (20 - Math.log(scale) / Math.log(2)));
        IPoint center = IPoint.obtain();
        center.x = (int) ((southwest.x + northeast.x) / 2);
        center.y = (int) ((southwest.y + northeast.y) / 2);
        return new Pair<>(zoom, center);
    }

    public static float calculateZoomLevel(GLMapState state, int centerX, int centerY, double latitude, double longitude, int pixels) {
        PixelPoint point = GeoConverter.latLngToPixels(latitude, longitude, 20);
        double distance = Math.hypot(point.x - centerX, point.y - centerY);
        return distance <= 0 ? MAX_ZOOM : clampZoomLevel(null, (float) (20 + Math.log(pixels / distance) / Math.log(2)));
    }
}
