package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Stand-in for the rommatch library's permission check (not served; it reads each ROM's settings): only what
 * Android itself reports can be told, the float window (type 1) and notifications (type 2). State 3 means
 * granted, 0 unknown or not granted.
 */
public class PermissionChecker {
    public static final int STATE_GRANTED = 3;

    public static int checkState(Context context, int type, int mode) {
        boolean granted;
        if (type == 1) {
            granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        } else if (type == 2) {
            granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            granted = false;
        }
        return granted ? STATE_GRANTED : 0;
    }
}
