/*
 * These interfaces declare no methods, unlike the AMap SDK's, where OnMapClickListener declares
 * onMapClick(LatLng).
 */
package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's map listeners (a renderer with native code): a type only.
 */
public class MapListeners {
    public interface LocationCallback {
    }

    public interface OnCameraChangeListener {
    }

    public interface OnCircleClickListener {
    }

    public interface OnGroundOverlayClickListener {
    }

    public interface OnIndoorBuildingActiveListener {
    }

    public interface OnInfoWindowAdapterListener {
    }

    public interface OnInfoWindowClickListener {
    }

    public interface OnMapClickListener {
    }

    public interface OnMapLoadedListener {
    }

    public interface OnMapLongClickListener {
    }

    public interface OnMapScreenShotListener {
    }

    public interface OnMapTouchListener {
    }

    public interface OnMarkerClickListener {
    }

    public interface OnMarkerDragListener {
    }

    public interface OnMultiPointClickListener {
    }

    public interface OnPOIClickListener {
    }

    public interface OnPolygonClickListener {
    }

    public interface OnPolylineClickListener {
    }

    public interface OnSurfaceClickListener {
    }
}
