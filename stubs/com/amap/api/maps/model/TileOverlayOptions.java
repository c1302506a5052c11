package com.amap.api.maps.model;

import unnamed.TileProvider;

/**
 * Stand-in for the AMap 3D map SDK's tile overlay options: provider, tile size, disk cache folder and
 * whether the disk and memory caches are on.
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

    public TileOverlayOptions tileProvider(TileProvider provider) {
        tileProvider = provider;
        return this;
    }

    public TileOverlayOptions tileWidth(int width) {
        tileWidth = width;
        return this;
    }

    public TileOverlayOptions tileHeight(int height) {
        tileHeight = height;
        return this;
    }

    public TileOverlayOptions diskCacheDir(String dir) {
        diskCacheDir = dir;
        return this;
    }

    public TileOverlayOptions diskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
        return this;
    }

    public TileOverlayOptions memoryCacheEnabled(boolean enabled) {
        memoryCacheEnabled = enabled;
        return this;
    }
}
