/*
 * Persists one on/off flag in a private SharedPreferences file through a thin typed wrapper. Each
 * read of prefs builds a fresh PrefsStore through FACTORY, which opens the file from AppHolder's
 * application. That application must therefore be assigned before any getter or setter runs, or
 * the lateinit access throws. Writes use apply, so they change the in-memory copy at once and
 * reach disk in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object CityConfig {
    private const val CITY_CONFIG_PREFS = "preference_city_config"
    private const val SUO_PING_KEY = "kfasdk_weatherSuoPingOpenOrNot"
    @JvmStatic
    fun init() {

    }


    private val prefs: PrefsStore
        get() = PrefsStore.FACTORY.create(CITY_CONFIG_PREFS)


    @JvmStatic
    fun isSuoPingOpen(): Boolean {
        // Returns true until setSuoPingOpen has stored a value.
        return prefs.getBoolean(SUO_PING_KEY, true)
    }


    @JvmStatic
    fun setSuoPingOpen(isOpen: Boolean) {
        prefs.putBoolean(SUO_PING_KEY, isOpen)
    }


    class PrefsStore(name: String) {
        private val preferences: SharedPreferences

        class PrefsFactory {
            fun create(name: String): PrefsStore {
                return PrefsStore(name)
            }
        }

        companion object {
            val FACTORY = PrefsFactory()
        }

        init {
            // MODE_PRIVATE keeps the file readable only by this app.
            preferences = AppHolder.getInstance().application.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        fun putLong(key: String?, value: Long) {
            preferences.edit().putLong(key, value).apply()
        }

        fun putInt(key: String?, value: Int) {
            preferences.edit().putInt(key, value).apply()
        }

        fun putBoolean(key: String?, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }

        fun putFloat(key: String?, value: Float) {
            preferences.edit().putFloat(key, value).apply()
        }

        fun putString(key: String?, value: String?) {
            preferences.edit().putString(key, value).apply()
        }

        fun getBoolean(key: String?, def: Boolean): Boolean {
            return preferences.getBoolean(key, def)
        }

        fun getInt(key: String?, def: Int): Int {
            return preferences.getInt(key, def)
        }

        fun getLong(key: String?, def: Long): Long {
            return preferences.getLong(key, def)
        }

        fun getFloat(key: String?, def: Float): Float {
            return preferences.getFloat(key, def)
        }

        /**
         * Each getter returns def when the key is absent; a key stored with another type makes it
         * throw ClassCastException.
         */
        fun getString(key: String?, def: String?): String? {
            return preferences.getString(key, def)
        }
    }
}
