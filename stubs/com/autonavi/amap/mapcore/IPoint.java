package com.autonavi.amap.mapcore;

import android.graphics.Point;

/**
 * Stand-in for the AMap 3D map SDK's pooled integer point: obtain() gives one, recycle() gives it back
 * (there is no pool here).
 */
public class IPoint extends Point {
    public static IPoint obtain() {
        return new IPoint();
    }

    public void recycle() {
    }
}
