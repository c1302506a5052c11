package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.MapListeners.LocationCallback;
import unnamed.MapListeners.OnCameraChangeListener;
import unnamed.MapListeners.OnCircleClickListener;
import unnamed.MapListeners.OnGroundOverlayClickListener;
import unnamed.MapListeners.OnIndoorBuildingActiveListener;
import unnamed.MapListeners.OnInfoWindowAdapterListener;
import unnamed.MapListeners.OnInfoWindowClickListener;
import unnamed.MapListeners.OnMapClickListener;
import unnamed.MapListeners.OnMapLoadedListener;
import unnamed.MapListeners.OnMapLongClickListener;
import unnamed.MapListeners.OnMapScreenShotListener;
import unnamed.MapListeners.OnMapTouchListener;
import unnamed.MapListeners.OnMarkerClickListener;
import unnamed.MapListeners.OnMarkerDragListener;
import unnamed.MapListeners.OnMultiPointClickListener;
import unnamed.MapListeners.OnPOIClickListener;
import unnamed.MapListeners.OnPolygonClickListener;
import unnamed.MapListeners.OnPolylineClickListener;
import unnamed.MapListeners.OnSurfaceClickListener;

/**
 * 地图控制器接口 定义了所有地图操作和事件监听的抽象方法
 * <p>
 * 包含以下核心功能： 1. 地图类型设置 2. 地图交互控制（手势、缩放、旋转等） 3. 覆盖物管理（标记、折线、多边形等） 4.
 * 相机控制（移动、缩放、角度等） 5. 事件监听（点击、长按、地图加载等） 6. 地图设置（图层、样式等）
 * </p>
 */
public interface MapDelegate {
    /**
     * 获取当前地图类型
     *
     * @return 地图类型常量
     */
    int getMapType();

    /**
     * 获取当前相机位置信息
     *
     * @return 包含目标位置、缩放级别、角度等信息的CameraPosition对象
     */
    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * 获取最大缩放级别
     *
     * @return 允许的最大缩放级别
     */
    float getMaxZoomLevel();

    /**
     * 获取最小缩放级别
     *
     * @return 允许的最小缩放级别
     */
    float getMinZoomLevel();

    /**
     * 停止所有地图动画
     */
    void stopAnimation() throws RemoteException;

    /**
     * 获取UI设置代理
     *
     * @return UI设置代理对象
     */
    UiSettings getUiSettings();

    /**
     * 投影相关操作
     */
    void getProjection() throws RemoteException;

    /**
     * 获取地图模式
     *
     * @return 地图模式常量
     */
    int getMapMode() throws RemoteException;

    /**
     * 检查实时路况是否启用
     *
     * @return true表示路况图层已启用
     */
    boolean isTrafficEnabled() throws RemoteException;

    /**
     * 检查室内地图是否启用
     *
     * @return true表示室内地图已启用
     */
    boolean isIndoorEnabled() throws RemoteException;

    /**
     * 检查我的位置是否启用
     *
     * @return true表示定位功能已启用
     */
    boolean isLocationEnabled() throws RemoteException;

    /**
     * 获取所有标记
     *
     * @return 标记列表
     */
    List<RotateListener> getMarkers() throws RemoteException;

    /**
     * 获取我的位置
     *
     * @return 当前位置信息
     */
    Location getMyLocation() throws RemoteException;

    /**
     * 获取GLMapSurface
     *
     * @return GLMapSurface
     */
    GLMapSurface getGLMapSurface() throws RemoteException;

    /**
     * 获取地图相机
     *
     * @return 地图相机
     */
    MapCamera getMapCamera() throws RemoteException;

    /**
     * 获取地图SDK版本
     *
     * @return SDK版本
     */
    String getVersion();

    /**
     * 获取自定义样式ID
     *
     * @return 样式ID
     */
    String getCustomStyleId();

    /**
     * 获取自定义样式路径
     *
     * @return 样式路径
     */
    String getCustomStylePath();

    /**
     * 获取地图审图号
     *
     * @return 审图号
     */
    String getMapContentApprovalNumber();


    /**
     * 计算两点间距离
     *
     * @param start 点1
     * @param end   点2
     * @return 距离
     */
    float calculateDistance(LatLng start, LatLng end);

    /**
     * 添加椭圆弧
     *
     * @param options 椭圆弧选项
     * @return 椭圆弧对象
     */
    ArcOverlay addArc(ArcOptions options) throws RemoteException;

    /**
     * 添加圆形覆盖物
     *
     * @param options 圆形覆盖物选项
     * @return 圆形覆盖物对象
     */
    CircleOverlay addCircle(CircleOptions options) throws RemoteException;

    /**
     * 添加要素覆盖物
     *
     * @param options 要素覆盖物选项
     * @return 十字地图覆盖物对象
     */
    CrossVectorOverlay addOverlayByOptions(OverlayOptions options);

    /**
     * 添加表面覆盖物
     *
     * @param options 表面覆盖物选项
     * @return 表面覆盖物对象
     */
    SurfaceOverlay addSurface(SurfaceOptions options);

    /**
     * 添加地面覆盖物
     *
     * @param options 地面覆盖物选项
     * @return 地面覆盖物对象
     */
    GroundOverlay addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    /**
     * 添加图片覆盖物
     *
     * @param options 图片覆盖物选项
     * @return 图片覆盖物对象
     */
    BitmapOverlay addBitmapOverlay(BitmapOptions options) throws RemoteException;

    /**
     * 添加标记
     *
     * @param options 标记选项
     * @return 标记对象
     */
    RotateListener addMarker(MarkerOptions options) throws RemoteException;

    /**
     * 添加多点覆盖物
     *
     * @param options 多点覆盖物选项
     * @return 多点覆盖物对象
     */
    MultiPointOverlay addMultiPointOverlay(MultiPointOptions options) throws RemoteException;

    /**
     * 添加导航箭头
     *
     * @param options 导航箭头选项
     * @return 导航箭头对象
     */
    NavigateArrow addNavigateArrow(NavigateArrowOptions options) throws RemoteException;

    /**
     * 添加多边形(闭合区域)
     *
     * @param options 多边形选项
     * @return 多边形对象
     */
    PolygonOverlay addPolygon(PolygonOptions options) throws RemoteException;

    /**
     * 添加折线
     *
     * @param options 折线选项
     * @return 折线对象
     */
    PolylineOverlay addPolyline(PolylineOptions options) throws RemoteException;

    /**
     * 添加文字覆盖物
     *
     * @param options 文字覆盖物选项
     * @return 文字覆盖物对象
     */
    TextDelegate addText(TextOptions options) throws RemoteException;

    /**
     * 添加瓦片覆盖层（自定义图片图层）
     *
     * @param options 瓦片覆盖层选项
     * @return 瓦片覆盖层对象
     */
    TileOverlayDelegate addTileOverlay(TileOverlayOptions options) throws RemoteException;

    /**
     * 添加粒子效果覆盖物
     *
     * @param options 粒子效果覆盖物选项
     * @return 粒子效果覆盖物对象
     */
    ParticleOverlay addParticleOverlay(ParticleOverlayOptions options);

    /**
     * 通过经纬度计算显示该区域所需要的缩放级别和中心点
     *
     * @param width       宽度
     * @param height      高度
     * @param paddingLeft 左边距
     * @param paddingTop  上边距
     * @param first       第一个经纬度坐标
     * @param second      第二个经纬度坐标
     * @return 缩放级别和中心点
     */
    Pair<Float, LatLng> calculateZoomAndCenter(int width, int height, int paddingLeft, int paddingTop, LatLng first, LatLng second);


    /**
     * 批量添加标记点
     *
     * @param optionsList  标记集合(MarkerOptions列表)
     * @param moveToCenter 是否移动相机
     * @return 添加的Marker对象集合
     */
    ArrayList<RotateListener> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveToCenter) throws RemoteException;

    /**
     * 设置地图类型
     *
     * @param mapType 地图类型
     */
    void setMapType2(int mapType);

    /**
     * 启动动画
     *
     * @param x        屏幕坐标X
     * @param y        屏幕坐标Y
     * @param pivotX   动画中心X坐标
     * @param pivotY   动画中心Y坐标
     * @param duration 动画时长
     * @param type     动画类型
     */
    void startAnimation(int x, int y, int pivotX, int pivotY, int duration, long type);

    /**
     * 设置地图样式数据
     *
     * @param type 样式类型
     * @param data 样式数据
     */
    void setStyleData(int type, byte[] data);

    /**
     * 设置地图的点击监听事件
     *
     * @param listener 点击监听事件
     */
    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;

    /**
     * 设置地图加载完成监听事件
     *
     * @param listener 地图加载完成监听事件
     */
    void setOnMapLoadedListener(OnMapLoadedListener listener) throws RemoteException;

    /**
     * 设置地图的触摸监听事件
     *
     * @param listener 触摸监听事件
     */
    void setOnMapTouchListener(OnMapTouchListener listener) throws RemoteException;

    /**
     * 设置地图的视角改变监听事件
     *
     * @param listener 视角改变监听事件
     */
    void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    /**
     * 设置地图Marker的被点击监听事件
     *
     * @param listener MarkerClick监听事件
     */
    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    /**
     * 设置地图Marker的拖拽监听事件
     *
     * @param listener Marker的拖拽监听事件
     */
    void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

    /**
     * 设置地图信息窗点击监听事件
     *
     * @param listener 信息窗点击监听事件
     */
    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

    /**
     * 设置地图线点击监听事件
     *
     * @param listener 线点击监听事件
     */
    void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

    /**
     * 设置地图POI点击监听事件
     *
     * @param listener POI点击监听事件的实现
     */
    void setOnPOIClickListener(OnPOIClickListener listener) throws RemoteException;

    /**
     * 设置地图的长按监听事件
     *
     * @param listener OnMapLongClickListener接口的实现
     */
    void setOnMapLongClickListener(OnMapLongClickListener listener);

    /**
     * 设置地图信息窗的适配器监听
     *
     * @param listener 信息窗的适配器监听
     */
    void setOnInfoWindowAdapterListener(OnInfoWindowAdapterListener listener) throws RemoteException;

    /**
     * 设置多点覆盖物的点击监听事件
     */
    void setOnMultiPointClickListener(OnMultiPointClickListener listener) throws RemoteException;

    /**
     * 设置多边形点击监听事件
     *
     * @param listener - 点击监听事件接口实现
     * @throws RemoteException - 远程异常
     */
    void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

    /**
     * 设置地图室内覆盖物回调监听
     *
     * @param listener - 监听回调
     */
    void setOnIndoorBuildingActiveListener(OnIndoorBuildingActiveListener listener);

    /**
     * 设置圆点击监听事件
     *
     * @param listener - 圆点击监听事件
     * @throws RemoteException - 远程异常
     */
    void setOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;

    /**
     * 地面覆盖物点击事件监听
     *
     * @param listener 监听回调
     */
    void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

    /**
     * 表面覆盖物点击事件
     *
     * @param listener 监听回调
     */
    void setOnSurfaceClickListener(OnSurfaceClickListener listener) throws RemoteException;

    /**
     * 地图截屏监听事件
     *
     * @param listener - 截屏监听事件
     */
    void setOnMapScreenShotListener(OnMapScreenShotListener listener);

    /**
     * 渲染地图帧。
     *
     * @param gl 外部地图渲染的图形库对象
     */
    void renderFrame(GL10 gl);

    /**
     * 移除位置源。
     *
     * @param source 位置源
     */
    void removeLocationSource(LocationSource source) throws RemoteException;

    /**
     * 设置缩放级别。
     *
     * @param zoom 缩放级别
     */
    void setZoom(float zoom) throws RemoteException;

    /**
     * 添加相机变化监听器。
     *
     * @param listener 相机变化监听器
     */
    void addOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    /**
     * 添加标记点击监听器。
     *
     * @param listener 标记点击监听器
     */
    void addOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    /**
     * 添加标记拖拽监听器。
     *
     * @param listener 标记拖拽监听器
     */
    void addOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

    /**
     * 设置指定中心点位置。
     *
     * @param x 横坐标
     * @param y 纵坐标
     */
    void setPointToCenter(int x, int y) throws RemoteException;

    /**
     * 添加信息窗口点击监听器。
     *
     * @param listener 信息窗口点击监听器
     */
    void addOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

    /**
     * 添加折线点击监听器。
     *
     * @param listener 折线点击监听器
     */
    void addOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

    /**
     * 添加地图POI点击监听。
     *
     * @param listener 地图POI点击监听
     */
    void addOnPOIClickListener(OnPOIClickListener listener) throws RemoteException;

    /**
     * 添加信息窗口适配器监听器。
     *
     * @param listener 信息窗口适配器监听器
     */
    void addOnInfoWindowAdapterListener(OnInfoWindowAdapterListener listener) throws RemoteException;

    /**
     * 添加多点点击监听器。
     *
     * @param listener 多点点击监听器
     */
    void addOnMultiPointClickListener(OnMultiPointClickListener listener) throws RemoteException;

    /**
     * 添加多边形点击监听器。
     *
     * @param listener 多边形点击监听器
     */
    void addOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

    /**
     * 添加圆形点击监听器。
     *
     * @param listener 圆形点击监听器
     */
    void addOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;

    /**
     * 添加地面覆盖物点击监听器。
     *
     * @param listener 地面覆盖物点击监听器
     */
    void addOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

    /**
     * 添加表面覆盖物点击监听器。
     *
     * @param listener 表面覆盖物点击监听器
     */
    void addOnSurfaceClickListener(OnSurfaceClickListener listener) throws RemoteException;

    /**
     * 设置旋转角度。
     *
     * @param angle 旋转角度
     */
    void setRotateAngle(float angle);

    /**
     * 设置最大缩放级别。
     *
     * @param zoomLevel 最大缩放级别
     */
    void setMaxZoomLevel(float zoomLevel);

    /**
     * 设置最小缩放级别。
     *
     * @param zoomLevel 最小缩放级别
     */
    void setMinZoomLevel(float zoomLevel);

    /**
     * 移除相机变化监听器。
     *
     * @param listener 相机变化监听器
     */
    void removeOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    /**
     * 移除标记点击监听器。
     *
     * @param listener 标记点击监听器
     */
    void removeOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;

    /**
     * 移除标记拖拽监听器。
     *
     * @param listener 标记拖拽监听器
     */
    void removeOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;

    /**
     * 移除信息窗口点击监听器。
     *
     * @param listener 信息窗口点击监听器
     */
    void removeOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;

    /**
     * 移除折线点击监听器。
     *
     * @param listener 折线点击监听器
     */
    void removeOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;

    /**
     * 移除地图POI点击监听。
     *
     * @param listener 地图POI点击监听
     */
    void removeOnPOIClickListener(OnPOIClickListener listener) throws RemoteException;

    /**
     * 移除信息窗口适配器监听器。
     *
     * @param listener 信息窗口适配器监听器
     */
    void removeOnInfoWindowAdapterListener(OnInfoWindowAdapterListener listener) throws RemoteException;

    /**
     * 移除多点点击监听器。
     *
     * @param listener 多点点击监听器
     */
    void removeOnMultiPointClickListener(OnMultiPointClickListener listener) throws RemoteException;

    /**
     * 移除多边形点击监听器。
     *
     * @param listener 多边形点击监听器
     */
    void removeOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;

    /**
     * 移除圆形点击监听器。
     *
     * @param listener 圆形点击监听器
     */
    void removeOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;

    /**
     * 移除地面覆盖物点击监听器。
     *
     * @param listener 地面覆盖物点击监听器
     */
    void removeOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;

    /**
     * 移除表面覆盖物点击监听器。
     *
     * @param listener 表面覆盖物点击监听器
     */
    void removeOnSurfaceClickListener(OnSurfaceClickListener listener) throws RemoteException;

    /**
     * 设置地图是否显示实时交通信息。
     *
     * @param enabled true表示开启实时交通；false表示关闭实时交通。
     */
    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置室内地图是否开启
     *
     * @param isEnabled true表示开启，false表示关闭
     */
    void setIndoorEnabled(boolean isEnabled) throws RemoteException;

    /**
     * 设置我的位置是否启用
     *
     * @param isEnabled true表示启用，false表示禁用
     */
    void setMyLocationEnabled(boolean isEnabled) throws RemoteException;

    /**
     * 启用/禁用动画效果
     *
     * @param isEnabled true表示启用动画，false表示禁用动画
     */
    void setAnimationEnabled(boolean isEnabled) throws RemoteException;

    /**
     * 启用/禁用比例尺功能
     *
     * @param isEnabled true表示启用比例尺，false表示禁用比例尺
     */
    void setScaleEnabled(boolean isEnabled) throws RemoteException;

    /**
     * 设置是否显示地图标签
     *
     * @param visible true表示显示地图标签，false表示隐藏地图标签
     */
    void setMapLabelsEnabled(boolean visible) throws RemoteException;

    /**
     * 启用或禁用POI功能
     *
     * @param enabled true表示启用POI，false表示禁用POI
     */
    void setPOIEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置指南针是否启用
     *
     * @param isEnabled true表示启用指南针，false表示禁用指南针
     */
    void setCompassEnabled(boolean isEnabled) throws RemoteException;

    /**
     * 设置Logo的位置
     *
     * @param position Logo位置
     */
    void setLogoPosition(int position);

    /**
     * 设置比例尺是否显示。
     *
     * @param enabled 是否显示比例尺
     */
    void setScaleControlsEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置地图模式。
     *
     * @param mode 地图模式常量
     */
    void setMapMode(int mode) throws RemoteException;

    /**
     * 启用或禁用触摸
     *
     * @param enabled 是否启用触摸功能
     */
    void setTouchEnabled2(boolean enabled);

    /**
     * 设置Logo边距。
     *
     * @param margin 边距值
     */
    void setLogoMargin(int margin) throws RemoteException;

    /**
     * 设置渲染状态是否开启。
     *
     * @param enabled 是否开启渲染状态
     */
    void setRenderingEnabled(boolean enabled);

    /**
     * 设置绘制模式。
     *
     * @param mode 绘制模式
     */
    void setRenderMode(int mode) throws RemoteException;

    /**
     * 设置旋转是否启用。
     *
     * @param enabled 是否启用旋转
     */
    void setRotateEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置倾斜是否启用。
     *
     * @param enabled 是否启用倾斜
     */
    void setTiltEnabled(boolean enabled);

    /**
     * 获取时间戳。
     *
     * @param index 索引
     * @return 时间戳
     */
    long getTimeStamp(int index);

    /**
     * 设置地图类型。
     *
     * @param mapType 地图类型常量
     */
    void setMapType(int mapType);

    /**
     * 设置最大缩放级别。
     *
     * @param zoom 最大缩放级别
     */
    void setMaxZoom(int zoom);

    /**
     * 启用或禁用触摸
     *
     * @param enabled 是否启用触摸功能
     */
    void setTouchEnabled(boolean enabled);

    /**
     * 启用或禁用惯性滚动
     *
     * @param enabled 是否启用惯性滚动
     */
    void setInertialEnabled(boolean enabled);

    /**
     * 设置地图经纬度范围。
     *
     * @param bounds 经纬度范围
     */
    void setLatLngBounds(LatLngBounds bounds);

    /**
     * 设置我的位置样式。
     *
     * @param style 我的位置样式
     */
    void setMyLocationStyle(MyLocationStyle style) throws RemoteException;

    /**
     * 执行绘制帧的Runnable
     *
     * @param task 包含绘制帧的Runnable
     */
    void runOnDrawFrame(Runnable task);

    /**
     * 绘制帧。
     *
     * @param gl 渲染器
     */
    void onDrawFrame(GL10 gl);

    /**
     * 渲染器创建时的回调函数。
     *
     * @param gl     渲染器
     * @param config 设备配置
     */
    void onSurfaceCreated(GL10 gl, EGLConfig config);

    /**
     * 渲染器大小改变时的回调函数。
     *
     * @param gl     渲染器
     * @param width  新的宽度
     * @param height 新的高度
     */
    void onSurfaceChanged(GL10 gl, int width, int height);

    /**
     * 处理触摸事件。
     *
     * @param event 触摸事件
     */
    boolean onTouchEvent(MotionEvent event);

    /**
     * 设置渲染暂停状态。
     *
     * @param paused 是否暂停
     * @param width  宽度
     * @param height 高度
     */
    void setRenderPaused(boolean paused, int width, int height) throws RemoteException;

    /**
     * 设置自定义地图样式数据。
     *
     * @param data 地图样式数据
     */
    void setCustomMapStyleData(byte[] data);

    /**
     * 设置样式项。
     *
     * @param items 样式项数组
     */
    void setStyleItems(PixelPoint[] items);

    /**
     * 设置室内建筑信息
     *
     * @param target 相机更新目标
     */
    void setIndoorBuildingInfo(CameraUpdateTarget target);

    /**
     * 设置位置源。
     *
     * @param source 位置源
     */
    void setLocationSource(LocationSource source) throws RemoteException;

    /**
     * 设置位置源和回调。
     *
     * @param source   位置源
     * @param callback 位置回调
     */
    void setLocationSourceWithCallback(LocationSource source, LocationCallback callback) throws RemoteException;

    /**
     * 设置位置源和回调。
     *
     * @param source   位置源
     * @param delay    延迟时间
     * @param callback 位置回调
     */
    void setLocationSourceDelayed(LocationSource source, long delay, LocationCallback callback) throws RemoteException;

    /**
     * 设置地图手势监听器。
     *
     * @param listener 地图手势监听器
     */
    void setAMapGestureListener(AMapGestureListener listener) throws RemoteException;

    /**
     * 设置信息窗口适配器。
     *
     * @param adapter 信息窗口适配器
     */
    void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException;

    /**
     * 设置渲染器。
     *
     * @param renderer 渲染器
     */
    void setRenderer(Renderer renderer);

    /**
     * 设置地图旋转监听器。
     *
     * @param listener 地图旋转监听器
     */
    void setOnMapRotateListener(OnMapRotateListener listener);

    /**
     * 设置多点覆盖物监听器。
     *
     * @param listener 多点覆盖物监听器
     */
    void setOnMultiPointListener(MultiPointListener listener) throws RemoteException;

    /**
     * 获取当前地图的变换矩阵。
     *
     * @return 当前地图的变换矩阵
     */
    float[] getMapMatrix();

    /**
     * 获取当前惯性滚动手势是否开启的状态。
     *
     * @return 惯性滚动手势是否开启的状态
     */
    boolean isInertialScrollEnabled();

    /**
     * 获取当前是否有动画正在进行。
     *
     * @return 是否有动画正在进行
     */
    boolean isAnimating();

    /**
     * 获取地图的宽度。
     *
     * @return 地图的宽度
     */
    int getMapWidth();

    /**
     * 获取地图的高度。
     *
     * @return 地图的高度
     */
    int getMapHeight();

    /**
     * 获取帧时间。
     *
     * @return 帧时间
     */
    long getFrameTime();

    /**
     * 获取当前地图样式的ID。
     *
     * @return 当前地图样式的ID
     */
    String getMapStyleId();

    /**
     * 获取当前地图的缩放级别。
     *
     * @return 当前地图的缩放级别
     */
    float getZoomLevel() throws RemoteException;

    /**
     * 重置地图视图。
     */
    void resetMap() throws RemoteException;

    /**
     * 获取当前地图的状态。
     *
     * @return 当前地图的状态
     */
    int getMapState() throws RemoteException;

    /**
     * 启动渲染器。
     */
    void startRender();

    /**
     * 获取地图配置。
     *
     * @return 地图配置
     */
    MapConfig getMapConfig();

    /**
     * 摧毁地图视图。
     */
    void onDestroy();

    /**
     * 获取地图的Handler。
     *
     * @return Handler
     */
    Handler getHandler();

    /**
     * 开始渲染地图。
     */
    void onStart();

    /**
     * 停止渲染。
     */
    void onStop();

    /**
     * 获取屏幕宽度。
     *
     * @return 屏幕宽度
     */
    int getScreenWidth();

    /**
     * 获取屏幕高度。
     *
     * @return 屏幕高度
     */
    int getScreenHeight();

    /**
     * 获取屏幕密度比例因子。
     *
     * @return 屏幕密度比例因子
     */
    float getScaleFactor();

    /**
     * 获取屏幕旋转角度。
     *
     * @return 屏幕旋转角度
     */
    float getRotation();

    /**
     * 返回地图是否仍在渲染。
     *
     * @return 地图是否仍在渲染
     */
    boolean isRunning();

    /**
     * 获取地图视图。
     *
     * @return 地图视图
     */
    View getMapView() throws RemoteException;

    /**
     * 获取投影状态
     *
     * @return 投影状态
     */
    CameraState getOverlayManager();

    /**
     * 清理缓存。
     */
    void clearCache();

    /**
     * 获取最后一次渲染操作的时间。
     *
     * @return 最后一次渲染操作的时间
     */
    long getLastRenderTime();

    /**
     * 获取TileProvider。
     *
     * @return TileProvider
     */
    TileProvider getTileProvider();

    /**
     * 获取我的位置样式。
     *
     * @return 我的位置样式
     */
    MyLocationStyle getMyLocationStyle() throws RemoteException;

    /**
     * 获取矩阵数值。
     *
     * @return 矩阵数值
     */
    float[] getMatrixValues();

    /**
     * 重启地图。
     */
    void onRestart();

    /**
     * 处理低内存警告。
     */
    void onLowMemory();

    /**
     * Counterpart of getCustomStyleId. This ID is kept apart from the one set through
     * setMapStyleId, and each has its own getter. Like the other setters in this group, it
     * declares no RemoteException, so callers need no try/catch around it.
     */
    void setCustomStyleId(String styleId);

    /**
     * Counterpart of getCustomStylePath. It takes a path string, while setCustomMapStyleData takes
     * the style as raw bytes.
     */
    void setCustomStylePath(String stylePath);

    /**
     * Counterpart of getMapStyleId. It is separate from setCustomStyleId, so setting one ID does
     * not change the value the other getter returns.
     */
    void setMapStyleId(String styleId);

    /**
     * Takes a path string for custom textures. No getter for this value is declared here.
     */
    void setCustomTexturePath(String texturePath);

    /**
     * Takes the language as a string. The accepted values are left to the implementation.
     */
    void setMapLanguage(String language);

    /**
     * Declared void, so callers get no listener object back from this call.
     */
    void getMapListener();

    /**
     * Takes no argument, unlike setMapStyleId and the other style setters above.
     */
    void setMapStyleNull();
}
