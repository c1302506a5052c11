/*
 * Immutable download-progress snapshot of bytes read so far, total content length and a done flag,
 * all fixed in the constructor and exposed only through getters, so each update needs a new
 * instance.
 */
package com.obraren.wifi_safe.interf;

/**
 * 下载进度: 已读字节, 总字节, 是否完成
 */
public class ProgressModel {
    private final long currentBytes;
    private final long contentLength;
    private final boolean done;

    public ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
