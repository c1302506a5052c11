/*
 * Starts the SDK config fetch once per process; the synchronized flag makes every later call to
 * start return at once.
 */
package unnamed;

/**
 * 启动后的定时任务, 只启动一次
 */
public class ScheduleManager {
    private static final ScheduleManager INSTANCE = new ScheduleManager();
    private boolean started;

    public static ScheduleManager getInstance() {
        return INSTANCE;
    }

    /**
     * 拉取 SDK 配置
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        // The flag is set before the fetch, so a later call to start does not repeat the fetch
        // even if it fails.
        started = true;
        ConfigManager.getInstance(AppHolder.getInstance().getContext()).fetchConfig(null);
    }
}
