package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

/**
 * 可绘制对象接口 定义了可绘制对象的基本操作方法
 * <p>
 * 包含以下核心功能：
 * 1. 可绘制对象的缩放和旋转控制
 * 2. 可绘制对象的位置设置和获取
 * 3. 可绘制对象的透明度和可见性控制
 * 4. 可绘制对象的尺寸和内边距设置
 */
public interface DrawableDelegate {
    /**
     * 设置可绘制对象的缩放比例
     *
     * @param scale 缩放比例
     * @throws RemoteException 远程异常
     */
    void setScale(float scale) throws RemoteException;

    /**
     * 设置可绘制对象的缩放比例
     *
     * @param x 缩放比例X轴
     * @param y 缩放比例Y轴
     * @throws RemoteException 远程异常
     */
    void setScale(float x, float y) throws RemoteException;

    /**
     * 设置可绘制对象的位置
     *
     * @param location 可绘制对象的位置
     * @throws RemoteException 远程异常
     */
    void setLocation(LatLng location) throws RemoteException;

    /**
     * 设置可绘制对象的标签
     *
     * @param tag 可绘制对象的标签
     */
    void setObjectTag(Object tag);

    /**
     * 设置可绘制对象的移除状态
     *
     * @param isRemoved 可绘制对象是否已被移除
     * @throws RemoteException 远程异常
     */
    void setRemoveState(boolean isRemoved) throws RemoteException;

    /**
     * 比较两个可绘制对象是否相等
     *
     * @param other 要比较的可绘制对象
     * @return 是否相等
     */
    boolean equalsElement(DrawableDelegate other) throws RemoteException;

    /**
     * 获取可绘制对象的透明度
     *
     * @return 可绘制对象的透明度
     */
    float getAlphaValue();

    /**
     * 设置可绘制对象的透明度
     *
     * @param alpha 可绘制对象的透明度
     */
    void setAlphaValue(float alpha);

    /**
     * 获取可绘制对象的位置
     *
     * @return 可绘制对象的位置
     */
    LatLng getPosition() throws RemoteException;

    /**
     * 设置可绘制对象是否可交互
     *
     * @param interactive 是否可交互
     */
    void setInteractive(boolean interactive);

    /**
     * 获取可绘制对象是否可交互
     *
     * @return 是否可交互
     * @throws RemoteException 远程异常
     */
    boolean isInteractive() throws RemoteException;

    /**
     * 获取可绘制对象是否可见
     *
     * @return 是否可见
     * @throws RemoteException 远程异常
     */
    boolean isVisibleElement() throws RemoteException;

    /**
     * 获取可绘制对象的标签
     *
     * @return 可绘制对象的标签
     */
    Object getTag();

    /**
     * 获取可绘制对象的ID
     *
     * @return 可绘制对象的ID
     * @throws RemoteException 远程异常
     */
    String getId() throws RemoteException;

    /**
     * 获取可绘制对象的边框宽度
     *
     * @return 可绘制对象的边框宽度
     */
    float getBorderWidth();

    /**
     * 获取可绘制对象的内边距
     *
     * @return 可绘制对象的内边距
     */
    float getPadding();

    /**
     * 获取可绘制对象的字体大小
     *
     * @return 可绘制对象的字体大小
     */
    int getFontSize();

    /**
     * 获取可绘制对象的旋转角度
     *
     * @return 可绘制对象的旋转角度
     */
    float getRotation();
}
