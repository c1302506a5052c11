package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 形状覆盖物控制器接口: 描边、填充、顶点和是否闭合
 */
public interface ShapeOverlayDelegate extends OverlayBase {
    /**
     * 设置覆盖层的描边颜色
     *
     * @param strokeColor 覆盖层的描边颜色
     * @throws RemoteException 远程异常
     */
    void setStrokeColor(int strokeColor) throws RemoteException;

    /**
     * 设置覆盖层的点列表
     *
     * @param points 覆盖层的点列表
     * @throws RemoteException 远程异常
     */
    void setPoints(List<LatLng> points) throws RemoteException;

    /**
     * 设置覆盖层的描边宽度
     *
     * @param width 覆盖层的描边宽度
     * @throws RemoteException 远程异常
     */
    void setStrokeWidth(float width) throws RemoteException;

    /**
     * 设置覆盖层的填充颜色
     *
     * @param fillColor 覆盖层的填充颜色
     * @throws RemoteException 远程异常
     */
    void setFillColor(int fillColor) throws RemoteException;

    /**
     * 设置覆盖层的闭合状态
     *
     * @param closed 覆盖层的闭合状态
     */
    void setClosed(boolean closed);

    /**
     * 获取覆盖层的点列表
     *
     * @return 覆盖层的点列表
     * @throws RemoteException 远程异常
     */
    List<LatLng> getPoints() throws RemoteException;

    /**
     * 获取覆盖层的宽度
     *
     * @return 覆盖层的宽度
     * @throws RemoteException 远程异常
     */
    float getWidth() throws RemoteException;

    /**
     * 获取覆盖层的填充颜色
     *
     * @return 覆盖层的填充颜色
     * @throws RemoteException 远程异常
     */
    int getFillColor() throws RemoteException;

    /**
     * 获取覆盖层的描边颜色
     *
     * @return 覆盖层的描边颜色
     * @throws RemoteException 远程异常
     */
    int getStrokeColor() throws RemoteException;

    /**
     * 获取覆盖层的布尔状态
     *
     * @return 覆盖层的布尔状态
     */
    boolean isGeodesic();
}
