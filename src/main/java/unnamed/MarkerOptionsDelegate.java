package unnamed;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 标记选项操作接口 定义了标记选项操作的方法
 * <p>
 * 包含以下核心功能: 1. 标记选项的获取和设置 2. 标记选项的状态管理 3. 标记选项的属性设置
 */
public interface MarkerOptionsDelegate {
    /**
     * 获取旋转角度
     *
     * @return 旋转角度
     */
    float getRotationAngle();

    /**
     * 获取Z轴顺序
     *
     * @return Z轴顺序
     */
    int getPeriod();

    /**
     * 获取标记选项
     *
     * @return 标记选项
     */
    MarkerOptions getMarkerOptions();

    /**
     * 设置标记选项
     *
     * @param options 标记选项
     */
    void setMarkerOptions(MarkerOptions options);

    /**
     * 获取是否可见
     *
     * @return 是否可见
     */
    boolean isVisible();

    /**
     * 获取是否可拖动
     *
     * @return 是否可拖动
     */
    boolean isDraggable();

    /**
     * 设置Z轴顺序
     *
     * @param zIndex Z轴顺序
     */
    void setZIndexValue(int zIndex);

    /**
     * 设置经纬度
     *
     * @param position 经纬度
     */
    void setLatLng(LatLng position);

    /**
     * 设置标题
     *
     * @param title 标题
     */
    void setTitleValue(String title);

    /**
     * 设置透明度
     *
     * @param alpha 透明度
     */
    void setAlphaValue(float alpha);

    /**
     * 设置摘要
     *
     * @param snippet 摘要
     */
    void setSnippetValue(String snippet);

    /**
     * 设置旋转角度
     *
     * @param angle 旋转角度
     */
    void setRotationValue(float angle);

    /**
     * 设置是否平面对齐
     *
     * @param flat 是否平面对齐
     */
    void setFlatValue(boolean flat);

    /**
     * 设置是否可拖动
     *
     * @param draggable 是否可拖动
     */
    void setDraggableValue(boolean draggable);

    /**
     * 设置可见性
     *
     * @param visible 可见性
     */
    void setVisibleValue(boolean visible);

    /**
     * 设置是否可点击
     *
     * @param clickable 是否可点击
     */
    void setClickableValue(boolean clickable);

    /**
     * 获取是否可点击
     *
     * @return 是否可点击
     */
    boolean isClickable();
}
