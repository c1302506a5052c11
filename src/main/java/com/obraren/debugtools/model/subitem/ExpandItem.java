/*
 * Immutable option that holds only a title, which ChangeItemAdapter shows as a radio label.
 */
package com.obraren.debugtools.model.subitem;

/**
 * 可选的一项
 */
public class ExpandItem {
    private final String title;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
