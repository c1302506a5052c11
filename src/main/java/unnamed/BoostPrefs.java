/*
 * Saves the floating-ball boost count and time in AppPrefs' preferences under the float_boost
 * keys, written with apply().
 */
package unnamed;

/**
 * 悬浮球加速的记录
 */
public class BoostPrefs {

    public static void saveBoostCount(int count) {
        AppPrefs.prefs().edit().putInt("float_boost_count", count).apply();
    }

    public static void saveBoostTime(long time) {
        AppPrefs.prefs().edit().putLong("float_boost_time", time).apply();
    }
}
