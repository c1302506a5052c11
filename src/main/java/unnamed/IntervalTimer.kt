/*
 * Wraps java.util.Timer on a daemon thread. start() cancels any earlier timer first, so calling it
 * twice leaves one schedule running, and cancel() may be called even before start().
 */
package unnamed

import java.util.Timer
import java.util.TimerTask

/**
 * 周期任务: initialDelay 毫秒后开始, 每 period 毫秒执行一次; runOnMainThread 时在主线程执行
 */
class IntervalTimer(
    private val initialDelay: Long,
    private val period: Long,
    private val task: () -> Unit,
    private val runOnMainThread: Boolean
) {
    private var timer: Timer? = null

    fun start() {
        cancel()
        timer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // When not posted to the main thread, task runs on the Timer's own background
                    // thread.
                    if (runOnMainThread) ThreadUtils.runOnMainThread { task() } else task()
                }
            }, initialDelay, period)
        }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
