package com.dalvodex.citylib.location;

/**
 * 一次定位的结果
 */
public class LocationModel {
    public String address;
    public String province;
    public String city;
    public String district;
    public String latitude;
    public String longitude;

    public void a(String address) {
        this.address = address;
    }

    public void c(String province) {
        this.province = province;
    }

    public void d(String city) {
        this.city = city;
    }

    public void e(String district) {
        this.district = district;
    }

    public void f(String latitude) {
        this.latitude = latitude;
    }

    public void g(String longitude) {
        this.longitude = longitude;
    }
}
