package com.autonavi.base.amap.mapcore.jbinding;

/**
 * Stand-in for the AMap 3D map SDK's native binding marker: whether a class or member is bound.
 */
public enum JBinding2cType {
    INCLUDE,
    EXCLUDE
}
