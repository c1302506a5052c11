package com.autonavi.base.amap.mapcore;

/**
 * Stand-in for the AMap 3D map SDK's native particle system (a renderer): there is no native
 * library here, so no native object is made and the handle is 0.
 */
public class AMapNativeParticleSystem {
    public static long nativeCreateConstantRotationOverLife(float rate) {
        return 0L;
    }

    public static long nativeCreateCurveSizeOverLife(float start, float mid, float end) {
        return 0L;
    }

    public static void nativeReleaseColorGenerate(long instance) {
    }
}
