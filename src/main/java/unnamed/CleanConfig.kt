/*
 * Persists flags, timestamps, tip strings and counters in one private SharedPreferences file,
 * exposed as properties of a singleton object. Every getter and setter goes through the prefs
 * property, which builds a fresh ConfigPrefs wrapper on each access, so the object caches nothing
 * itself and each read comes from the preference store. Setters write with apply, so later reads
 * in the same process see the new value at once while the disk write runs in the background. A key
 * that was never written falls back to the default given in its getter, which is mostly zero,
 * false or an empty string.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object there is one shared instance, created on first access; the accessors here
 * have no backing fields, so the object holds no values of its own, only key constants and
 * accessors.
 */
object CleanConfig {

    /**
     * 一键跳转
     * key
     */


    var oneShotTimeMills: Long
        set(value) {
            // Each Long property below follows the same pattern: the setter stores one key with
            // apply, and the getter returns 0 until something has been stored under that key.
            prefs.putLong(oneShotTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(oneShotTimeMillsKey, 0)
        }

    var phoneSpeedTimeMills: Long
        set(value) {
            prefs.putLong(phoneSpeedTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(phoneSpeedTimeMillsKey, 0)
        }
    var powerSaveTimeMills: Long
        set(value) {
            prefs.putLong(powerSaveTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(powerSaveTimeMillsKey, 0)
        }
    var wifiTimeMills: Long
        set(value) {
            prefs.putLong(wifiTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(wifiTimeMillsKey, 0)
        }
    var virusScanTimeMills: Long
        set(value) {
            prefs.putLong(virusScanTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(virusScanTimeMillsKey, 0)
        }
    var weChatTimeMills: Long
        set(value) {
            prefs.putLong(weChatTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(weChatTimeMillsKey, 0)
        }
    var junkCleanTimeMills: Long
        set(value) {
            prefs.putLong(junkCleanTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(junkCleanTimeMillsKey, 0)
        }
    var phoneTemperateTimeMills: Long
        set(value) {
            prefs.putLong(phoneTemperateTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(phoneTemperateTimeMillsKey, 0)
        }

    var oneShotData: String
        set(value) {
            prefs.putString(oneShotDataKey, value)
        }
        get() {
            // getString hands back a nullable String, so the elvis keeps this property non-null;
            // because the default is already empty, an unset key also yields an empty string.
            return prefs.getString(oneShotDataKey, "") ?: ""
        }


    /**
     * These const vals can sit below the properties that use them because their values are inlined
     * at compile time; changing any key string leaves the value saved under the old name unread.
     */
    private const val junkCleanSizeKey = "kfcps_junkCleansizemasmo"
    private const val junkCleanUseKey = "kfcps_junkCleanUse"
    private const val cleanPhoneTemperateUseKey = "kfcps_cleanPhoneTemperateUse"
    private const val firstNewGuideUseKey = "kfcps_KEY_FIRST_NEW_GUIDE_USE"
    private const val notifyZxNumsKey = "KEY_NwqeOTIFY_ZX_NUMS"
    private const val notifyZxNumsShowLastTimeKey = "KEY_NOTI2FY_ZX_NUMS_SHOW_LAST_TIME"
    private const val notifyZxNewUserSaveTimeKey = "KEY_NOTIFY_ZX_NEW_USER_SAVE_TIME"
    private const val notifyZxLoopTimeKey = "KEY_NOTIFY_ZX_LOOP_TIME"
    private const val cleanAnimalAbKey = "KEY_CLEAN_ANIMAL_AB"
    private const val lockScreenAbKey = "KEY_LOCK_SCREEN_AB"
    private const val stormBoostLastTimeMillsKey = "KEY_STORM_BOOST_LAST_TIME_MILLS"

    /**
     * Name of the single preference file behind every property; changing it makes every property
     * read its default again.
     */
    private const val cleanConfigPrefsName = "preference_clean_config"

    /**
     * This is a custom getter with no backing field, so each property access constructs a new
     * ConfigPrefs and calls getSharedPreferences again; Context returns the same SharedPreferences
     * instance for the same name, so all writes still land in one store.
     */
    private val prefs: ConfigPrefs
        get() = ConfigPrefs.create(cleanConfigPrefsName)

    private const val oneShotTimeMillsKey = "kfcos_cleanOneShotTimeMills"
    private const val phoneSpeedTimeMillsKey = "kfcps_cleanPhoneSpeedTimeMills"
    private const val powerSaveTimeMillsKey = "kfcps_cleanPowerSaveTimeMills"
    private const val wifiTimeMillsKey = "kfcps_cleanWIFITimeMills"
    private const val virusScanTimeMillsKey = "kfcps_cleanVirusScanTimeMills"
    private const val weChatTimeMillsKey = "kfcps_cleanWeChatTimeMills"
    private const val junkCleanTimeMillsKey = "kfcps_junkCleanTimeMillasdbfghs"
    private const val phoneTemperateTimeMillsKey = "kfcps_cleanPhoneTemperateTimeMillasdbfghs"
    private const val oneShotDataKey = "kfcos_ajsndjqwjmqwedsf"


    /**
     * Tip keys differ in naming style, but each is a separate key in the same file and none of
     * them share a value.
     */
    private const val phoneSpeedTipKey = "kfcps_cleanPhoneSpeedTip"
    private const val junkCleanTipKey = "kfcps_junkCleanTip"
    private const val powerSaveTipKey = "kfcps_cleanPowerSaveTip"
    private const val powerSaveTipTextKey = "kfcps_cleanPowerSaveTipText"
    private const val wifiTipKey = "kfcps_cleanWIFITip"
    private const val virusScanTipKey = "kfcps_cleanVirusScanTip"
    private const val weChatScanTipKey = "KEY_FIRST_WE_CHAT_SCAN_TIP"
    private const val phoneTemperateScanTipKey = "KEY_FIRST_PHONE_TEMPERATE_SCAN_TIP"
    /**
     * All tip strings default to an empty string when unset and are never null.
     */
    var phoneSpeedTip: String
        set(value) {
            prefs.putString(phoneSpeedTipKey, value)
        }
        get() {
            return prefs.getString(phoneSpeedTipKey, "") ?: ""
        }
    var junkCleanTip: String
        set(value) {
            prefs.putString(junkCleanTipKey, value)
        }
        get() {
            return prefs.getString(junkCleanTipKey, "") ?: ""
        }
    var powerSaveTip: String
        set(value) {
            prefs.putString(powerSaveTipKey, value)
        }
        get() {
            return prefs.getString(powerSaveTipKey, "") ?: ""
        }
    var powerSaveTipText: String
        set(value) {
            prefs.putString(powerSaveTipTextKey, value)
        }
        get() {
            return prefs.getString(powerSaveTipTextKey, "") ?: ""
        }
    var wifiTip: String
        set(value) {
            prefs.putString(wifiTipKey, value)
        }
        get() {
            return prefs.getString(wifiTipKey, "") ?: ""
        }
    var virusScanTip: String
        set(value) {
            prefs.putString(virusScanTipKey, value)
        }
        get() {
            return prefs.getString(virusScanTipKey, "") ?: ""
        }
    var weChatScanTip: String
        set(value) {
            prefs.putString(weChatScanTipKey, value)
        }
        get() {
            return prefs.getString(weChatScanTipKey, "") ?: ""
        }

    var phoneTemperateScanTip: String
        set(value) {
            prefs.putString(phoneTemperateScanTipKey, value)
        }
        get() {
            return prefs.getString(phoneTemperateScanTipKey, "") ?: ""
        }

    /**
     * 清理通用
     * key
     */
    private const val firstCleanTimeUseKey = "KEY_FIRST_CLEAN_TIME_USE"
    /**
     * Defaults to false, so a fresh install reads as not yet used.
     */
    var firstCleanTimeUse: Boolean
        set(value) {
            prefs.putBoolean(firstCleanTimeUseKey, value)
        }
        get() {
            return prefs.getBoolean(firstCleanTimeUseKey, false)
        }

    /**
     * 一键跳转
     * key
     */
    private const val phoneSpeedUseKey = "kfcps_cleanPhoneSpeedUse"
    private const val powerSaveUseKey = "kfcps_cleanPowerSaveUse"
    private const val wifiUseKey = "kfcps_cleanWIFIUse"
    private const val virusScanUseKey = "kfcps_cleanVirusScanUse"
    private const val weChatUseKey = "kfcps_cleanWeChatUse"
    private const val weChatSizeKey = "kfcps_cleanWeChatsizemasmo"
    /**
     * The used flags all default to false; each maps to exactly one key, and PgRecycleItemBean
     * selects among them by type code.
     */
    var phoneSpeedUse: Boolean
        set(value) {
            prefs.putBoolean(phoneSpeedUseKey, value)
        }
        get() {
            return prefs.getBoolean(phoneSpeedUseKey, false)
        }
    var powerSaveUse: Boolean
        set(value) {
            prefs.putBoolean(powerSaveUseKey, value)
        }
        get() {
            return prefs.getBoolean(powerSaveUseKey, false)
        }
    var wifiUse: Boolean
        set(value) {
            prefs.putBoolean(wifiUseKey, value)
        }
        get() {
            return prefs.getBoolean(wifiUseKey, false)
        }
    var virusScanUse: Boolean
        set(value) {
            prefs.putBoolean(virusScanUseKey, value)
        }
        get() {
            return prefs.getBoolean(virusScanUseKey, false)
        }
    var weChatUse: Boolean
        set(value) {
            prefs.putBoolean(weChatUseKey, value)
        }
        get() {
            return prefs.getBoolean(weChatUseKey, false)
        }
    /**
     * Stored as an Int with a default of 0, unlike the Long timestamps above.
     */
    var weChatSize: Int
        set(value) {
            prefs.putInt(weChatSizeKey, value)
        }
        get() {
            return prefs.getInt(weChatSizeKey, 0)
        }
    /**
     * Unlike the other string properties, this one is nullable and has no elvis, so a null passes
     * through; storing null removes the key, after which the getter returns the empty default.
     */
    var junkCleanSize: String?
        set(value) {
            prefs.putString(junkCleanSizeKey, value)
        }
        get() {
            return prefs.getString(junkCleanSizeKey, "")
        }

    var junkCleanUse: Boolean
        set(value) {
            prefs.putBoolean(junkCleanUseKey, value)
        }
        get() {
            return prefs.getBoolean(junkCleanUseKey, false)
        }

    /**
     * The key constant for this flag carries a different name from the property, but it is still
     * read and written only here.
     */
    var phoneTemperateUse: Boolean
        set(value) {
            prefs.putBoolean(cleanPhoneTemperateUseKey, value)
        }
        get() {
            return prefs.getBoolean(cleanPhoneTemperateUseKey, false)
        }

    // The home tips read and write the used flags under these names.
    @set:JvmName("setIsPhoneSpeedUse") var isPhoneSpeedUse: Boolean by this::phoneSpeedUse
    /**
     * For a property named isX, Kotlin names the setter setX, which would be the same JVM
     * signature as the setter of the property it delegates to, so each JvmName renames it to
     * setIsX; the delegate forwards every read and write to the original property and its key, so
     * no extra key is stored.
     */
    @set:JvmName("setIsPowerSaveUse") var isPowerSaveUse: Boolean by this::powerSaveUse
    @set:JvmName("setIsWifiUse") var isWifiUse: Boolean by this::wifiUse
    @set:JvmName("setIsVirusScanUse") var isVirusScanUse: Boolean by this::virusScanUse
    @set:JvmName("setIsWeChatUse") var isWeChatUse: Boolean by this::weChatUse
    @set:JvmName("setIsJunkCleanUse") var isJunkCleanUse: Boolean by this::junkCleanUse
    @set:JvmName("setIsPhoneTemperateUse") var isPhoneTemperateUse: Boolean by this::phoneTemperateUse

    /**
     * Defaults to false until the first write.
     */
    var firstNewGuideUse: Boolean
        set(value) {
            prefs.putBoolean(firstNewGuideUseKey, value)
        }
        get() {
            return prefs.getBoolean(firstNewGuideUseKey, false)
        }

    /**
     * Plain Int counter with a default of 0; nothing here increments it, so callers read, change
     * and write it back themselves.
     */
    var notifyZxNums: Int
        set(value) {
            prefs.putInt(notifyZxNumsKey, value)
        }
        get() {
            return prefs.getInt(notifyZxNumsKey, 0)
        }

    var notifyZxNumsShowLastTime: Long
        set(value) {
            prefs.putLong(notifyZxNumsShowLastTimeKey, value)
        }
        get() {
            return prefs.getLong(notifyZxNumsShowLastTimeKey, 0)
        }

    var notifyZxNewUserSaveTime: Long
        set(value) {
            prefs.putLong(notifyZxNewUserSaveTimeKey, value)
        }
        get() {
            // The default 1000 * 60 * 60 is 3,600,000 ms, one hour; it is computed in Int and
            // widened to Long, which works at this size, but an Int product above 2,147,483,647
            // (about 24.8 days in ms) would wrap before widening.
            return prefs.getLong(notifyZxNewUserSaveTimeKey, 1000 * 60 * 60)
        }

    var notifyZxLoopTime: Long
        set(value) {
            prefs.putLong(notifyZxLoopTimeKey, value)
        }
        get() {
            // The default 1000 * 60 * 60 * 2 is 7,200,000 ms, two hours, still within Int range.
            return prefs.getLong(notifyZxLoopTimeKey, 1000 * 60 * 60 * 2)
        }

    /**
     * JvmStatic lets Java callers use CleanConfig.isCleanAnimalAb() without INSTANCE.
     */
    @JvmStatic
    var isCleanAnimalAb: Boolean
        set(value) {
            prefs.putBoolean(cleanAnimalAbKey, value)
        }
        get() {
            // Defaults to true, unlike every other flag here, so an unset key reads as enabled.
            return prefs.getBoolean(cleanAnimalAbKey, true)
        }

    /**
     * Same JvmStatic pattern as the flag above, but an unset key reads as false.
     */
    @JvmStatic
    var isLockScreenAb: Boolean
        set(value) {
            prefs.putBoolean(lockScreenAbKey, value)
        }
        get() {
            return prefs.getBoolean(lockScreenAbKey, false)
        }

    var stormBoostLastTimeMills: Long
        set(value) {
            prefs.putLong(stormBoostLastTimeMillsKey, value)
        }
        get() {
            return prefs.getLong(stormBoostLastTimeMillsKey, 0)
        }

    /**
     * Wrapper that opens the named file in MODE_PRIVATE. Each put is its own single-key edit
     * followed by apply, so setting several properties in a row issues several separate applies
     * rather than one batch.
     */
    private class ConfigPrefs(name: String) {

        private val prefs: SharedPreferences

        init {
            // Runs on every prefs access and needs AppHolder to already hold an application; if a
            // CleanConfig property is read before that, this line fails.
            prefs = AppHolder.getInstance().application.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        fun putString(key: String?, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        fun putInt(key: String?, value: Int) {
            prefs.edit().putInt(key, value).apply()
        }

        fun putBoolean(key: String?, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }

        fun putFloat(key: String?, value: Float) {
            prefs.edit().putFloat(key, value).apply()
        }

        fun putLong(key: String?, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }

        /**
         * Each getter forwards directly to SharedPreferences, returning defValue when the key is
         * absent.
         */
        fun getBoolean(key: String?, defValue: Boolean): Boolean {
            return prefs.getBoolean(key, defValue)
        }

        fun getInt(key: String?, defValue: Int): Int {
            return prefs.getInt(key, defValue)
        }

        fun getLong(key: String?, defValue: Long): Long {
            return prefs.getLong(key, defValue)
        }

        fun getFloat(key: String?, defValue: Float): Float {
            return prefs.getFloat(key, defValue)
        }

        fun getString(key: String?, defValue: String?): String? {
            return prefs.getString(key, defValue)
        }

        companion object {

            /**
             * Returns a new wrapper on each call; nothing is cached at this level.
             */
            fun create(name: String): ConfigPrefs {
                return ConfigPrefs(name)
            }
        }
    }
}
