package com.test.rommatch.entity;

/**
 * Stand-in for the rommatch auto-permission library's entry (not served): one permission the app wants.
 */
public class AutoPermission {
    private int iconRes;
    private int type;
    private String title;
    private String desc;

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The permission type. */
    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
