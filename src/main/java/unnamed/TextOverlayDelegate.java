package unnamed;

import android.graphics.Typeface;
import android.os.RemoteException;

/**
 * 文本覆盖物控制器接口 定义了文本覆盖物操作的方法
 * <p>
 * 包含以下核心功能： 1. 文本覆盖物的内容和样式设置 2. 文本覆盖物的属性和效果控制
 */
public interface TextOverlayDelegate extends DrawableDelegate {
    /**
     * 获取文本覆盖物显示的字体名称
     *
     * @return 字体名称
     * @throws RemoteException 远程异常
     */
    String getFontName() throws RemoteException;

    /**
     * 设置文本覆盖物显示的文本
     *
     * @param text 文本覆盖物显示的文本
     * @throws RemoteException 远程异常
     */
    void setText(String text) throws RemoteException;

    /**
     * 设置文本覆盖物的字体
     *
     * @param typeface 字体对象
     * @throws RemoteException 远程异常
     */
    void setTypeface(Typeface typeface) throws RemoteException;

    /**
     * 设置文本覆盖物的字体样式
     *
     * @param styleValue 字体样式值
     * @throws RemoteException 远程异常
     */
    void setFontStyle(int styleValue) throws RemoteException;

    /**
     * 设置文本覆盖物的阴影偏移量
     *
     * @param xOffset 阴影的X轴偏移量
     * @param yOffset 阴影的Y轴偏移量
     * @throws RemoteException 远程异常
     */
    void setShadowOffset(int xOffset, int yOffset) throws RemoteException;

    /**
     * 设置文本覆盖物的背景颜色
     *
     * @param backgroundColor 文本覆盖物的背景颜色
     * @throws RemoteException 远程异常
     */
    void setBackgroundColor(int backgroundColor) throws RemoteException;

    /**
     * 设置文本覆盖物的描边颜色
     *
     * @param strokeColor 文本覆盖物的描边颜色
     * @throws RemoteException 远程异常
     */
    void setStrokeColorValue(int strokeColor) throws RemoteException;

    /**
     * 获取文本覆盖物的描边宽度
     *
     * @return 文本覆盖物的描边宽度
     * @throws RemoteException 远程异常
     */
    int getStrokeWidthValue() throws RemoteException;

    /**
     * 获取文本覆盖物的背景颜色
     *
     * @return 文本覆盖物的背景颜色
     * @throws RemoteException 远程异常
     */
    int getBackgroundColor() throws RemoteException;

    /**
     * 获取文本覆盖物的阴影颜色
     *
     * @return 文本覆盖物的阴影颜色
     * @throws RemoteException 远程异常
     */
    int getShadowColor() throws RemoteException;

    /**
     * 获取文本覆盖物的字体
     *
     * @return 文本覆盖物的字体
     * @throws RemoteException 远程异常
     */
    Typeface getTypeface() throws RemoteException;

    /**
     * 获取文本覆盖物的字体颜色
     *
     * @return 文本覆盖物的字体颜色
     * @throws RemoteException 远程异常
     */
    int getFontColor() throws RemoteException;

    /**
     * 获取文本覆盖物的字体大小
     *
     * @return 文本覆盖物的字体大小
     */
    int getFontSizeValue() throws RemoteException;

    /**
     * The getters and setters above declare RemoteException; the methods from here on declare
     * none.
     */
    void destroy();

    void setShown(boolean shown);

    String getTitle();

    /**
     * Pairs with getFontColor, which declares RemoteException while this setter does not.
     */
    void setFontColor(int fontColor);

    void setAlignX(int alignX);

    int getAlignX();

    /**
     * Sets the horizontal and vertical alignment in one call, whereas setAlignX sets only the
     * horizontal one.
     */
    void setAlign(int alignX, int alignY);

    int getAlignY();

    int getFontWeight();

    void setVisible(boolean visible);

    /**
     * A method of this interface, not an override of Object.hashCode, so the two need not agree.
     */
    int getHashCode();

    void setRotation(float rotation);
}
