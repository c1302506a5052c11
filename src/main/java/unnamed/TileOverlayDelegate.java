package unnamed;

/**
 * 瓦片图层类，用来管理用户设置的切片图层信息
 *
 */
public final class TileOverlayDelegate {


	/**
	 * Wraps a TileDelegate; unlike TextDelegate, the calls are not guarded, so exceptions reach
	 * the caller.
	 */
	private TileDelegate delegate;


	public TileOverlayDelegate(TileDelegate delegate) {
		this.delegate = delegate;
	}
	
	/**
	 * 消除瓦片图层
	 */
	public final void remove() {
		delegate.clear();
	}

	/**
	 * 清理掉本图层上所有已获取的瓦片缓存
	 */
	public final void clearTiles() {
		delegate.reset();
	}

	/**
	 * 返回 TileOverlay 对象的 id
	 */
	public final String getId() {
		// The id returned here is the delegate's name.
		return delegate.getName();
	}


	/**
	 * 设置瓦片图层的绘制顺序
	 * @param zIndex 设置瓦片图层的绘制顺序
	 */
	public final void setZIndex(float zIndex) {
		delegate.setZIndex(zIndex);
	}

	/**
	 * 返回瓦片图层的绘制顺序
	 * @return 返回瓦片图层的绘制顺序
	 */
	public final float getZIndex() {
		return delegate.getZIndex();
	}

	
	/**
	 * 设置瓦片图层是否显示
	 * @param visible 瓦片图层是否显示
	 */
	public final void setVisible(boolean visible) {
		this.delegate.setTextureVisible(visible);
	}

	/**
	 * 返回瓦片图层是否显示的状态
	 * @return 返回瓦片图层是否显示的状态
	 */
	public final boolean isVisible() {
		return delegate.isVisible();
	}

	/**
	 * 比较两个 TileOverlay 对象是否相等
	 * @param obj 要进行比较的另一个 TileOverlay 对象
	 * @return 如果两个对象相等，返回 true，否则返回 false
	 */
	@Override
	public final boolean equals(Object obj) {
		// The null test is redundant with instanceof but harmless; a failing delegate comparison
		// is treated as not equal.
		if (obj == null || !(obj instanceof TileOverlayDelegate)) {
			return false;
		}
		
		try {
			return delegate.equalsTexture(((TileOverlayDelegate) obj).delegate);
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 返回 TileOverlay 对象的 hashCode
	 */
	@Override
	public final int hashCode() {
		return delegate.getHashCode();
	}

}
