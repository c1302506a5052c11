package unnamed;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/**
 * 相机位置更新
 *
 */
public final class CameraPositionUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void a(CameraUpdateTarget target) {
        b(target);
    }

    @Override
    public void a(AbstractCameraUpdateMessage update) {
        // Merges into another update. Only fields that are set here (non-null center, non-NaN
        // values) override the other update, so NaN means "keep the current value".
        update.k = k == null ? update.k : k;
        update.h = Float.isNaN(h) ? update.h : h;
        update.j = Float.isNaN(j) ? update.j : j;
        update.i = Float.isNaN(i) ? update.i : i;
    }
}
