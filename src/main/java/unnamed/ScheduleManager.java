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

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
    }
}
