/*
 * Reads the system ANDROID_ID setting through the given application's content resolver.
 */
package unnamed;

import android.app.Application;
import android.provider.Settings;

public class IdUtils {

    /**
     * 设备 id (ANDROID_ID)
     */
    public static String getDeviceId(Application application) {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
