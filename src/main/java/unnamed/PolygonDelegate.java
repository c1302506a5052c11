package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 多边形覆盖物控制器接口 定义了多边形覆盖物操作的方法
 */
public interface PolygonDelegate extends OverlayBase {
    /**
     * 获取多边形的经纬度列表
     *
     * @return 多边形的经纬度列表
     * @throws RemoteException 远程异常
     */
    List<LatLng> getPointsList() throws RemoteException;

    /**
     * 获取多边形线宽
     * @return 线宽
     * @throws RemoteException 远程异常
     */
    float getStrokeWidth() throws RemoteException;

    /**
     * 获取多边形的POI点列表
     *
     * @return 多边形的POI点列表
     * @throws RemoteException 远程异常
     */
    List<PointId> getPointsIds() throws RemoteException;

    /**
     * 判断指定的经纬度点是否在多边形内
     *
     * @param point 经纬度点
     * @return 是否在多边形内
     * @throws RemoteException 远程异常
     */
    boolean containsLatLng(LatLng point) throws RemoteException;

    /**
     * 设置路段点坐标
     * @param points 路段点坐标
     * @throws RemoteException 远程异常
     */
    void setPathPoints(List<LatLng> points) throws RemoteException;

    /**
     * 设置路段点数量
     * @param count 路段点数量
     * @throws RemoteException 远程异常
     */
    void setPointCount(int count) throws RemoteException;

    /**
     * 设置线宽
     * @param width 线宽
     * @throws RemoteException 远程异常
     */
    void setWidthValue(float width) throws RemoteException;

    /**
     * 设置颜色
     * @param color 颜色值
     * @throws RemoteException 远程异常
     */
    void setColorValue(int color) throws RemoteException;

    /**
     * 设置多边形的POI点列表
     * @param pointsIds 多边形的POI点列表
     * @throws RemoteException 远程异常
     */
    void setRoutePoints(List<PointId> pointsIds) throws RemoteException;

    /**
     * 获取颜色值
     * @return 颜色值
     * @throws RemoteException 远程异常
     */
    int getColorValue() throws RemoteException;

    /**
     * 获取路段点数量
     * @return 路段点数量
     * @throws RemoteException 远程异常
     */
    int getPointTotal() throws RemoteException;
}
