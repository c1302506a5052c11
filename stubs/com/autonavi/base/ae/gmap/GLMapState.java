package com.autonavi.base.ae.gmap;

/**
 * Stand-in for the AMap 3D map SDK's native map state (a renderer with native code): a type only.
 */
public class GLMapState {
}
