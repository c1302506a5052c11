package unnamed;

/**
 * 任务完成页的结果广告
 */
public interface TaskResultAd {
    interface Callback {
        /** 用户关闭了结果页 */
        void onClosed();

        /** 结果广告结束 (关闭, 或没有广告) */
        void onFinished();

        /**
         * TaskResultAdLoader calls this from onAdShowed, once the result ad is on screen.
         */
        void onShown();
    }
}
