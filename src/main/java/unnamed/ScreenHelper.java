/*
 * Checks whether the app may draw overlays; before Android M no runtime check exists, so the
 * answer is true.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class ScreenHelper {

    /**
     * 能否在其它应用上层显示悬浮窗
     */
    public static boolean isAvailable(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
