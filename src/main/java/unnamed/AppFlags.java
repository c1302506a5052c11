/*
 * Startup switches kept in AppPrefs' preferences with fixed defaults: logout check off, wallpaper
 * guide on, wallpaper effect unset. setNatureChannel forwards to ChannelPrefs, which writes the
 * key that AppPrefs.isNatureUser reads.
 */
package unnamed;

/**
 * 启动流程的开关
 */
public class AppFlags {

    public static void setNatureChannel(boolean natureChannel) {
        ChannelPrefs.saveNatureChannel(natureChannel);
    }

    /**
     * 启动时检查用户是否已注销
     */
    public static boolean isLogoutCheckEnabled() {
        return AppPrefs.prefs().getBoolean("logout_check_enabled", false);
    }

    /**
     * 启动时引导设置壁纸
     */
    public static boolean isWallpaperGuideEnabled() {
        return AppPrefs.prefs().getBoolean("wallpaper_guide_enabled", true);
    }

    public static boolean isWallpaperEffectSet() {
        return AppPrefs.prefs().getBoolean("wallpaper_effect_set", false);
    }

    public static void setWallpaperEffectSet(boolean set) {
        AppPrefs.prefs().edit().putBoolean("wallpaper_effect_set", set).apply();
    }
}
