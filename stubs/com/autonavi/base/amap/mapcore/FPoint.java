package com.autonavi.base.amap.mapcore;

/**
 * Stand-in for the AMap 3D map SDK's pooled float point: obtain() gives one, recycle() gives it back (there
 * is no pool here).
 */
public class FPoint {
    public float x;
    public float y;

    public static FPoint obtain() {
        return new FPoint();
    }

    public void recycle() {
    }
}
