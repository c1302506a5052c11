/*
 * Declares read access to a view's rotation, center, zoom, tilt, height and offsets, plus enabled
 * and alpha setters.
 */
package unnamed;

public interface CameraState {
    void setEnabled(boolean enabled);

    void setAlpha(int alpha);

    float getRotation();

    double getLatitude();

    double getLongitude();

    float getZoom();

    float getTilt();

    int getZoomLevelCount();

    int getHeight();

    int getRightOffset();

    int getTopOffset();

    int getBottomOffset();

    boolean isTilted();

    float getAlpha();
}
