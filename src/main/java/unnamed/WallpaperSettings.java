/*
 * Opens the system live wallpaper chooser for a result, and tells whether the live wallpaper now
 * set comes from this app's package; isEnabled gives the same answer.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

/**
 * 动态壁纸 (清理引擎) 的设置
 */
public class WallpaperSettings {
    /**
     * 打开设置页的来源, 用于统计
     */
    public static String launchSource;

    /**
     * 打开系统的动态壁纸选择页, 结果回到 requestCode
     */
    public static void startSetting(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), requestCode);
    }

    /**
     * 当前动态壁纸是本应用的
     */
    public static boolean isWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo yields null when no live wallpaper is set, which counts as not set.
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    public static boolean isEnabled(Context context) {
        return isWallpaperSet(context);
    }
}
