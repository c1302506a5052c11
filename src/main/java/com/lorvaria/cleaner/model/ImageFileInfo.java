/*
 * Serializable holder for one file, its selection flag and an int type, so a whole selection list
 * can go into a Bundle.
 */
package com.lorvaria.cleaner.model;

import java.io.File;
import java.io.Serializable;

/**
 * 一个微信文件, 及其是否被选中
 */
public class ImageFileInfo implements Serializable {
    private final File file;
    private boolean selected;
    private final int type;

    public ImageFileInfo(File file, boolean selected, int type) {
        this.file = file;
        this.selected = selected;
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
