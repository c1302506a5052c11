package unnamed;

import android.os.RemoteException;

/**
 * 覆盖物基础接口
 * 定义了所有覆盖物必须实现的基础功能
 */
public interface OverlayBase {
    /**
     * 设置覆盖物是否启用
     *
     * @param enabled true表示启用，false表示禁用
     */
    void setEnabledFlag(boolean enabled);

    /**
     * 获取覆盖物的唯一标识ID
     *
     * @return 覆盖物的ID字符串
     * @throws RemoteException 远程异常
     */
    String getIdString() throws RemoteException;

    /**
     * 获取覆盖物的Z轴顺序
     *
     * @return 覆盖物的Z轴顺序
     */
    float getZIndexValue() throws RemoteException;

    /**
     * 设置覆盖物的可见性
     *
     * @param visible true表示可见，false表示不可见
     */
    void setVisibleFlag(boolean visible) throws RemoteException;

    /**
     * 设置覆盖物的透明度
     *
     * @param alpha 透明度值
     */
    void setAlphaLevel(float alpha) throws RemoteException;

    /**
     * 刷新覆盖物的显示
     *
     * @throws RemoteException 远程异常
     */
    void refresh() throws RemoteException;

    /**
     * 比较两个覆盖物是否相等
     *
     * @param overlay 要比较的覆盖物
     * @return true表示相等，false表示不相等
     */
    boolean equalsOverlay(OverlayBase overlay) throws RemoteException;

    /**
     * 获取覆盖物的哈希码
     *
     * @return 覆盖物的哈希码
     * @throws RemoteException 远程异常
     */
    int getHashValue() throws RemoteException;

    /**
     * 检查覆盖物是否已被移除
     *
     * @return true表示已被移除，false表示未被移除
     * @throws RemoteException 远程异常
     */
    boolean isRemoved2() throws RemoteException;

    /**
     * 销毁覆盖物，释放相关资源
     */
    void destroyOverlay();

    /**
     * 检查覆盖物是否已被移除
     *
     * @return true表示已被移除，false表示未被移除
     */
    boolean isRemoved();
}
