package unnamed;

/**
 * 服务端下发的 A/B 策略
 */
public class AbTestConfig {

    public static void setNoviceProcessAb(boolean noviceProcessAb) {
        AppPrefs.prefs().edit().putBoolean("novice_process_ab", noviceProcessAb).apply();
    }
}
