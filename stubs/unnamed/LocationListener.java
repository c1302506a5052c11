package unnamed;

import com.amap.api.location.AMapLocation;

/**
 * Stand-in for the AMap location SDK's listener (a device service).
 */
public interface LocationListener {
    void onLocationChanged(AMapLocation location);
}
