/*
 * Counts launches in AppPrefs under launch_count: each recordLaunch reads the stored count, which
 * is 0 if absent, and writes it plus one.
 */
package unnamed;

import android.content.Context;

/**
 * 启动次数
 */
public class LaunchRecorder {
    private static final LaunchRecorder INSTANCE = new LaunchRecorder();

    public static LaunchRecorder getInstance(Context context) {
        return INSTANCE;
    }

    public void recordLaunch() {
        AppPrefs.prefs().edit().putInt("launch_count", getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        return AppPrefs.prefs().getInt("launch_count", 0);
    }
}
