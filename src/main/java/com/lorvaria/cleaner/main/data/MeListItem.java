/*
 * Mutable bean for one row of the me page: title, icon resource, action string, a tag shown beside
 * the title, and a visibility flag.
 */
package com.lorvaria.cleaner.main.data;

/**
 * “我的”页的一行: 标题, 图标, 点击动作 (路由或 deep link), 标题旁的标签, 是否显示
 */
public class MeListItem {
    private String title;
    private int img;
    private String action;
    private String titleTag;
    /**
     * Rows are visible unless setShow(false) is called; the other fields stay null or zero until
     * set.
     */
    private boolean show = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitleTag() {
        return titleTag;
    }

    public void setTitleTag(String titleTag) {
        this.titleTag = titleTag;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
