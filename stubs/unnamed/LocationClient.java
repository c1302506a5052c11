package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;

/**
 * Stand-in for the AMap location SDK's client (a device service): it hands on the platform
 * LocationManager's last known fix for the option's provider, or the SDK's error 12 without the
 * location permission and error 4 without a fix. Province, city and address stay unknown.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener listener;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return AMapLocationClientOption.failure(12, "缺少定位权限");
        }
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(option.provider());
        return fix == null ? AMapLocationClientOption.failure(4, "定位失败") : new AMapLocation(fix);
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopLocation();
        listener = null;
    }
}
