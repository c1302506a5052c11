/*
 * Mutable record of a received push message. getPushArriveId, getExtra and getReportFlag return
 * serverId, responseParams and clientStat under other names. copyFrom copies every field except id
 * from another message, so a stored record keeps its own id while taking the new content.
 */
package com.obraren.vipgift.push.data;

/**
 * 一条推送消息. responseParams 是 JSON (含跳转地址 noticeBarUrl); style 1 和 3 在通知栏显示;
 * clientStat 为 1 时上报点击. 厂商回调里分别叫 extra, pushArriveId 和 reportFlag
 */
public class MessageInfo {
    /**
     * Not assigned anywhere in this class; group stays null until setGroup or copyFrom sets it.
     */
    public static final String DEFAULT_GROUP = "default";

    private long id;
    private String serverId;
    private String title;
    private String content;
    private String responseParams;
    private int displayMode;
    private int style;
    private int clientStat;
    private long receiveTime;
    private String group;

    /**
     * A null argument throws NullPointerException on the first field read.
     */
    public void copyFrom(MessageInfo other) {
        serverId = other.serverId;
        title = other.title;
        content = other.content;
        responseParams = other.responseParams;
        displayMode = other.displayMode;
        style = other.style;
        clientStat = other.clientStat;
        receiveTime = other.receiveTime;
        group = other.group;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * Returns the same value as getServerId, for callers that use the arrive-id name.
     */
    public String getPushArriveId() {
        return serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }

    public String getExtra() {
        return responseParams;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getClientStat() {
        return clientStat;
    }

    public void setClientStat(int clientStat) {
        this.clientStat = clientStat;
    }

    public int getReportFlag() {
        return clientStat;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Leaves out displayMode, clientStat and receiveTime; unset strings print as null.
     */
    @Override
    public String toString() {
        return "MessageInfo{id=" + id + ", serverId=" + serverId + ", title=" + title + ", content=" + content
                + ", responseParams=" + responseParams + ", style=" + style + ", group=" + group + "}";
    }
}
