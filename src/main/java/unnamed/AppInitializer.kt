package unnamed

/**
 * 记录启动 (冷启动和热启动) 的开始, 用于统计启动耗时
 */
object AppInitializer {
    private const val LAUNCH = "启动"

    /**
     * Each call begins a new timing under the same launch label.
     */
    fun markLaunchStart() {
        TimingLog.begin(LAUNCH)
    }
}
