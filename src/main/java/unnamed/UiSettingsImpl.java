/*
 * Holds the map's UI and gesture flags and pushes some of them to the MapEngine. Setters for
 * my-location, zoom controls, scale controls, rotate gestures, touch and the my-location button
 * store the flag and post a numbered message to a main-thread Handler. That Handler reads the
 * current field and calls the engine, and refreshUi posts a message that has no flag. Logo and
 * zoom positions, width, colour and mode scale go to the engine at once on the caller's thread.
 * The other flags are only stored for their getters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

/**
 * 地图设置管理器
 * 管理地图界面的各种设置和功能开关
 *
 */
final class UiSettingsImpl implements MapProjector {
    /**
     * Flags that are sent to the engine are read by the Handler when it handles the message, not
     * when the message is posted.
     */
    private boolean    zoomControlsEnabled = false;    // 缩放控制是否启用
    private boolean    myLocationEnabled = true;     // 我的位置图层是否启用
    private boolean    scaleControlsEnabled = true;   // 比例尺图层是否启用
    private boolean    rotateGesturesEnabled = false;  // 旋转手势是否启用
    private boolean    touchEnabled = true;            // 触摸是否启用
    /**
     * Scroll, compass, zoom-gesture and tilt-gesture flags are stored only, and no engine call
     * follows their setters.
     */
    private boolean    scrollGesturesEnabled = true; // 滚动手势是否启用
    private boolean    compassEnabled = true; // 指南针是否启用
    private boolean    myLocationButtonEnabled = true;  // 我的位置按钮是否启用
    private boolean    zoomGesturesEnabled = true; // 缩放手势是否启用
    private boolean    tiltGesturesEnabled = true; // 倾斜手势是否启用
    /**
     * Stored only, for isOverlookEnabled.
     */
    private boolean    overlookEnabled = false;  // 俯视模式是否启用
    /**
     * Logo and zoom positions are passed unchanged to the engine, and the engine gives the numbers
     * their meaning.
     */
    private int        logoPosition = 0;       // Logo位置
    private int        zoomPosition = 1;       // 缩放控件位置
    /**
     * Stored only, for isOverlayEnabled.
     */
    private boolean    overlayEnabled = false;       // 叠加层是否启用

    private MapEngine engine;

    /**
     * 构造函数
     * @param engine 地图引擎
     */
    UiSettingsImpl(MapEngine engine) {
        this.engine = engine;
    }

    /**
     * Bound to the main looper, so the engine's UI calls run on the main thread whatever thread
     * the setter ran on. Although this field is initialised before the constructor body runs,
     * engine is read only when a message is handled.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // A null engine makes every message a no-op.
            if (message != null && engine != null) {
                try {
                    // Codes 0 to 5 each match one flag's setter, and 6 matches refreshUi. Any
                    // other code is ignored.
                    switch (message.what) {
                        case 0:
                            // The field is read now, so two quick toggles both apply the latest
                            // value.
                            engine.showMyLocation(myLocationEnabled);
                            break;
                        case 1:
                            engine.showZoomControls(zoomControlsEnabled);
                            break;
                        case 2:
                            engine.showScaleControls(scaleControlsEnabled);
                            break;
                        case 3:
                            engine.setRotateGesturesEnabled(rotateGesturesEnabled);
                            break;
                        case 4:
                            engine.setTouchEnabled(touchEnabled);
                            break;
                        case 5:
                            engine.showMyLocationButton(myLocationButtonEnabled);
                            break;
                        case 6:
                            engine.refreshUi();
                    }
                } catch (Throwable t) {
                    // A failing engine call is logged, and later messages are still handled.
                    MapErrorReporter.logException(t, "UiSettingsDelegateImp", "handleMessage");
                }
            }
        }
    };

    @Override
    public final boolean isTouchEnabled() throws RemoteException {
        return this.touchEnabled;
    }

    @Override
    public final void setTouchEnabled(boolean touchEnabled) throws RemoteException {
        this.touchEnabled = touchEnabled;
        // The field is updated before posting, so the getter reflects the new value at once, even
        // before the engine does.
        this.handler.obtainMessage(4).sendToTarget();
    }

    @Override
    public final void setZoomControlsEnabled(boolean zoomControlsEnabled) throws RemoteException {
        this.zoomControlsEnabled = zoomControlsEnabled;
        this.handler.obtainMessage(1).sendToTarget();
    }

    @Override
    public final void setMyLocationEnabled(boolean myLocationEnabled) throws RemoteException {
        this.myLocationEnabled = myLocationEnabled;
        this.handler.obtainMessage(0).sendToTarget();
    }

    @Override
    public final void setScaleControlsEnabled(boolean scaleControlsEnabled) throws RemoteException {
        this.scaleControlsEnabled = scaleControlsEnabled;
        this.handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public final void setRotateGesturesEnabled(boolean rotateGesturesEnabled) throws RemoteException {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        this.handler.obtainMessage(3).sendToTarget();
    }

    @Override
    public final void setScrollGesturesEnabled(boolean scrollGesturesEnabled) throws RemoteException {
        // No message is posted, so this flag reaches the engine only if something else reads it.
        this.scrollGesturesEnabled = scrollGesturesEnabled;
    }

    @Override
    public final void setCompassEnabled(boolean compassEnabled) throws RemoteException {
        this.compassEnabled = compassEnabled;
    }

    @Override
    public final void setTiltGesturesEnabled(boolean tiltGesturesEnabled) throws RemoteException {
        this.tiltGesturesEnabled = tiltGesturesEnabled;
    }

    @Override
    public final void setZoomGesturesEnabled(boolean zoomGesturesEnabled) throws RemoteException {
        this.zoomGesturesEnabled = zoomGesturesEnabled;
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        // This covers zoom, tilt, rotate and scroll gestures. Touch is left unchanged.
        this.setZoomGesturesEnabled(enabled);
        this.setTiltGesturesEnabled(enabled);
        // Of the four gesture setters, only the rotate setter posts a message to the engine.
        this.setRotateGesturesEnabled(enabled);
        this.setScrollGesturesEnabled(enabled);
    }

    @Override
    public final void setLogoPosition(int position) throws RemoteException {
        this.logoPosition = position;
        // Unlike the flag setters, this calls the engine directly on the caller's thread.
        this.engine.setLogoPosition(position);
    }

    @Override
    public final void setZoomPosition(int position) throws RemoteException {
        this.zoomPosition = position;
        this.engine.setZoomPosition(position);
    }

    @Override
    public final boolean isZoomControlsEnabled() throws RemoteException {
        return this.zoomControlsEnabled;
    }

    @Override
    public final boolean isMyLocationEnabled() throws RemoteException {
        return this.myLocationEnabled;
    }

    @Override
    public final boolean isScaleControlsEnabled() throws RemoteException {
        return this.scaleControlsEnabled;
    }

    @Override
    public final boolean isRotateGesturesEnabled() throws RemoteException {
        return this.rotateGesturesEnabled;
    }

    @Override
    public final boolean isScrollGesturesEnabled() throws RemoteException {
        return this.scrollGesturesEnabled;
    }

    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        return this.compassEnabled;
    }

    @Override
    public final boolean isTiltGesturesEnabled() throws RemoteException {
        return this.tiltGesturesEnabled;
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws RemoteException {
        return this.zoomGesturesEnabled;
    }

    @Override
    public final int getLogoPosition() throws RemoteException {
        return this.logoPosition;
    }

    @Override
    public final int getZoomPosition() throws RemoteException {
        return this.zoomPosition;
    }

    @Override
    public final void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    @Override
    public final boolean isOverlayEnabled() {
        return this.overlayEnabled;
    }

    @Override
    public final void applyWidth(int width) {
        // Width, colour and mode scale are not stored here. Each call passes straight through to
        // the engine.
        this.engine.applyWidth(width);
    }

    @Override
    public final void applyColor(int color) {
        this.engine.applyColor(color);
    }

    @Override
    public final float getModeScale(int mode) {
        // The value comes from the engine, not from this object.
        return this.engine.getModeScale(mode);
    }

    @Override
    public final void setModeScale(int mode, float scale) {
        this.engine.setModeScale(mode, scale);
    }

    @Override
    public final void setOverlookEnabled(boolean overlookEnabled) throws RemoteException {
        this.overlookEnabled = overlookEnabled;
    }

    @Override
    public final boolean isOverlookEnabled() throws RemoteException {
        return this.overlookEnabled;
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean myLocationButtonEnabled) {
        this.myLocationButtonEnabled = myLocationButtonEnabled;
        this.handler.obtainMessage(5).sendToTarget();
    }

    @Override
    public final void refreshUi() {
        // The message carries no flag. The Handler only asks the engine to refresh its UI.
        this.handler.obtainMessage(6).sendToTarget();
    }

    @Override
    public final boolean isMyLocationButtonEnabled() {
        return this.myLocationButtonEnabled;
    }
}
