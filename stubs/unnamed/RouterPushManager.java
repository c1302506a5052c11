package unnamed;

import android.content.Context;

/**
 * Stand-in for the vivo push SDK's set-up (a push service, not served): there is no push server to connect to.
 */
public class RouterPushManager {
    private static final RouterPushManager INSTANCE = new RouterPushManager();

    public static RouterPushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
