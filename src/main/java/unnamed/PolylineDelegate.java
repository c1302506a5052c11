package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * 折线控制器接口 定义了折线操作的方法
 * <p>
 * 包含以下核心功能： 1. 折线的显示和隐藏 2. 折线的点列表管理 3. 折线的样式和颜色设置
 */
public interface PolylineDelegate extends OverlayBase {
    /**
     * 获取指定点的最近点坐标
     *
     * @param point 指定点的经纬度坐标
     * @return 指定点的最近点坐标
     */
    LatLng getNearestPoint(LatLng point);

    /**
     * 设置偏移量
     *
     * @param x 偏移量
     * @param y 偏移量
     */
    void setOffsetValues(float x, float y);

    /**
     * 设置折线的缩放级别
     *
     * @param zoomLevel 折线的缩放级别
     * @throws RemoteException 远程异常
     */
    void setZoomValue(int zoomLevel) throws RemoteException;

    /**
     * 设置纹理图标
     *
     * @param icon 纹理图标
     */
    void setTextureIcon(BitmapDescriptor icon);

    /**
     * 设置折线选项
     *
     * @param options 折线选项
     */
    void setOptions(PolylineOptions options);

    /**
     * 设置折线点列表
     *
     * @param points 折线点列表
     * @throws RemoteException 远程异常
     */
    void setLinePoints(List<LatLng> points) throws RemoteException;

    /**
     * 设置折线宽度
     *
     * @param width 折线宽度
     */
    void setLineWidth(float width) throws RemoteException;

    /**
     * 设置纹理图标
     *
     * @param textures 纹理图标
     */
    void setTextures(List<BitmapDescriptor> textures);

    /**
     * 设置颜色值列表
     *
     * @param indices 颜色值列表
     */
    void setColorIndices(List<Integer> indices);

    /**
     * 设置是否为地理线
     *
     * @param isGeodesic 是否为地理线
     */
    void setGeodesic(boolean isGeodesic) throws RemoteException;

    /**
     * 设置偏移量
     *
     * @param offset 偏移量
     */
    void setDashOffset(float offset);

    /**
     * 设置是否为点线
     * @param dotted 是否为点线
     */
    void setDotted(boolean dotted);

    /**
     * 设置更新距离
     *
     * @param distance 更新距离
     */
    void setUpdateDistance(float distance);

    /**
     * 判断折线是否可见
     *
     * @return 折线是否可见
     */
    boolean isVisible();

    /**
     * 判断折线是否为地理线
     *
     * @return 折线是否为地理线
     */
    boolean isGeodesic();

    /**
     * 获取折线点列表
     *
     * @return 折线点列表
     * @throws RemoteException 远程异常
     */
    List<LatLng> getLinePoints() throws RemoteException;

    /**
     * 获取折线宽度
     *
     * @return 折线宽度
     * @throws RemoteException 远程异常
     */
    float getLineWidth() throws RemoteException;

    /**
     * 获取折线的缩放级别
     *
     * @return 折线的缩放级别
     * @throws RemoteException 远程异常
     */
    int getZoomLevel() throws RemoteException;

    /**
     * 获取折线选项
     *
     * @return 折线选项
     */
    PolylineOptions getOptions();

    /**
     * 获取折线Z-index
     *
     * @return 折线Z-index
     */
    float getZIndex();
}
