package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's camera position, under the shrunk names the copies call:
 * target a, zoom b, tilt c, bearing d; a() makes a builder.
 */
public final class CameraPosition {
    public final LatLng a;
    public final float b;
    public final float c;
    public final float d;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        a = target;
        b = zoom;
        c = tilt;
        d = bearing;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder a(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder a(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder b(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder c(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition a() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
