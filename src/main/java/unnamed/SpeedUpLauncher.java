/*
 * Starts SpeedTestActivity from the given context with an explicit intent, adding no flags or
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obraren.wifi_safe.activity.SpeedTestActivity;

public class SpeedUpLauncher {
    /**
     * 启动一键加速
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpeedTestActivity.class);
        context.startActivity(intent);
    }
}
