package com.autonavi.base.amap.mapcore.jbinding;

/**
 * Stand-in for the AMap 3D map SDK's native binding annotation.
 */
public @interface JBinding2cFieldOrMethod {
    JBinding2cType value();
}
