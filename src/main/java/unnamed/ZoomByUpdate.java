package unnamed;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/**
 * 增量缩放
 *
 */
public final class ZoomByUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void a(CameraUpdateTarget target) {
        // Adds the delta to the target's current zoom and clamps it to the allowed range before
        // applying it.
        h = target.getZoom() + d;
        h = MapProjection.clampZoomLevel(v, h);
        b(target);
    }

    @Override
    public void a(AbstractCameraUpdateMessage update) {
        // When merging, deltas add up. Two zoomIn updates give +2.
        update.h += d;
    }
}
