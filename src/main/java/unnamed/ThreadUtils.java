/*
 * Static helpers that run, delay or cancel Runnables on the main thread or on one shared
 * background HandlerThread. Both handlers are created on first use, and the worker thread is
 * started at that moment. This class never quits the worker thread, so worker tasks run one at a
 * time in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 处理任务到主线程与工作线程
 */
public class ThreadUtils {
    private static Handler mainHandler;
    private static HandlerThread workerThread;
    private static Handler workerHandler;

    /**
     * 运行任务到主线程
     */
    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, true);
    }

    /**
     * 运行任务到主线程
     */
    public static void runOnMainThread(Runnable runnable, boolean isPost) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        // The task runs inline and synchronously only when isPost is false and the caller is
        // already on the main thread; otherwise it is queued. The one-argument overload passes
        // true, so it always queues, even from the main thread.
        if (Looper.myLooper() == Looper.getMainLooper() &&!isPost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 延迟任务到主线程
     */
    public static void postMainThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 取消任务到主线程
     */
    public static void cancelMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        initMainHandler();
        // Removes only pending posts of this exact Runnable; a task that is already running is not
        // stopped.
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Synchronized so that two threads racing on first use build a single handler.
     */
    private synchronized static void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 运行任务到工作线程
     */
    public static void runOnWorkerThread(Runnable runnable) {
        runOnWorkerThread(runnable, true);
    }

    /**
     * 运行任务到工作线程
     */
    public static void runOnWorkerThread(Runnable runnable, boolean isPost) {
        if (runnable == null) {
            return;
        }
        initWorkerThread();
        // The task runs inline only when the caller is already on the worker looper and isPost is
        // false.
        if (Looper.myLooper() == workerThread.getLooper() &&!isPost) {
            runnable.run();
        } else {
            workerHandler.post(runnable);
        }
    }

    /**
     * 延迟任务到工作线程
     */
    public static void postWorkerThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        initWorkerThread();
        workerHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 取消任务到工作线程
     */
    synchronized public static void cancelWorkerThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        initWorkerThread();
        workerHandler.removeCallbacks(runnable);
    }

    synchronized private static void initWorkerThread() {
        if (workerHandler == null) {
            workerThread = new HandlerThread("com.obraren.xmaili.base.thread.ThreadUtils");
            // The thread must be started before getLooper, which blocks until its looper is ready.
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
    }
}
