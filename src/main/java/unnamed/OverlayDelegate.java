package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 覆盖物控制器接口 定义了覆盖物操作的方法
 */
public interface OverlayDelegate extends OverlayBase {
    /**
     * 设置覆盖物的高度
     *
     * @param altitude 覆盖物的高度
     * @throws RemoteException 远程异常
     */
    void setAltitude(double altitude) throws RemoteException;

    /**
     * 设置覆盖物的Z轴顺序
     *
     * @param z 覆盖物的Z-order
     */
    void setZIndex(int z);

    /**
     * 设置覆盖物的位置
     *
     * @param latLng 覆盖物的位置
     * @throws RemoteException 远程异常
     */
    void setPosition(LatLng latLng) throws RemoteException;

    /**
     * 设置覆盖物的点列表
     *
     * @param points 点列表
     * @throws RemoteException 远程异常
     */
    void setPoints(List<PointId> points) throws RemoteException;

    /**
     * 设置覆盖物的宽度
     *
     * @param width 宽度
     * @throws RemoteException 远程异常
     */
    void setWidth(float width) throws RemoteException;

    /**
     * 设置覆盖物的颜色
     *
     * @param color 颜色值
     * @throws RemoteException 远程异常
     */
    void setColor(int color) throws RemoteException;

    /**
     * 判断覆盖物是否包含指定点
     *
     * @param point 经纬度点
     * @return 是否包含
     * @throws RemoteException 远程异常
     */
    boolean contains(LatLng point) throws RemoteException;

    /**
     * 设置覆盖物的描边颜色
     *
     * @param strokeColor 描边颜色
     * @throws RemoteException 远程异常
     */
    void setStrokeColor(int strokeColor) throws RemoteException;

    /**
     * 获取覆盖物的Z-order索引
     *
     * @return 覆盖物的Z-order索引
     */
    int getZIndex();

    /**
     * 获取覆盖物的中心位置
     *
     * @return 覆盖物的中心位置（纬度/经度）
     * @throws RemoteException 远程异常
     */
    LatLng getCenter() throws RemoteException;

    /**
     * Counterpart of setAltitude. Both use double.
     */
    double getAltitude() throws RemoteException;

    /**
     * Counterpart of setWidth.
     */
    float getWidth() throws RemoteException;

    /**
     * Counterpart of setColor. The value is a packed int, the same form setColor takes.
     */
    int getColor() throws RemoteException;

    /**
     * Counterpart of setStrokeColor.
     */
    int getStrokeColor() throws RemoteException;

    /**
     * Returns PointId elements, the same type setPoints takes. ShapeOverlayDelegate uses LatLng
     * for its points instead.
     */
    List<PointId> getPoints() throws RemoteException;
}
