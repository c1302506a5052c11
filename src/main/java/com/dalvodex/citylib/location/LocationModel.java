/*
 * Plain holder for one location fix: every field is public and each setter only assigns, with no
 * checks or conversion.
 */
package com.dalvodex.citylib.location;

/**
 * 一次定位的结果
 */
public class LocationModel {
    public String address;
    public String province;
    public String city;
    public String district;
    /**
     * Coordinates are kept as text, so callers parse them before any arithmetic.
     */
    public String latitude;
    public String longitude;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
