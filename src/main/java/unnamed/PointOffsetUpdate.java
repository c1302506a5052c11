package unnamed;

import android.graphics.Point;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/**
 * 屏幕点偏移更新
 *
 */
public final class PointOffsetUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void runCameraUpdate(CameraUpdateTarget target) {
        // The center is found by adding half of the width and height to the pixel offsets. The
        // result is truncated to int before it is mapped back to the map.
        float centerX = xPixel + width / 2.0F;
        float centerY = yPixel + height / 2.0F;
        Point screenPoint = new Point();
        target.screenToMapPoint((int) centerX, (int) centerY, screenPoint);
        target.setCenter(screenPoint.x, screenPoint.y);
    }

    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage update) {
    }
}
