package unnamed;

import android.graphics.Point;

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
        if (g == null) {
            b(target);
            return;
        }
        // Zooming about the focus point: the map point under it stays under it, so the centre
        // (the middle of the z by A viewport) moves by the difference.
        Point before = new Point();
        target.screenToMapPoint(g.x, g.y, before);
        b(target);
        Point after = new Point();
        target.screenToMapPoint(g.x, g.y, after);
        Point center = new Point();
        target.screenToMapPoint(z / 2, A / 2, center);
        target.setCenter(center.x + before.x - after.x, center.y + before.y - after.y);
    }

    @Override
    public void a(AbstractCameraUpdateMessage update) {
        // When merging, deltas add up. Two zoomIn updates give +2.
        update.h += d;
    }
}
