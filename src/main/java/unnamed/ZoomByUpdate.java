package unnamed;

import android.graphics.Point;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/**
 * 增量缩放
 *
 */
public final class ZoomByUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void runCameraUpdate(CameraUpdateTarget target) {
        // Adds the delta to the target's current zoom and clamps it to the allowed range before
        // applying it.
        zoom = target.getZoom() + amount;
        zoom = MapProjection.clampZoomLevel(mapViewState, zoom);
        if (focus == null) {
            normalChange(target);
            return;
        }
        // Zooming about the focus point: the map point under it stays under it, so the centre
        // (the middle of the width by height viewport) moves by the difference.
        Point before = new Point();
        target.screenToMapPoint(focus.x, focus.y, before);
        normalChange(target);
        Point after = new Point();
        target.screenToMapPoint(focus.x, focus.y, after);
        Point center = new Point();
        target.screenToMapPoint(width / 2, height / 2, center);
        target.setCenter(center.x + before.x - after.x, center.y + before.y - after.y);
    }

    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage update) {
        // When merging, deltas add up. Two zoomIn updates give +2.
        update.zoom += amount;
    }
}
