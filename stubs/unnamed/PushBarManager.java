package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for Huawei's HMS agent (a push service, not served): it would connect the HMS push client to the
 * foreground activity; there is no HMS here.
 */
public class PushBarManager {
    private static final PushBarManager INSTANCE = new PushBarManager();

    public static PushBarManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public void attach(Activity activity) {
    }
}
