/*
 * Camera update that applies its stored fields through the base class's normalChange, and when
 * merged copies onto another update only the fields it has set.
 */
package unnamed;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/**
 * 相机位置更新
 *
 */
public final class CameraPositionUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void runCameraUpdate(CameraUpdateTarget target) {
        normalChange(target);
    }

    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage update) {
        // A null geoPoint or a NaN zoom, bearing or tilt here counts as unset, so the other update
        // keeps its own value for it.
        update.geoPoint = geoPoint == null ? update.geoPoint : geoPoint;
        update.zoom = Float.isNaN(zoom) ? update.zoom : zoom;
        update.bearing = Float.isNaN(bearing) ? update.bearing : bearing;
        update.tilt = Float.isNaN(tilt) ? update.tilt : tilt;
    }
}
