/*
 * Reads the orientation sensor and turns its azimuth, corrected for the screen's rotation, into a
 * map bearing. register and unregister attach this listener to the SensorManager. Each event is
 * throttled and is skipped while the engine has pending work; otherwise it is processed on a
 * worker thread. When the bearing moves by 3 degrees or more, the listener either rotates the
 * camera through CameraUpdateFactory.rotateTo and reports the negated bearing, or, with rotateMap
 * off, only reports 360 minus the bearing to the RotateListener.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * 指南针传感器监听器
 * 用于读取设备方向传感器数据，在地图上显示指南针方向
 *
 */
public final class CompassListener implements SensorEventListener {
    /**
     * Stays null when the service is missing or the constructor's lookup throws, and then register
     * and unregister do nothing.
     */
    private Sensor sensor;                // 方向传感器
    private SensorManager sensorManager; // 传感器管理器
    private Context appContext;           // 应用上下文
    /**
     * Last applied bearing in degrees, kept between -180 and 180. A NaN result is stored as 0.
     */
    private float bearing;                // 当前方位角
    /**
     * Set only when a bearing change is applied, so the 100 ms throttle counts from the last
     * applied change and not from the last event.
     */
    private long lastUpdateTime = 0;      // 上次更新时间
    /**
     * When true, the camera itself is rotated. When false, only the callback hears of the change.
     */
    private boolean rotateMap = true;     // 是否通过旋转地图实现指南针效果
    private MapEngine mapEngine;          // 地图引擎引用
    private RotateListener callback;      // 旋转监听回调

    /**
     * 构造函数
     * @param context 应用上下文
     * @param engine 地图引擎
     */
    public CompassListener(Context context, MapEngine engine) {
        // Only the application context is kept, and it is later used to read the display rotation.
        appContext = context.getApplicationContext();
        mapEngine = engine;
        try {
            sensorManager = (SensorManager) context.getSystemService(context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册传感器监听
     */
    public final void register() {
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 注销传感器监听
     */
    public final void unregister() {
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }

    /**
     * 设置旋转监听回调
     * @param listener 旋转监听回调
     */
    public final void setCallback(RotateListener listener) {
        callback = listener;
    }

    /**
     * 设置是否通过旋转地图实现指南针效果
     * @param rotate 是否旋转地图
     */
    public final void setRotateMap(boolean rotate) {
        rotateMap = rotate;
    }

    /**
     * 传感器数据变化回调
     * @param sensorEvent 传感器事件
     */
    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        try {
            long currentTime = System.currentTimeMillis();
            // Events that arrive less than 100 ms after the last applied change are dropped.
            if (currentTime - lastUpdateTime < 100) {
                return;
            }

            // Events are also dropped while the engine reports pending work, so no new rotation is
            // queued behind earlier ones.
            if (mapEngine.getEngine() != null && mapEngine.getEngine().getPendingCount() > 0) {
                return;
            }

            // The heavy work runs on the executor. bearing and lastUpdateTime are then written off
            // the sensor thread without synchronization. The event object is reused by the
            // framework, so its values are read here.
            final int sensorType = sensorEvent.sensor.getType();
            final float azimuth = sensorEvent.values[0];
            ThreadUtils.runOnWorkerThread(new Runnable() {
                @Override
                public void run() {
                    // 3 is the value of Sensor.TYPE_ORIENTATION, the sensor type requested in the
                    // constructor.
                    if (sensorType == 3) {
                        float displayRotation = CompassListener.getDisplayRotation(appContext);
                        // Example: rotation 90 and azimuth 300 give 390 % 360 = 30. Rotation 0 and
                        // azimuth 200 give 200, which the wrap below turns into -160.
                        float newBearing = (displayRotation + azimuth) % 360f;
                        if (newBearing > 180.0f) {
                            newBearing -= 360.0f;
                        } else if (newBearing < -180.0f) {
                            newBearing += 360.0f;
                        }

                        // Changes smaller than 3 degrees are ignored. A NaN newBearing makes the
                        // comparison false, so it passes this test and is stored as 0.
                        if (!(Math.abs(bearing - newBearing) < 3.0f)) {
                            bearing = Float.isNaN(newBearing) ? 0 : newBearing;
                            if (callback != null) {
                                try {
                                    if (!rotateMap) {
                                        // With the map left unrotated, the callback receives 360
                                        // minus the bearing. For example, a bearing of -160 gives
                                        // 520.
                                        callback.onRotationChanged(360.0f - bearing);
                                    } else {
                                        // The camera is rotated before the callback is told, and
                                        // the callback then receives the negated bearing.
                                        mapEngine.moveCamera(CameraUpdateFactory.rotateTo(bearing));
                                        callback.onRotationChanged(-bearing);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            // The throttle resets only after a change is applied. A failure in the
                            // callback is caught above and does not stop this line.
                            lastUpdateTime = System.currentTimeMillis();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 传感器精度变化回调
     * @param sensor 传感器
     * @param accuracy 精度
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 获取显示旋转角度
     * @param context 上下文
     * @return 旋转角度
     */
    public static int getDisplayRotation(Context context) {
        // 0 is returned when the context, the WindowManager or the rotation lookup is unavailable.
        int rotation = 0;
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();

                try {
                    switch (display.getRotation()) {
                        case Surface.ROTATION_0:
                            rotation = 0;
                            break;
                        case Surface.ROTATION_90:
                            rotation = 90;
                            break;
                        case Surface.ROTATION_180:
                            rotation = 180;
                            break;
                        case Surface.ROTATION_270:
                            // 270 degrees is written as -90. After the wrap to within 180 the
                            // result is the same: azimuth 10 gives -80 either way.
                            rotation = -90;
                            break;
                        default:
                            rotation = 0;
                            break;
                    }
                } catch (Throwable e) {
                }
            }
        }

        return rotation;
    }
}
