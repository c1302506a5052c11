package unnamed

/**
 * 周期任务: delay 毫秒后开始, 每 period 毫秒执行一次; tag 仅作标识; runOnMainThread 时在主线程执行
 */
class RepeatTimer(delay: Long, period: Long, task: () -> Unit, tag: Any? = null, runOnMainThread: Boolean) {
    /**
     * Each RepeatTimer owns one IntervalTimer, created here.
     */
    private val timer = IntervalTimer(delay, period, task, runOnMainThread)

    fun start() = timer.start()

    fun stop() = timer.cancel()
}
