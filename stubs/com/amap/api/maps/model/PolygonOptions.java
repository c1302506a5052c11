package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's polygon options (a renderer with native code): a type only.
 */
public class PolygonOptions {
}
