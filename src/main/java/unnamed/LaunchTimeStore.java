/*
 * Reads and writes one long in the private launch_time preferences file through AppHolder's
 * application. setFirstLaunchTime overwrites any stored value, so callers keep the first-launch
 * meaning only by writing when getFirstLaunchTime returns 0.
 */
package unnamed;

import android.content.Context;

/**
 * 首次启动时间, 0 表示还没有记录
 */
public class LaunchTimeStore {
    private static final String PREFS = "launch_time";
    private static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";

    public static long getFirstLaunchTime() {
        return AppHolder.getInstance().application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getLong(KEY_FIRST_LAUNCH_TIME, 0L);
    }

    public static void setFirstLaunchTime(long time) {
        AppHolder.getInstance().application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putLong(KEY_FIRST_LAUNCH_TIME, time).apply();
    }
}
