/*
 * Camera update that fits geographic bounds. It asks MapProjection.calculateBoundsCamera for a
 * zoom and a centre, based on this message and the view state, and applies them. It resets tilt
 * and bearing to 0, and merging it adds nothing.
 */
package unnamed;

import android.util.Pair;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;

/**
 * 按地理边界更新相机
 * 
 */
public final class LatLngBoundsUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void runCameraUpdate(CameraUpdateTarget target) {
        Pair<Float, IPoint> resultPair = MapProjection.calculateBoundsCamera(this, mapViewState);
        // A null result leaves the target unchanged.
        if (resultPair == null) {
            return;
        }
        target.setZoom(resultPair.first);
        target.setCenter(resultPair.second.x, resultPair.second.y);
        target.setTilt(0);
        target.setBearing(0);
    }

    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage update) {
    }
}
