/*
 * Single no-argument callback that receives the end of the launch ad flow.
 */
package unnamed;

/**
 * 启动广告流程结束
 */
public interface FinishCallback {
    void onFinish();
}
