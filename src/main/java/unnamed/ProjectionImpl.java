/*
 * Answers projection queries by converting between screen points, geographic coordinates and map
 * units through the MapEngine it wraps. Point results come back in pooled PixelPoint, IPoint or
 * FPoint objects, which are copied into new Android or LatLng objects and then recycled.
 * getVisibleRegion runs fromScreenLocation on the four screen corners. getTileProjection shifts
 * level-20 coordinates down to the requested zoom to find tile indices and offsets. Null inputs
 * return null, or 3.0 for the distance query.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;
import com.autonavi.base.amap.mapcore.FPoint;

/**
 * 投影系统实现
 * 处理屏幕坐标到地理坐标的转换
 *
 */
final class ProjectionImpl implements ProjectionDelegate {
    private MapEngine engine;

    /**
     * 构造函数
     * @param engine 地图引擎
     */
    public ProjectionImpl(MapEngine engine) {
        this.engine = engine;
    }

    @Override
    public final LatLng fromScreenLocation(Point point) throws RemoteException {
        if (point == null) {
            return null;
        } else {
            PixelPoint pixelPoint = PixelPoint.obtain();
            engine.updateLayerOption(point.x, point.y, pixelPoint);
            // The engine's result is read with y as latitude and x as longitude.
            LatLng latLng = new LatLng(pixelPoint.y, pixelPoint.x);
            // The pooled point goes back to its pool only after its values have been copied into
            // the new LatLng.
            pixelPoint.recycle();
            return latLng;
        }
    }

    @Override
    public final Point toScreenLocation(LatLng latLng) throws RemoteException {
        if (latLng == null) {
            return null;
        } else {
            IPoint iPoint = IPoint.obtain();
            engine.fromScreenPoint(latLng.latitude, latLng.longitude, iPoint);
            Point point = new Point(iPoint.x, iPoint.y);
            iPoint.recycle();
            return point;
        }
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        int screenWidth = engine.getScreenWidth();
        int screenHeight = engine.getScreenHeight();
        // The corners use the full screen width and height, so the right and bottom edges are
        // sampled one pixel past the last pixel index.
        LatLng startLatLng = fromScreenLocation(new Point(0, 0)); // 左上角
        LatLng latTen = fromScreenLocation(new Point(screenWidth, 0)); // 右上角
        LatLng latLn = fromScreenLocation(new Point(0, screenHeight)); // 左下角
        LatLng endLatLng = fromScreenLocation(new Point(screenWidth, screenHeight)); // 右下角
        LatLngBounds bounds = LatLngBounds.builder()
                .include(latLn)
                .include(endLatLng)
                .include(startLatLng)
                .include(latTen)
                .build();
        // The bottom corners are passed first, then the top ones. The bounds include all four
        // corners, so they cover the whole view even when the map is rotated.
        return new VisibleRegion(latLn, endLatLng, startLatLng, latTen, bounds);
    }

    @Override
    public final PointF toScreenPointF(LatLng latLng) throws RemoteException {
        if (latLng == null) {
            return null;
        }
        FPoint fPoint = FPoint.obtain();
        engine.latLngToMapPoint(latLng.latitude, latLng.longitude, fPoint);
        PointF pointF = new PointF(fPoint.x, fPoint.y);

        fPoint.recycle();

        return pointF;
    }

    @Override
    public final float getPixelsPerMeter(int zoomLevel) {
        // A zero or negative zoom returns 0 without querying the engine.
        return zoomLevel <= 0 ? 0.0F : this.engine.getLayerScale(zoomLevel);
    }

    @Override
    public final TileProjection getTileProjection(LatLngBounds latLngBounds, int zoomLevel, int tileSize) throws RemoteException {
        // Keeping zoomLevel between 0 and 20 keeps the shift count 20 - zoomLevel from going
        // negative. A positive tileSize avoids division by zero.
        if (latLngBounds != null && zoomLevel >= 0 && zoomLevel <= 20 && tileSize > 0) {
            IPoint sw = IPoint.obtain();
            IPoint ne = IPoint.obtain();
            engine.toScreenPoint( latLngBounds.southwest.latitude, latLngBounds.southwest.longitude, sw);
            engine.toScreenPoint( latLngBounds.northeast.latitude,latLngBounds.northeast.longitude, ne);
            // Subtraction binds tighter than the shift, so this is sw.x >> (20 - zoomLevel). At
            // zoom 18 with tileSize 256, sw.x = 1024 gives 256 / 256 = tile 1.
            int startX = (sw.x >> 20 - zoomLevel) / tileSize;
            int startY = (sw.y >> 20 - zoomLevel) / tileSize;
            int endX = (ne.x >> 20 - zoomLevel) / tileSize;
            int endY = (ne.y >> 20 - zoomLevel) / tileSize;
            // The offset is the distance from the start of the tile, scaled back to the requested
            // zoom. For the example above, (1024 - 4 * 1 * 256) >> 2 = 0.
            int leftOffset = (int)(sw.x - (1L << 20 - zoomLevel) * startX * tileSize) >> 20 - zoomLevel;
            // This second offset is taken from ne.y and endY.
            int rightOffset = (int)(ne.y - (1L << 20 - zoomLevel) * endY * tileSize) >> 20 - zoomLevel;
            sw.recycle();
            ne.recycle();
            // Arguments are passed as the two offsets, then startX and endX, then endY and startY.
            return new TileProjection(leftOffset, rightOffset, startX, endX, endY, startY);
        } else {
            return null;
        }
    }

    @Override
    public final LatLngBounds getBoundsAround(LatLng latLng, float zoomLevel) throws RemoteException {
        // The surrounding bounds come from the engine with both extra values set to 0. A null
        // engine or a null point returns null.
        return this.engine != null && latLng != null ? this.engine.getLatLngBounds(latLng, zoomLevel, 0.0F, 0.0F) : null;
    }

    @Override
    public final CameraState getProjectionImpl() {
        return this.engine.getOverlayManager();
    }

    @Override
    public final float getDistancePixels(LatLng latLng, int pixelLength) {
        if (this.engine != null && latLng != null) {
            GLMapState glMapState = this.engine.getMapState();
            MapViewState viewState = this.engine.getMapViewState();
            // The view state's latitude and longitude are cut down to int before the zoom is
            // computed. If either state is missing, the fallback is 3.0.
            return glMapState != null && viewState != null ? MapProjection.calculateZoomLevel(glMapState, (int) viewState.getLatitude(), (int) viewState.getLongitude(), latLng.latitude, latLng.longitude, pixelLength) : 3.0F;
        } else {
            return 3.0F;
        }
    }
}
