package unnamed;

import com.amap.api.maps.model.LatLng;

/**
 * 矢量覆盖物控制器接口 定义了矢量覆盖物操作的方法
 */
public interface VectorOverlayDelegate extends OverlayBase {
    /**
     * 将地理坐标转换为屏幕坐标
     *
     * @param point 地理坐标点
     * @return 对应的屏幕坐标点
     */
    ScreenLocation toScreenLocation(LatLng point);

    /**
     * 设置矢量覆盖物的选项
     *
     * @param options 矢量覆盖物的选项
     */
    void setOverlayRef(BitmapOptions options);

    /**
     * 获取矢量覆盖物的选项
     *
     * @return 矢量覆盖物的选项
     */
    BitmapOptions getTileProjection();
}
