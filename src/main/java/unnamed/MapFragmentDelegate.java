package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMapOptions;

/**
 * 地图片段代理接口 用于管理地图的生命周期和事件处理，提供了地图视图的核心操作方法。
 */
public interface MapFragmentDelegate {
    /**
     * 创建地图视图
     *
     * @param inflater           用于加载布局文件的LayoutInflater对象
     * @param container          作为父视图的容器
     * @param savedInstanceState 保存的实例状态，用于恢复地图状态
     * @return 创建好的地图视图对象
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws RemoteException;

    /**
     * 获取地图代理对象
     *
     * @return 地图代理对象
     */
    MapDelegate getMapDelegate() throws RemoteException;

    /**
     * 当系统内存不足时调用
     *
     * @param level 内存清理级别
     */
    void onTrimMemory(int level);

    /**
     * 从XML布局中加载地图时调用
     *
     * @param activity           宿主Activity
     * @param attrs              地图属性配置
     * @param savedInstanceState 保存的实例状态
     */
    void onInflate(Activity activity, AMapOptions attrs, Bundle savedInstanceState) throws RemoteException;

    /**
     * 当地图片段附加到Activity时调用
     *
     * @param context 应用上下文
     */
    void onAttach(Context context);

    /**
     * 当地图片段创建时调用
     *
     * @param savedInstanceState 保存的实例状态，用于恢复地图状态
     */
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * 设置地图配置选项
     *
     * @param options 地图配置选项
     */
    void setOptions(AMapOptions options);

    /**
     * 设置片段的可见性提示
     *
     * @param isVisibleToUser true表示片段可见，false表示不可见
     */
    void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * 当地图片段销毁时调用
     */
    void onDestroy() throws RemoteException;

    /**
     * 保存地图状态到Bundle
     *
     * @param outState 保存状态的Bundle对象
     */
    void onSaveInstanceState(Bundle outState) throws RemoteException;

    /**
     * 当地图片段开始时调用
     */
    void onStart() throws RemoteException;

    /**
     * 当地图片段停止时调用
     */
    void onStop() throws RemoteException;

    /**
     * 当地图片段恢复时调用
     */
    void onResume() throws RemoteException;

    /**
     * 当地图片段暂停时调用
     */
    void onPause() throws RemoteException;

    /**
     * 判断地图是否已准备好
     *
     * @return true表示地图已准备好，false表示地图尚未准备好
     */
    boolean isReady() throws RemoteException;
}
