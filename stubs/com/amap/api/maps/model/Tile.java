package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the AMap 3D map SDK's map tile: its size, the length of its image data and the
 * data; obtain(width, height, data) makes one. Written to a parcel in the order TileCreator reads.
 */
public final class Tile implements Parcelable {
    public final int width;
    public final int height;
    public final int length;
    public final byte[] data;

    public Tile(int width, int height, int length, byte[] data) {
        this.width = width;
        this.height = height;
        this.length = length;
        this.data = data;
    }

    public static Tile obtain(int width, int height, byte[] data) {
        return new Tile(width, height, data == null ? 0 : data.length, data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(length);
        out.writeByteArray(data);
    }
}
