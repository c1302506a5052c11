/*
 * Gets a device location from the AMap location client and reports it to a LocationCallback.
 * requestLocation destroys any earlier client and builds a new one with high-accuracy options and
 * a listener, then starts it. The listener turns a good fix into a LocationModel for onSuccess, or
 * reports a permission denial or error text. startLocation and stopLocation act on that client.
 * destroy releases the client and clears the field, so the next request starts fresh.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.PermissionUtils;
import com.dalvodex.citylib.location.LocationModel;

public class AmapLocationProvider implements LocationProvider {

    protected LocationClient locationClient = null;
    private Context context;
    private Point2D location;
    private static AmapLocationProvider instance;

    /**
     * Creates one shared instance on first use and returns it on every later call; the context
     * argument is not read here.
     */
    public static AmapLocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AmapLocationProvider();
        }
        return instance;
    }

    /**
     * This must run before startLocation or stopLocation, because both use the locationClient set
     * here. Each call destroys and replaces the previous client.
     */
    @Override
    public void requestLocation(AmapLocationProvider.LocationCallback callback) {
        destroy();
        // The application context is used rather than any caller context.
        context = AppHolder.getInstance().getApplication();
        locationClient = new LocationClient(context);
        locationClient.setOption(createOption());
        locationClient.setListener(new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // An error code of 0 marks a usable fix; any other code, or a null result, falls
                // through to the failure branches.
                if (location != null && location.getErrorCode() == 0) {
                    saveLocation(location.getLatitude(),location.getLongitude());
                    callback.onSuccess(toLocationModel(location));
                } else if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    callback.onPermissionDenied();
                } else if (location != null) {
                    callback.onError(location.getErrorInfo());
                    return;
                } else {
                    callback.onError("定位失败");
                }
                stopLocation();
            }
        });
        startLocation();
    }

    @Override
    public void startLocation() {
        locationClient.startLocation();
    }

    @Override
    public void stopLocation() {
        locationClient.stopLocation();
    }

    @Override
    public void destroy() {
        if (locationClient != null) {
            locationClient.destroy();
            locationClient = null;
        }
    }

    private AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        /*
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.g(false);
        // Network timeout in milliseconds: 30000 ms is 30 seconds.
        option.setHttpTimeOut(30000L);
        // Time between location updates: 2000 ms, so two seconds.
        option.setInterval(2000L);
        option.c(true);
        option.b(true);
        option.i(true);
        /*
         * 设置定位协议为 HTTP
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }

    private LocationModel toLocationModel(AMapLocation location) {
        LocationModel model = new LocationModel();
        model.setProvince(location.getProvince());
        model.setCity(location.getCity());
        model.setDistrict(location.getDistrict());
        // Latitude and longitude are stored as text by string concatenation; a latitude of 39.9
        // becomes "39.9".
        model.setLatitude("" + location.getLatitude());
        model.setLongitude("" + location.getLongitude());
        model.setAddress(location.getAddress());
        return model;
    }

    /**
     * Keeps the last successful fix in memory as a Point2D.
     */
    private void saveLocation(Double lat, Double lng) {
        location = new Point2D(lat, lng);
    }

    public interface LocationCallback {
        void onSuccess(LocationModel model);
        void onPermissionDenied();
        void onError(String code);
    }

}
