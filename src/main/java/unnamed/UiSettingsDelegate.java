package unnamed;

import android.os.RemoteException;

/**
 * UI设置控制器接口 定义了UI设置操作的方法
 */
public interface UiSettingsDelegate {
    /**
     * 设置地图UI控件参数。
     *
     * @param setting 地图UI控件参数
     * @throws RemoteException 如果发生远程异常
     */
    void setSetting(int setting) throws RemoteException;

    /**
     * 设置地图UI控件参数值。
     *
     * @param setting 地图UI控件参数
     * @param value   地图UI控件参数值
     * @throws RemoteException 如果发生远程异常
     */
    void setSettingValue(int setting, float value) throws RemoteException;

    /**
     * 设置是否允许所有手势操作。
     *
     * @param enabled 是否允许所有手势操作
     * @throws RemoteException 如果发生远程异常
     */
    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回地图是否显示指南针。
     *
     * @return 是否显示指南针
     * @throws RemoteException 如果发生远程异常
     */
    boolean isCompassEnabled() throws RemoteException;

    /**
     * 设置地图的最小缩放等级。
     *
     * @param zoomLevel 最小缩放等级
     * @throws RemoteException 如果发生远程异常
     */
    void setMinZoomLevel(int zoomLevel) throws RemoteException;

    /**
     * 返回地图是否显示比例尺控件。
     *
     * @return 是否显示比例尺控件
     * @throws RemoteException 如果发生远程异常
     */
    boolean isScaleControlsEnabled() throws RemoteException;

    /**
     * 设置是否允许旋转手势操作。
     *
     * @param enabled 是否允许旋转手势操作
     * @throws RemoteException 如果发生远程异常
     */
    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回地图缩放控件是否开启。
     *
     * @return 是否显示缩放控件
     * @throws RemoteException 如果发生远程异常
     */
    boolean isZoomControlsEnabled() throws RemoteException;

    /**
     * 设置是否允许倾斜手势操作。
     *
     * @param enabled 是否允许倾斜手势操作
     * @throws RemoteException 如果发生远程异常
     */
    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置地图的最大缩放等级。
     *
     * @param zoomLevel 最大缩放等级
     * @throws RemoteException 如果发生远程异常
     */
    void setMaxZoomLevel(int zoomLevel) throws RemoteException;

    /**
     * 返回是否允许旋转手势操作。
     *
     * @return 是否允许旋转手势操作
     * @throws RemoteException 如果发生远程异常
     */
    boolean isRotateGesturesEnabled() throws RemoteException;

    /**
     * 设置是否允许缩放手势操作。
     *
     * @param enabled 是否允许缩放手势操作
     * @throws RemoteException 如果发生远程异常
     */
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置地图边界。
     *
     * @param padding 地图边界
     * @throws RemoteException 如果发生远程异常
     */
    void setPadding(int padding) throws RemoteException;

    /**
     * 设置是否允许滚动手势操作。
     *
     * @param enabled 是否允许滚动手势操作
     * @throws RemoteException 如果发生远程异常
     */
    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回地图UI控件参数值。
     *
     * @param setting 地图UI控件参数
     * @return 地图UI控件参数值
     * @throws RemoteException 如果发生远程异常
     */
    float getSettingValue(int setting) throws RemoteException;

    /**
     * 返回是否允许滚动手势操作。
     *
     * @return 是否允许滚动手势操作
     * @throws RemoteException 如果发生远程异常
     */
    boolean isScrollGesturesEnabled() throws RemoteException;

    /**
     * 设置是否显示缩放控件。
     *
     * @param enabled 是否显示缩放控件
     * @throws RemoteException 如果发生远程异常
     */
    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回是否允许缩放手势操作。
     *
     * @return 是否允许缩放手势操作
     * @throws RemoteException 如果发生远程异常
     */
    boolean isZoomGesturesEnabled() throws RemoteException;

    /**
     * 设置是否显示指南针。
     *
     * @param visible 是否显示指南针
     * @throws RemoteException 如果发生远程异常
     */
    void setCompassVisible(boolean visible) throws RemoteException;

    /**
     * 返回是否启用了Logo。
     *
     * @return 是否启用了Logo
     * @throws RemoteException 如果发生远程异常
     */
    boolean isLogoEnabled() throws RemoteException;

    /**
     * 设置是否显示比例尺控件。
     *
     * @param visible 是否显示比例尺控件
     * @throws RemoteException 如果发生远程异常
     */
    void setScaleVisible(boolean visible) throws RemoteException;

    /**
     * 返回是否启用了我的位置按钮。
     *
     * @return 是否启用了我的位置按钮
     * @throws RemoteException 如果发生远程异常
     */
    boolean isMyLocationButtonEnabled() throws RemoteException;

    /**
     * 设置是否显示Logo。
     *
     * @param visible 是否显示Logo
     * @throws RemoteException 如果发生远程异常
     */
    void setLogoVisible(boolean visible) throws RemoteException;

    /**
     * 返回地图的最小缩放等级。
     *
     * @return 最小缩放等级
     * @throws RemoteException 如果发生远程异常
     */
    int getMinZoom() throws RemoteException;

    /**
     * 设置是否启用我的位置按钮。
     *
     * @param enabled 是否启用我的位置按钮
     * @throws RemoteException 如果发生远程异常
     */
    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回地图的最大缩放等级。
     *
     * @return 最大缩放等级
     * @throws RemoteException 如果发生远程异常
     */
    int getMaxZoom() throws RemoteException;

    /**
     * 设置是否启用室内地图切换器。
     *
     * @param enabled 是否启用室内地图切换器
     * @throws RemoteException 如果发生远程异常
     */
    void setIndoorSwitchEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回是否启用了室内地图切换器。
     *
     * @return 是否启用了室内地图切换器
     * @throws RemoteException 如果发生远程异常
     */
    boolean isIndoorSwitchEnabled() throws RemoteException;

    /**
     * 设置地图手势。
     *
     * @param enabled 是否允许地图手势
     * @throws RemoteException 如果发生远程异常
     */
    void setGestureEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回是否允许地图手势。
     *
     * @return 是否允许地图手势
     * @throws RemoteException 如果发生远程异常
     */
    boolean isGestureEnabled() throws RemoteException;

    /**
     * 设置是否开启滚动。
     *
     * @param allow 是否允许滚动
     */
    void setAllowScroll(boolean allow);

    /**
     * 清除所有地图UI控件参数。
     */
    void clearAll();

    /**
     * 返回地图UI控件是否启用。
     *
     * @return 地图UI控件是否启用
     * @throws RemoteException 如果发生远程异常
     */
    boolean isEnabled() throws RemoteException;

    /**
     * 判断是否开启滚动。
     *
     * @return 是否允许滚动
     */
    boolean isAllowScroll();
}
