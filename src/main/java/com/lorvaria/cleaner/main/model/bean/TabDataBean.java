/*
 * Mutable bean for one bottom tab. It can be built empty and filled through setters, or filled at
 * once through the eight-argument constructor. The int fields hold icon values and a badge count,
 * and type and extra are plain strings that nothing here checks.
 */
package com.lorvaria.cleaner.main.model.bean;

/**
 * 首页底部的一个 Tab: 标题, 两套图标 (普通/选中), 角标数, 类型 (home, note_book, web, me, penguin_clean, baidu_new),
 * 附加参数 (样式或网址)
 */
public class TabDataBean {
    private String title;
    private int icon;
    private int iconSelected;
    private int icon2;
    private int icon2Selected;
    private int badge;
    private String type;
    private String extra;

    /**
     * No-argument constructor for code that fills the bean through setters; all fields start null
     * or zero.
     */
    public TabDataBean() {
    }

    /**
     * Arguments follow field order: title, normal and selected icon, second normal and selected
     * icon, badge, type, extra. Swapping two of the int icons still compiles.
     */
    public TabDataBean(String title, int icon, int iconSelected, int icon2, int icon2Selected, int badge, String type, String extra) {
        this.title = title;
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.icon2 = icon2;
        this.icon2Selected = icon2Selected;
        this.badge = badge;
        this.type = type;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(int iconSelected) {
        this.iconSelected = iconSelected;
    }

    public int getIcon2() {
        return icon2;
    }

    public void setIcon2(int icon2) {
        this.icon2 = icon2;
    }

    public int getIcon2Selected() {
        return icon2Selected;
    }

    public void setIcon2Selected(int icon2Selected) {
        this.icon2Selected = icon2Selected;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
