package unnamed;

import java.io.Serializable;

/**
 * 一次清理的结果
 */
public class CleanResultInfo implements Serializable {
    private final long size;
    private final long time;
    private final boolean cleaned;
    private final int count;

    /**
     * @param size    清理的大小, 字节
     * @param time    清理的时间
     * @param cleaned 是否真的清理了 (否则只是展示)
     * @param count   清理的项数, -1 为未知
     */
    public CleanResultInfo(long size, long time, boolean cleaned, int count) {
        // All fields are final, so a result never changes once built.
        this.size = size;
        this.time = time;
        this.cleaned = cleaned;
        this.count = count;
    }

    public long getSize() {
        return size;
    }

    public boolean isCleaned() {
        return cleaned;
    }
}
