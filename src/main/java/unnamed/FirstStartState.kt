/*
 * A missing key reads as true, so the pending state holds until clearFirstStart writes false.
 */
package unnamed

/**
 * 首次启动的清理是否还没做过
 */
object FirstStartState {
    private const val KEY = "first_start_clean_pending"

    @JvmStatic
    fun isFirstStart(): Boolean = AppPrefs.prefs().getBoolean(KEY, true)

    @JvmStatic
    fun clearFirstStart() {
        AppPrefs.prefs().edit().putBoolean(KEY, false).apply()
    }
}
