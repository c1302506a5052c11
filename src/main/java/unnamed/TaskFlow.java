/*
 * Declares the callbacks that a task completion flow receives from the result ad.
 */
package unnamed;

/**
 * 任务完成流程
 */
public class TaskFlow {
    public interface Callback {
        /** 结果广告结束 */
        void onAdDone();

        /** 流程结束 */
        void onFinish();

        void onShow();
    }
}
