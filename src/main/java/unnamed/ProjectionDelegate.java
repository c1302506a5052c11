package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;

/**
 * 投影控制器接口 定义了投影操作的方法
 */
public interface ProjectionDelegate {
    /**
     * 获取屏幕坐标与经纬度坐标之间的转换比例
     *
     * @param zoomLevel 缩放级别
     * @return 转换比例
     * @throws RemoteException 远程异常
     */
    float getPixelsPerMeter(int zoomLevel) throws RemoteException;

    /**
     * 计算屏幕坐标与经纬度坐标之间的距离
     *
     * @param latLng    地图坐标
     * @param zoomLevel 缩放级别
     * @return 距离
     */
    float getDistancePixels(LatLng latLng, int zoomLevel);

    /**
     * 将经纬度坐标转换为屏幕坐标
     *
     * @param latLng 地图坐标
     * @return 屏幕坐标
     * @throws RemoteException 远程异常
     */
    Point toScreenLocation(LatLng latLng) throws RemoteException;

    /**
     * 将屏幕坐标转换为经纬度坐标
     *
     * @param point 屏幕坐标
     * @return 经纬度坐标
     * @throws RemoteException 远程异常
     */
    LatLng fromScreenLocation(Point point) throws RemoteException;

    /**
     * 获取地图中心点附近的区域边界
     *
     * @param center 地图中心点坐标
     * @param radius 半径
     * @return 地图区域边界
     * @throws RemoteException 远程异常
     */
    LatLngBounds getBoundsAround(LatLng center, float radius) throws RemoteException;

    /**
     * 获取指定地图边界的瓦片投影
     *
     * @param bounds 地图边界
     * @param width  瓦片的宽度
     * @param height 瓦片的高度
     * @return 瓦片投影
     * @throws RemoteException 远程异常
     */
    TileProjection getTileProjection(LatLngBounds bounds, int width, int height) throws RemoteException;

    /**
     * 获取可见区域
     *
     * @return 可见区域
     * @throws RemoteException 远程异常
     */
    VisibleRegion getVisibleRegion() throws RemoteException;

    /**
     * 获取投影状态
     *
     * @return 投影状态
     */
    CameraState getProjectionImpl();

    /**
     * 将经纬度坐标转换为屏幕坐标
     *
     * @param latLng 经纬度坐标
     * @return 屏幕坐标
     * @throws RemoteException 远程异常
     */
    PointF toScreenPointF(LatLng latLng) throws RemoteException;
}
