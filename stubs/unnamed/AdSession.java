package unnamed;

import com.blankj.utilcode.util.LogUtils;

/**
 * Stand-in for the lock-screen ad session (an ad service): no ad fills, an unlock is only logged.
 */
public class AdSession {
    public void notifyUnlocked() {
        LogUtils.d("AdSession", "unlocked");
    }
}
