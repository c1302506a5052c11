package unnamed;

import com.amap.api.maps.model.BitmapDescriptor;

/**
 * Marker状态管理类
 * 管理Marker的缩放、平移、透明度等状态
 *
 */
public final class MarkerState {
    /**
     * Starts at 1 and is replaced in the constructor by the icon's width/height ratio when an icon is
     * given, so a null icon leaves it at 1.
     */
    private float  scale        = 1.f;     // 总缩放比例
    private float  translateX   = 0;       // X方向平移
    private float  translateY   = 0;       // Y方向平移
    private float  scaleX       = 1;       // X方向缩放
    private float  scaleY       = 1;       // Y方向缩放
    private boolean dirty       = false;   // 脏标记
    private float  rotation     = 0;       // 旋转角度
    private float  tilt         = 0;       // 倾斜角度
    private float  alpha        = 1;       // 透明度
    private float  zIndex       = 0;       // Z轴层级
    private int    index;                  // 索引
    /**
     * Only retain and release change this, with no lower bound, so unbalanced release calls can
     * drive it negative.
     */
    private int    refCount     = 0;       // 引用计数
    /**
     * Set once in the constructor from IdGenerator and never reassigned, so it stays the same for
     * the life of this state.
     */
    private String cacheKey;               // 缓存键
    private BitmapDescriptor icon;         // 当前图标

    /**
     * 构造函数
     * @param bitmapDescriptor 图标描述符
     * @param drawOrder 绘制顺序
     */
    public MarkerState(BitmapDescriptor bitmapDescriptor, int drawOrder) {
        // The icon is fixed here; no setter replaces it, so scale never has to be recomputed.
        icon = bitmapDescriptor;
        index = drawOrder;
        cacheKey = IdGenerator.createId();
        if (icon != null) {
            // The divide is done in double and then narrowed to float. For example, a width of 64
            // and a height of 32 give a scale of 2.0.
            scale = (float) (icon.getWidth() * 1.0 / icon.getHeight());
        }
    }

    /**
     * 是否已设置脏标记
     */
    public final boolean isDirty() {
        return dirty;
    }

    /**
     * 设置脏标记
     */
    public final void markDirty() {
        // Nothing in this class clears the flag; once set, isDirty stays true.
        dirty = true;
    }

    /**
     * 获取透明度
     */
    public final float getAlpha() {
        return alpha;
    }

    /**
     * 设置透明度
     */
    public final void setAlpha(float value) {
        alpha = value;
    }

    /**
     * 获取Z轴层级
     */
    public final float getZIndex() {
        return zIndex;
    }

    /**
     * 设置Z轴层级
     */
    public final void setZIndex(float value) {
        zIndex = value;
    }

    /**
     * 获取旋转角度
     */
    public final float getRotation() {
        return rotation;
    }

    /**
     * 设置旋转角度
     */
    public final void setRotation(float value) {
        rotation = value;
    }

    /**
     * 获取倾斜角度
     */
    public final float getTilt() {
        return tilt;
    }

    /**
     * 设置倾斜角度
     */
    public final void setTilt(float value) {
        tilt = value;
    }

    /**
     * 获取Y方向平移
     */
    public final float getTranslateY() {
        return translateY;
    }

    /**
     * 设置Y方向平移
     */
    public final void setTranslateY(float value) {
        translateY = value;
    }

    /**
     * 获取X方向平移
     */
    public final float getTranslateX() {
        return translateX;
    }

    /**
     * 设置X方向平移
     */
    public final void setTranslateX(float value) {
        translateX = value;
    }

    /**
     * 获取X方向缩放
     */
    public final float getScaleX() {
        return scaleX;
    }

    /**
     * 设置X方向缩放
     */
    public final void setScaleX(float value) {
        scaleX = value;
    }

    /**
     * 获取Y方向缩放
     */
    public final float getScaleY() {
        return scaleY;
    }

    /**
     * 设置Y方向缩放
     */
    public final void setScaleY(float value) {
        scaleY = value;
    }

    /**
     * 获取图标描述符
     */
    public final BitmapDescriptor getIcon() {
        return icon;
    }

    /**
     * 获取索引
     */
    public final int getIndex() {
        return index;
    }

    /**
     * 获取缩放比例
     */
    public final float getScale() {
        return scale;
    }

    /**
     * 增加引用计数
     */
    public final void retain() {
        refCount++;
    }

    /**
     * 释放引用
     */
    public final void release() {
        // There is no check against zero, so callers must pair each release with an earlier
        // retain.
        refCount--;
    }

    /**
     * 获取引用计数
     */
    public final int getRefCount() {
        return refCount;
    }

    /**
     * 获取缓存键
     */
    public final String getCacheKey() {
        return cacheKey;
    }

    /**
     * 设置索引
     */
    public final void setIndex(int value) {
        // Overwrites the draw order passed to the constructor.
        index = value;
    }
}
