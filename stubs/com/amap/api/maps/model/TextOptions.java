package com.amap.api.maps.model;

import android.graphics.Typeface;

/**
 * Stand-in for the AMap 3D map SDK's text options: id, position, text, typeface, rotation, alignment,
 * background and font colour, font size, z index, visibility and a user object.
 */
public final class TextOptions {
    public String id;
    public LatLng position;
    public String text;
    public Typeface typeface;
    public float rotate;
    public int alignX;
    public int alignY;
    public int backgroundColor;
    public int fontColor;
    public int fontSize;
    public float zIndex;
    public boolean visible = true;
    public Object object;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public TextOptions fontColor(int color) {
        fontColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        fontSize = size;
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TextOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TextOptions setObject(Object object) {
        this.object = object;
        return this;
    }
}
