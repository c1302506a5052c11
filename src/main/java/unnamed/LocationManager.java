/*
 * Lazily creates one shared instance that holds AmapLocationProvider's provider, and maps that
 * provider's three outcomes onto LocationListener: success passes the LocationModel through, a
 * denied permission becomes onNoLocationPermission, and an error code is passed as the message.
 */
package unnamed;

import android.content.Context;

import com.dalvodex.citylib.location.LocationModel;

/**
 * 定位入口: 经 AmapLocationProvider 取一次位置
 */
public class LocationManager {
    private static LocationManager instance;
    private final LocationProvider provider;

    private LocationManager(Context context) {
        provider = AmapLocationProvider.getInstance(context);
    }

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context reaches AmapLocationProvider.getInstance; later
            // contexts are ignored.
            instance = new LocationManager(context);
        }
        return instance;
    }

    public void requestLocation(LocationListener listener) {
        provider.requestLocation(new AmapLocationProvider.LocationCallback() {
            @Override
            public void onSuccess(LocationModel model) {
                listener.onLocationSuccess(model);
            }

            @Override
            public void onPermissionDenied() {
                listener.onNoLocationPermission();
            }

            @Override
            public void onError(String code) {
                listener.onLocationError(code);
            }
        });
    }

    public interface LocationListener {
        void onLocationSuccess(LocationModel model);

        void onLocationError(String message);

        void onNoLocationPermission();
    }
}
