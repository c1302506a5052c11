package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's options, under the shrunk names the app calls for the
 * switches it sets (g, b, c, i). The stand-in client reads the location mode.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }

    public AMapLocationClientOption g(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption b(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption c(boolean flag) {
        return this;
    }

    public AMapLocationClientOption i(boolean flag) {
        return this;
    }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    /** The platform's provider for a mode: GPS for device sensors and high accuracy, else network. */
    public String provider() {
        return mode == AMapLocationMode.Battery_Saving ? android.location.LocationManager.NETWORK_PROVIDER
                : android.location.LocationManager.GPS_PROVIDER;
    }

    /** A fix that failed, as the SDK reports it. */
    public static AMapLocation failure(int code, String info) {
        return new AMapLocation(code, info);
    }
}
