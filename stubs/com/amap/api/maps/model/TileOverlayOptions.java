package com.amap.api.maps.model;

import unnamed.TileProvider;

/**
 * Stand-in for the AMap 3D map SDK's tile overlay options, under the shrunk setter names the
 * copies call: a(provider), a(width), b(height), a(disk cache dir), b(disk cache on), c(memory
 * cache on).
 */
public final class TileOverlayOptions {
    public final int version;
    public final boolean visible;
    public final float zIndex;
    public TileProvider tileProvider;
    public int tileWidth = 256;
    public int tileHeight = 256;
    public String diskCacheDir;
    public boolean diskCacheEnabled = true;
    public boolean memoryCacheEnabled = true;

    public TileOverlayOptions(int version, boolean visible, float zIndex) {
        this.version = version;
        this.visible = visible;
        this.zIndex = zIndex;
    }

    public TileOverlayOptions a(TileProvider provider) {
        tileProvider = provider;
        return this;
    }

    public TileOverlayOptions a(int width) {
        tileWidth = width;
        return this;
    }

    public TileOverlayOptions b(int height) {
        tileHeight = height;
        return this;
    }

    public TileOverlayOptions a(String dir) {
        diskCacheDir = dir;
        return this;
    }

    public TileOverlayOptions b(boolean enabled) {
        diskCacheEnabled = enabled;
        return this;
    }

    public TileOverlayOptions c(boolean enabled) {
        memoryCacheEnabled = enabled;
        return this;
    }
}
