/*
 * Holds the connection settings for requests: a server address, a retry limit, a timeout and an
 * optional Recorder. The constructor fills in defaults, and copy, clone and cloneOrNew hand out
 * independent instances built from them.
 */
package unnamed;

public final class Configuration implements Cloneable {

    public String baseUrl;          // 服务器的地址
    public int    retryMax;         // 允许重试的次数
    public int    timeout;          // 发送请求的超时时间

    public Recorder recorder;

    public Configuration() {
        this.baseUrl       = "https://pipeline.qiniu.com";
        this.retryMax      = 3;
        this.timeout       = 10;
        this.recorder      = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * A null argument gets a fresh default instance, and so does a failed copy, so callers never
     * receive null.
     */
    public static Configuration cloneOrNew(Configuration c) {
        if (c == null) {
            return new Configuration();
        }

        try {
            return c.copy();

        } catch (CloneNotSupportedException e) {
            return new Configuration();
        }
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same Recorder instance as the
     * source.
     */
    public Configuration copy() throws CloneNotSupportedException {
        return (Configuration) super.clone();
    }
}
