package com.amap.api.maps.model;

import android.graphics.Typeface;

/**
 * Stand-in for the AMap 3D map SDK's text options, under the shrunk names the copies call: field a
 * is the id; a(position), a(text), a(typeface), b(rotation), a(alignX, alignY), a(background
 * colour), b(font colour), c(font size), a(z index), a(visible), a(object).
 */
public final class TextOptions {
    public String a;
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

    public TextOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions a(String text) {
        this.text = text;
        return this;
    }

    public TextOptions a(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TextOptions b(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public TextOptions a(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public TextOptions a(int color) {
        backgroundColor = color;
        return this;
    }

    public TextOptions b(int color) {
        fontColor = color;
        return this;
    }

    public TextOptions c(int size) {
        fontSize = size;
        return this;
    }

    public TextOptions a(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TextOptions a(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TextOptions a(Object object) {
        this.object = object;
        return this;
    }
}
