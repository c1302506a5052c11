/*
 * Public handle for a text marker that forwards each getter and setter to a TextOverlayDelegate.
 * Most methods catch any Throwable, print it and return null, 0 or false instead. hashCode,
 * setObject, getObject, getRotation, setAlpha and getAlpha call through without that guard, so
 * their errors reach the caller.
 */
package unnamed;

import android.graphics.Typeface;

import com.amap.api.maps.model.LatLng;

/**
 * 
 * 可以利用该类改变文本标记支持的各种属性
 *
 */

public final class TextDelegate {
	
	/**
	 * Each BIT constant is a distinct power of two from 1 to 32, so several can be joined into one
	 * mask with bitwise OR.
	 */
	public static final int BIT_1 = 1;
	public static final int BIT_2 = 2;
	public static final int BIT_4 = 4;
	public static final int BIT_8 = 8;
	public static final int BIT_16 = 16;
	public static final int BIT_32 = 32;
	
	private TextOverlayDelegate delegate;

	/**
	 * 构造一个TextDelegate 
	 * @param delegate 用户绘制文本标记的信息
	 */
	public TextDelegate(TextOverlayDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * 销毁该文字标记
	 */
	public final void destroy() {
		try {
			// A null delegate throws a NullPointerException here, which the catch prints.
			this.delegate.destroy();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 设置文本标记可见
	 */
	public final void show() {
		try {
			// show is the only method that checks for a null delegate before calling it.
			if (delegate != null) {
				this.delegate.setShown(true);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 获取文本标记的文字内容
	 * @return 文本标记的文字内容
	 */
	public final String getTitle() {
		try {
			return this.delegate.getTitle();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return null;
		}
	}

	/**
	 * 经纬度
	 * @param latLng 经纬度
	 */
	public final void setPosition(LatLng latLng) {
		try {
			this.delegate.setLocation(latLng);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 获取文本标记的位置
	 * @return 文本标记的位置
	 */
	public final LatLng getPosition() {
		try {
			return this.delegate.getPosition();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return null;
		}
	}

	/**
	 * 修改文本标记的内容
	 * @param text 文本标记新的文字内容
	 */
	public final void setTitle(String text) {
		try {
			this.delegate.setText(text);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 获取字体
	 * @return 文本的字体 
	 */
	public final String getSnippet() {
		try {
			// Despite its name, this returns the delegate's font name.
			return this.delegate.getFontName();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置字体颜色
	 */
	public final void setFontColor(int color) {
		try {
			this.delegate.setFontColor(color);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 获取字体颜色
	 * @return 文字颜色
	 */
	public final int getFontColor() {
		try {
			// A failure returns 0, which cannot be told apart from a real color value of 0.
			return this.delegate.getFontColor();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return 0;
		}
	}

	/**
	 * 设置背景色
	 */
	public final void setBackgroundColor(int color) {
		try {
			this.delegate.setBackgroundColor(color);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 获取背景色
	 * @return 背景颜色
	 */
	public final int getBackgroundColor() {
		try {
			return this.delegate.getBackgroundColor();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * 设置横向对齐方式
	 */
	public final void setAlignX(int alignX) {
		try {
			this.delegate.setAlignX(alignX);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 获取横向对齐方式
	 * @return 横向对齐方式
	 */
	public final int getAlignX() {
		try {
			return this.delegate.getAlignX();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return 0;
		}
	}
	/**
	 * 设置字体样式
	 * @param typeface 字体样式
	 */
	public final void setTypeface(Typeface typeface) {
		try {
			this.delegate.setTypeface(typeface);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 获取字体样式
	 * @return 字体样式
	 */
	public final Typeface getTypeface() {
		try {
			return this.delegate.getTypeface();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return null;
		}
	}
	/**
	 * 设置对齐方式
	 * @param x 横向对齐
	 * @param y 纵向对齐
	 */
	public final void setAlign(int x, int y) {
		try {
			// Both axes are set in one delegate call; each axis has its own getter, but only x has
			// a setter of its own.
			this.delegate.setAlign(x, y);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}


	/**
	 * 获取纵向对其方式
	 * @return 纵向对齐
	 */
	public final int getAlignY() {
		try {
			return this.delegate.getAlignY();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return 0;
		}
	}

	/**
	 * 获取字体的粗细
	 * @return 字体宽度
	 */
	public final int getFontWeight() {
		try {
			return this.delegate.getFontWeight();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return 0;
		}
	}


	/**
	 * 设置是否可见
	 * @param visible 是否可见
	 */
	public final void setVisible(boolean visible) {
		try {
			this.delegate.setVisible(visible);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * 文本标记是否可见
	 * @return 可见性
	 */
	public final boolean isVisible() {
		try {
			// Visibility is read through isVisibleElement, while setVisible and show write it
			// through setVisible and setShown.
			return this.delegate.isVisibleElement();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return false;
		}
	}
	/**
	 * 判断此文本标记与另一文本标记是否相同
	 */
	@Override
	public final boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false without touching the
		// delegate.
		if(!(obj instanceof TextDelegate))
            return false;
		try {
			// Equality is decided by the delegate's equalsElement, not by identity; if that call
			// throws, the objects count as unequal.
			return delegate.equalsElement(((TextDelegate)obj).delegate);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Taken from the delegate, as equals also is; unlike equals there is no catch, so delegate
		// errors propagate.
		return this.delegate.getHashCode();
	}


	/**
	 * 设置用户数据
	 * 
	 * @param object
	 *            待设置的用户数据
	 */
	public final void setObject(Object object) {
		// setObject and getObject store and read the user tag on the delegate with no catch.
		this.delegate.setObjectTag(object);
	}

	/**
	 * 取得设置的用户数据
	 * 
	 * @return 获得的用户数据
	 */
	public final Object getObject() {
		return this.delegate.getTag();
	}
	
	/**
	 * 设置文本标注的旋转角度
	 * @param rotation 文本标注将要旋转的角度
	 */
	public final void setRotation(float rotation)
	  {
	    try
	    {
	    	this.delegate.setRotation(rotation);
	    }
	    catch (Throwable throwable)
	    {
	      throwable.printStackTrace();
	    }
	  }

	 /**
	  * 获取文本标注的旋转角度
	  * @return文本标注的旋转角度
	  */
	public final float getRotation()
	  {
	    // Like getAlpha and setAlpha below, this calls the delegate directly, so its errors reach
	    // the caller.
	    return this.delegate.getRotation();
	  }

	  /**
	   * 设置文本标注透明度
	   * @param alpha 文本标注将要设置的透明度
	   */
	public final void setAlpha(float alpha)
	  {
	    this.delegate.setAlphaValue(alpha);
	  }

	  /**
	   * 获取当前文本标注透明度
	   * @return 当前文本标注透明度
	   */
	public final float getAlpha()
	  {
	    return this.delegate.getAlphaValue();
	  }

	
}
