package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * 地面覆盖物控制器接口 定义了地面覆盖物操作的方法
 */
public interface GroundOverlayDelegate extends OverlayBase {
    /**
     * 设置地面覆盖物的锚点
     *
     * @param anchorU 锚点U坐标
     * @param anchorV 锚点V坐标
     * @throws RemoteException 远程异常
     */
    void setAnchor(float anchorU, float anchorV) throws RemoteException;

    /**
     * 设置地面覆盖物的图片
     *
     * @param image 图片
     * @throws RemoteException 远程异常
     */
    void setImage(BitmapDescriptor image) throws RemoteException;

    /**
     * 设置地面覆盖物的位置
     *
     * @param latLng 地面覆盖物的位置
     * @throws RemoteException 远程异常
     */
    void setPosition(LatLng latLng) throws RemoteException;

    /**
     * 设置地面覆盖物的边界
     *
     * @param bounds 地面覆盖物的边界
     * @throws RemoteException 远程异常
     */
    void setBounds(LatLngBounds bounds) throws RemoteException;

    /**
     * 设置地面覆盖物的旋转角度
     *
     * @param bearing 地面覆盖物的旋转角度
     * @throws RemoteException 远程异常
     */
    void setBearing(float bearing) throws RemoteException;

    /**
     * 设置地面覆盖物的透明度
     *
     * @param opacity 地面覆盖物的透明度
     * @throws RemoteException 远程异常
     */
    void setTransparency(float opacity) throws RemoteException;

    /**
     * 设置地面覆盖物的Z-order索引
     *
     * @param zIndex 地面覆盖物的Z-order索引
     * @throws RemoteException 远程异常
     */
    void setZIndex(float zIndex) throws RemoteException;

    /**
     * 获取地面覆盖物的位置
     *
     * @return 地面覆盖物的位置
     * @throws RemoteException 远程异常
     */
    LatLng getPosition() throws RemoteException;

    /**
     * 获取地面覆盖物的旋转角度
     *
     * @return 地面覆盖物的旋转角度
     * @throws RemoteException 远程异常
     */
    float getBearing() throws RemoteException;

    /**
     * 获取地面覆盖物的透明度
     *
     * @return 地面覆盖物的透明度
     * @throws RemoteException 远程异常
     */
    float getTransparency() throws RemoteException;

    /**
     * 获取地面覆盖物的边界
     *
     * @return 地面覆盖物的边界
     * @throws RemoteException 远程异常
     */
    LatLngBounds getBounds() throws RemoteException;

    /**
     * 获取地面覆盖物的宽度
     *
     * @return 地面覆盖物的宽度
     * @throws RemoteException 远程异常
     */
    float getWidth() throws RemoteException;

    /**
     * 获取地面覆盖物的高度
     *
     * @return 地面覆盖物的高度
     * @throws RemoteException 远程异常
     */
    float getHeight() throws RemoteException;
}
