package com.amap.api.maps.model.particle;

/**
 * Stand-in for the AMap 3D map SDK's particle overlay options (a renderer with native code): a type only.
 */
public class ParticleOverlayOptions {
}
