/*
 * Process-wide synchronized cache from package name to a rendered icon bitmap; entries, null ones
 * included, are never removed.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用图标的 Bitmap 缓存; 找不到该应用时为 null
 */
public class AppIconCache {
    private static final AppIconCache INSTANCE = new AppIconCache();
    private final Map<String, Bitmap> icons = new HashMap<>();

    public static AppIconCache getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap getIcon(String packageName) {
        // containsKey tells a cached null, a package not found before, from a name never asked, so
        // an unknown package reaches PackageManager only once.
        if (icons.containsKey(packageName)) {
            return icons.get(packageName);
        }
        Bitmap bitmap = null;
        try {
            Drawable drawable = AppHolder.getInstance().getContext().getPackageManager().getApplicationIcon(packageName);
            // Drawables without a natural size report -1; clamping to 1 gives, for example, a 1x1
            // bitmap instead of a createBitmap failure on a non-positive size.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        } catch (PackageManager.NameNotFoundException e) {
            // 不是安装的应用
        }
        icons.put(packageName, bitmap);
        return bitmap;
    }
}
