package unnamed;

import android.content.Context;

/**
 * Stand-in for the OPPO push SDK's set-up (a push service, not served): there is no push server to connect to.
 */
public class SecondaryPushManager {
    private static final SecondaryPushManager INSTANCE = new SecondaryPushManager();

    public static SecondaryPushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
