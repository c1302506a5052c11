package unnamed;

/**
 * 瓦片控制器接口 定义了瓦片操作的方法
 */
public interface TileDelegate {
    /**
     * 清除瓦片覆盖层数据
     */
    void clear();

    /**
     * 重置瓦片覆盖层数据
     */
    void reset();

    /**
     * 获取瓦片覆盖层的名称
     *
     * @return 瓦片覆盖层的名称
     */
    String getName();

    /**
     * 比较两个瓦片覆盖层是否相等
     *
     * @param other 瓦片覆盖层
     * @return 是否相等
     */
    boolean equalsTexture(TileDelegate other);

    /**
     * 设置瓦片覆盖层的可见性
     *
     * @param visible 是否可见
     */
    void setTextureVisible(boolean visible);

    /**
     * 设置瓦片覆盖层的透明度
     *
     * @param alpha 透明度
     */
    void setTextureAlpha(float alpha);

    /**
     * 设置瓦片覆盖层的启用状态
     *
     * @param enabled 是否启用
     */
    void setTextureEnabled(boolean enabled);

    /**
     * 获取瓦片覆盖层的透明度
     *
     * @return 透明度
     */
    float getTextureAlpha();

    /**
     * 判断瓦片覆盖层的纹理是否就绪
     *
     * @return 是否就绪
     */
    boolean isTextureReady();

    /**
     * 获取瓦片覆盖层的纹理ID
     *
     * @return 瓦片覆盖层的纹理ID
     */
    int getTextureId();

    void setZIndex(float zIndex);

    float getZIndex();

    boolean isVisible();

    int getHashCode();
}
