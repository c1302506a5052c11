/*
 * Reports how much of the device's memory is in use, reading it through ActivityManager from the
 * context that AppHolder supplies; one eagerly built instance serves every caller.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 手机内存的使用率
 */
public class MemoryMonitor {
    private static final MemoryMonitor INSTANCE = new MemoryMonitor();

    public static MemoryMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * 已用内存占总内存的比例, 0..1
     */
    public float getUsedRatio() {
        ActivityManager am = (ActivityManager) AppHolder.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // For example, totalMem 4000 and availMem 1000 give 1 - 0.25 = 0.75; a total that is not
        // positive returns 0 instead of being divided by.
        return info.totalMem <= 0 ? 0f : 1f - (float) info.availMem / info.totalMem;
    }
}
