package unnamed

import android.app.Application

class AppHolder {
    /**
     * Must be set before any PrefsStore is created.
     */
    lateinit var application: Application

    companion object {
        /**
         * Default lazy is synchronized, so all threads share one instance.
         */
        private val lazyInstance= lazy {
            AppHolder()
        }
        @JvmStatic
        fun getInstance(): AppHolder {
            return lazyInstance.value
        }
    }
}
