/*
 * Extends the drawable operations with marker features. These cover title and snippet text,
 * showing and hiding the info window and tracking whether it is shown, click, flat and drag flags,
 * and z-index. A marker can carry one bitmap icon or several, an int anchor, and a map-core IPoint
 * position alongside the LatLng one. It is tied to animation through a listener, a renderer and a
 * period.
 */
package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;

import unnamed.MapAnimation.AnimationListener;

/**
 * 标记控制器接口 定义了标记操作的方法
 * <p>
 * 包含以下核心功能: 1. 标记的显示和隐藏控制 2. 标记的位置和方向设置 3. 标记的尺寸调整 4.
 * 标记的点击事件处理 5. 标记的渲染和视觉效果
 */
public interface MarkerDelegate extends DrawableDelegate {
    /**
     * 获取标记标题
     *
     * @return 标记标题
     */
    String getTitleText() throws RemoteException;

    /**
     * 获取标记摘要
     *
     * @return 标记摘要
     */
    String getSnippetText() throws RemoteException;

    /**
     * 获取标记是否正在显示弹出窗口
     *
     * @return 标记是否正在显示弹出窗口
     */
    boolean isInfoWindowShown2();

    /**
     * 显示标记弹出窗口
     */
    void showInfoWindow() throws RemoteException;

    /**
     * 隐藏标记弹出窗口
     */
    void hideInfoWindow() throws RemoteException;

    /**
     * 获取标记是否可点击
     *
     * @return 标记是否可点击
     */
    boolean isClickable();

    /**
     * 获取标记是否为平面标记
     *
     * @return 标记是否为平面标记
     */
    boolean isFlat() throws RemoteException;

    /**
     * 获取标记Z-index
     *
     * @return 标记Z-index
     */
    int getZIndex() throws RemoteException;

    /**
     * 启动标记动画
     */
    void startAnimation() throws RemoteException;

    /**
     * 检查视图是否可用
     * @return 视图是否可用
     */
    boolean isViewAvailable();

    /**
     * Reads the map-core point written by setIPoint, which is a second form of position next to
     * the LatLng in DrawableDelegate.
     */
    IPoint getIPoint();

    /**
     * 检查标记是否可绘制
     * @return 标记是否可绘制
     */
    boolean isDisplayed();

    /**
     * Returns the options object, not a bitmap, even though getIcons returns bitmaps.
     */
    MarkerOptionsDelegate getIcon();

    void setPeriod(int period) throws RemoteException;

    /**
     * The listener type is MapAnimation's AnimationListener.
     */
    void setOnClickListener(AnimationListener listener);

    void setRenderer(MapAnimation animation);

    void setIcon(BitmapDescriptor icon) throws RemoteException;

    void setIPoint(IPoint iPoint);

    /**
     * Sets a whole list of icons, which getIcons reads back; setIcon takes a single one.
     */
    void setIcons(ArrayList<BitmapDescriptor> icons) throws RemoteException;

    /**
     * The anchor here is two ints, unlike the float anchors of GroundOverlayDelegate.
     */
    void setAnchor(int x, int y);

    void setTitle(String title) throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    ArrayList<BitmapDescriptor> getIcons() throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    void setVisibleInfo(boolean visible) throws RemoteException;

    /**
     * Pairs with setInfoWindowShown as a read/write flag. isInfoWindowShown2 is a separate read,
     * and neither of them throws RemoteException.
     */
    boolean isInfoWindowShown();

    void setInfoWindowShown(boolean shown);
}
