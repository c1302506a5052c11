package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix (a device service): error code (0 = a fix), error text,
 * province, city, district and address.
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

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
