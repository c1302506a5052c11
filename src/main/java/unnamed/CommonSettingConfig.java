/*
 * Singleton over settings and counters in AppPrefs' preferences: the splash-ad timeout defaults to
 * 5 seconds, the channel comes from AppConst.CHANEL, and the boost, first-clean and
 * wallpaper-guide markers are written with apply().
 */
package unnamed;

/**
 * 通用设置
 */
public class CommonSettingConfig {
    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 开屏广告最长等待时间, 秒
     */
    public int getLoadTimeoutSeconds() {
        return AppPrefs.prefs().getInt("load_timeout_seconds", 5);
    }

    public String getChannel() {
        return AppConst.CHANEL;
    }

    /**
     * 内存使用百分比
     */
    public int getPercent() {
        // The used ratio is scaled and truncated, e.g. 0.736 gives 73.
        return (int) (MemoryMonitor.getInstance().getUsedRatio() * 100);
    }

    /**
     * 点击了加速
     */
    public void markBoosted() {
        AppPrefs.prefs().edit().putLong("boost_click_time", System.currentTimeMillis()).apply();
    }

    /**
     * 完成了一次加速
     */
    public void recordBoost() {
        // Reads the stored count, 0 when absent, and writes it back plus one, so the first
        // completed boost stores 1.
        AppPrefs.prefs().edit().putInt("boost_count", AppPrefs.prefs().getInt("boost_count", 0) + 1).apply();
    }

    public void setFirstCleanStarted(boolean started) {
        AppPrefs.prefs().edit().putBoolean("first_clean_started", started).apply();
    }

    public void markGuideShown() {
        AppPrefs.prefs().edit().putBoolean("wallpaper_guide_shown", true).apply();
    }

    public void saveGuideTime() {
        AppPrefs.prefs().edit().putLong("wallpaper_guide_time", System.currentTimeMillis()).apply();
    }
}
