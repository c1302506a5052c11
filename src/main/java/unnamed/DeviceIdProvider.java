/*
 * Exposes the device id from IdUtils and the channel from AppConst.CHANEL, whatever application is
 * passed.
 */
package unnamed;

import android.app.Application;

public class DeviceIdProvider {

    public static String getId(Application application) {
        return IdUtils.getDeviceId(application);
    }

    public static String getChannel(Application application) {
        return AppConst.CHANEL;
    }
}
