package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's ground overlay options (a renderer with native code): a type only.
 */
public class GroundOverlayOptions {
}
