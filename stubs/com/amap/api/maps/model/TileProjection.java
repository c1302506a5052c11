package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's tile projection: the pixel offsets into the first tile and
 * the tile index ranges that cover some bounds.
 */
public final class TileProjection {
    public final int offsetX;
    public final int offsetY;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public TileProjection(int offsetX, int offsetY, int minX, int maxX, int minY, int maxY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }
}
