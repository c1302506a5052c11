/*
 * Builds camera update messages: each static method picks a message subclass, sets its type tag
 * and fills only the fields that the request needs. Relative zooms become ZoomByUpdate. Absolute
 * position, zoom, tilt, bearing and centre changes become CameraPositionUpdate, and bounds become
 * LatLngBoundsUpdate. newLatLngZoom builds a CameraPosition and goes through newCameraPosition,
 * which converts latitude and longitude to level-20 map pixels.
 */
package unnamed;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/**
 * 相机更新工厂
 *
 */
public final class CameraUpdateFactory {

    /**
     * 构建放大更新消息
     *
     * @return 放大更新消息对象
     */
    public static AbstractCameraUpdateMessage zoomIn() {
        ZoomByUpdate update = new ZoomByUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        // When run, amount is added to the current zoom, so +1 raises the zoom level by one before
        // clamping. zoomOut uses -1.
        update.amount = 1.0f;
        return update;
    }

    /**
     * 构建缩小更新消息
     *
     * @return 缩小更新消息对象
     */
    public static AbstractCameraUpdateMessage zoomOut() {
        ZoomByUpdate update = new ZoomByUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        update.amount = -1.0f;
        return update;
    }

    /**
     * 构建缩放更新消息
     *
     * @param zoom 缩放级别
     * @return 缩放更新消息对象
     */
    public static AbstractCameraUpdateMessage zoomTo(float zoom) {
        CameraPositionUpdate update = new CameraPositionUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // Only zoom is set here. geoPoint, tilt and bearing keep whatever values the base class
        // starts them at.
        update.zoom = zoom;
        return update;
    }

    /**
     * 构建定点缩放更新消息
     *
     * @param amount 缩放量
     * @param focus 聚焦点
     * @return 定点缩放更新消息对象
     */
    public static AbstractCameraUpdateMessage zoomByAt(float amount, Point focus) {
        ZoomByUpdate update = new ZoomByUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        // A negative amount zooms out. ZoomByUpdate clamps the resulting level when the message
        // runs.
        update.amount = amount;
        // The zoom keeps the map point under the focus in place.
        update.focus = focus;
        return update;
    }

    /**
     * 构建相机位置更新消息
     *
     * @param position 相机位置
     * @return 相机位置更新消息对象
     */
    public static AbstractCameraUpdateMessage newCameraPosition(com.amap.api.maps.model.CameraPosition position) {
        // 相机位置更新
        CameraPositionUpdate update = new CameraPositionUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // With a null position or a null target, the message carries only its type, and every
        // camera field stays at its base-class value.
        if (position != null && position.target != null) {
            // 转换到地图坐标系的20级地图上
            PixelPoint pixelPoint = GeoConverter.latLngToPixels(position.target.latitude, position.target.longitude, 20);
            // Only x and y are copied out of the converter's result into a new PixelPoint.
            update.geoPoint = new PixelPoint(pixelPoint.x, pixelPoint.y);
            update.zoom = position.zoom;
            update.bearing = position.bearing;
            update.tilt = position.tilt;
            // The whole requested position is kept on the message next to the fields split out
            // above.
            update.cameraPosition = position;
        }
        return update;
    }

    /**
     * 构建居中更新消息
     *
     * @param point 居中点
     * @return 居中更新消息对象
     */
    public static AbstractCameraUpdateMessage centerAt(Point point) {
        // 相机位置更新
        CameraPositionUpdate update = new CameraPositionUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // Unlike newCameraPosition, no conversion is done, so x and y are taken as already being
        // in geoPoint's coordinates. A null point throws NullPointerException.
        update.geoPoint = new PixelPoint(point.x, point.y);
        return update;
    }

    /**
     * 构建倾斜更新消息
     *
     * @param tilt 倾斜角度
     * @return 倾斜更新消息对象
     */
    public static AbstractCameraUpdateMessage tiltTo(float tilt) {
        CameraPositionUpdate update = new CameraPositionUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        update.tilt = tilt;
        return update;
    }

    /**
     * 构建旋转更新消息
     *
     * @param bearing 方位角
     * @return 旋转更新消息对象
     */
    public static AbstractCameraUpdateMessage rotateTo(float bearing) {
        CameraPositionUpdate update = new CameraPositionUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        update.bearing = bearing;
        return update;
    }

    /**
     * 构建经纬度缩放更新消息
     *
     * @param latLng 经纬度坐标
     * @param zoomLevel 缩放级别
     * @return 经纬度缩放更新消息对象
     */
    public static AbstractCameraUpdateMessage newLatLngZoom(LatLng latLng, float zoomLevel) {
        // 以传入位置和缩放级别构建相机位置
        com.amap.api.maps.model.CameraPosition cameraPosition = com.amap.api.maps.model.CameraPosition.builder()
                .target(latLng).zoom(zoomLevel).tilt(Float.NaN).bearing(Float.NaN).build();
        // Tilt and bearing are NaN, so merging this message into another keeps that update's tilt
        // and bearing, and only the target and zoom replace its values.
        return newCameraPosition(cameraPosition);
    }

    /**
     * 构建经纬度边界更新消息
     *
     * @param bounds 地理边界
     * @param padding 边距
     * @return 经纬度边界更新消息对象
     */
    public static AbstractCameraUpdateMessage newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLngBoundsUpdate update = new LatLngBoundsUpdate();
        update.nowType = AbstractCameraUpdateMessage.Type.newLatLngBounds;
        update.bounds = bounds;
        // The one padding value is stored for all four sides.
        update.paddingLeft = padding;
        update.paddingRight = padding;
        update.paddingTop = padding;
        update.paddingBottom = padding;
        return update;
    }
}
