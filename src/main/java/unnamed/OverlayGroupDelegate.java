package unnamed;

import android.os.RemoteException;

import com.autonavi.amap.mapcore.IPoint;

import java.util.List;

/**
 * 覆盖物组控制器接口 定义了覆盖物组操作的方法
 * <p>
 * 包含以下核心功能: 1. 覆盖物组的集合管理 2. 覆盖物组的统一控制 3. 覆盖物组的属性管理
 */
public interface OverlayGroupDelegate {
    /**
     * 根据触摸点找到对应的覆盖物
     *
     * @param point 当前触摸点的坐标
     * @return 对应的覆盖物
     */
    OverlayPoint getNearestOverlay(IPoint point);

    /**
     * 获取覆盖物组的名称
     * @return 覆盖物组的名称
     * @throws RemoteException 远程异常
     */
    String getName() throws RemoteException;

    /**
     * 设置覆盖物组的偏移量
     *
     * @param x 覆盖物组的X轴偏移量
     * @param y 覆盖物组的Y轴偏移量
     */
    void setOffsetXY(float x, float y);

    /**
     * 添加覆盖物到组中
     *
     * @param overlayPoint 要添加的覆盖物点
     */
    void addPoint(OverlayPoint overlayPoint);

    /**
     * 设置覆盖物组中的所有覆盖物
     *
     * @param pointList 要设置的覆盖物列表
     */
    void setPoints(List<OverlayPoint> pointList);

    /**
     * 设置覆盖物组的可见状态
     *
     * @param isVisible 覆盖物组的可见状态
     */
    void setVisibleState(boolean isVisible);

    /**
     * 设置覆盖物组的启用状态
     *
     * @param isEnabled 覆盖物组的启用状态
     */
    void setEnabledState(boolean isEnabled);

    /**
     * 设置覆盖物组的平面绘制状态
     *
     * @param isFlat 覆盖物组的平面绘制状态
     */
    void setFlatState(boolean isFlat);
}
