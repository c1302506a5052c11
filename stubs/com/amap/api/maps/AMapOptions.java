package com.amap.api.maps;

/**
 * Stand-in for the AMap 3D map SDK's map options (a renderer with native code): a type only.
 */
public class AMapOptions {
}
