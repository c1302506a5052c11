package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's map config: the camera centre, in level-20 pixels.
 */
public interface MapViewState {
    double getLatitude();

    double getLongitude();
}
