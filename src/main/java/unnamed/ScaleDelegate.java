package unnamed;

import android.os.RemoteException;

/**
 * 比例尺控制器接口 定义了比例尺控件基本操作的方法
 */
public interface ScaleDelegate extends OverlayBase {
    /**
     * 设置比例尺的动画持续时间
     *
     * @param duration 动画持续时间
     * @throws RemoteException 远程异常
     */
    void setDuration(int duration) throws RemoteException;

    /**
     * 设置地图覆盖缩放比例
     *
     * @param scale 地图覆盖缩放比例
     * @throws RemoteException 远程异常
     */
    void setScale(float scale) throws RemoteException;

    /**
     * 获取地图覆盖缩放比例
     *
     * @return 地图覆盖缩放比例
     * @throws RemoteException 远程异常
     */
    float getScale() throws RemoteException;

    /**
     * 获取比例尺的动画持续时间
     *
     * @return 比例尺的动画持续时间
     * @throws RemoteException 远程异常
     */
    int getDuration() throws RemoteException;


}
