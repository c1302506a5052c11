package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix (a device service), under the shrunk member names the app
 * calls: p() error code (0 = a fix), q() error text, v() province, u() city, w() district, B() address.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo;
    String province;
    String city;
    String district;
    String address;

    public AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int p() {
        return errorCode;
    }

    public String q() {
        return errorInfo;
    }

    public String v() {
        return province;
    }

    public String u() {
        return city;
    }

    public String w() {
        return district;
    }

    public String B() {
        return address;
    }
}
