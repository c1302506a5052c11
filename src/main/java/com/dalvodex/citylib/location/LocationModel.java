package com.dalvodex.citylib.location;

/**
 * 一次定位的结果
 */
public class LocationModel {
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    public String address;
}
