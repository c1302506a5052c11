/*
 * Callbacks for a cleaning animation's start, finish and cancellation.
 */
package unnamed;

/**
 * 清理动画的进度
 */
public interface CleanListener {
    void onCleanStart();

    void onCleanFinish();

    void onAnimationCanceled();
}
