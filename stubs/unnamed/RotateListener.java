package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's rotation listener (the compass), also the marker type of its
 * map interface.
 */
public interface RotateListener {
    void onRotationChanged(float rotation);
}
