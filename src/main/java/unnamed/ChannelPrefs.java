/*
 * Channel attribution kept in AppPrefs' preferences. init stores the application in AppHolder, the
 * holder AppPrefs.prefs() reads it from, so it has to run before any preference access.
 */
package unnamed;

import android.app.Application;

/**
 * 渠道归因: 是否自然渠道, 激活渠道
 */
public class ChannelPrefs {

    public static void init(Application application) {
        AppHolder.getInstance().setApplication(application);
    }

    public static void saveNatureChannel(boolean natureChannel) {
        AppPrefs.prefs().edit().putBoolean(AppPrefs.KEY_NATURE_CHANNEL, natureChannel).apply();
    }

    public static void saveActivityChannel(String channel) {
        AppPrefs.prefs().edit().putString("activity_channel", channel).apply();
    }

    public static String getActivityChannel() {
        return AppPrefs.prefs().getString("activity_channel", "");
    }
}
