/*
 * Reads and writes A/B flags in the preferences from AppPrefs.prefs(); the dismissed risk tip
 * defaults to false, and the novice-process flag is saved with apply().
 */
package unnamed;

/**
 * 服务端下发的 A/B 策略
 */
public class AbTestConfig {

    /**
     * 用户关掉了“风险待修复”的提示
     */
    public static boolean isRiskTipDismissed() {
        return AppPrefs.prefs().getBoolean("risk_tip_dismissed", false);
    }

    public static void setNoviceProcessAb(boolean noviceProcessAb) {
        AppPrefs.prefs().edit().putBoolean("novice_process_ab", noviceProcessAb).apply();
    }
}
