/*
 * Mutable bean that pairs a home-page bubble's text with the url it opens; both stay null until
 * set.
 */
package com.lorvaria.cleaner.main.model.bean;

/**
 * 首页气泡: 文案和点击后打开的地址
 */
public class BubbleResultBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
