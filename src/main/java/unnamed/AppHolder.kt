/*
 * Holds one lazily created shared instance whose Application must be set before getContext is
 * called.
 */
package unnamed

import android.app.Application
import android.content.Context

class AppHolder {
    lateinit var application: Application

    fun getContext(): Context = application

    companion object {
        private val lazyInstance= lazy {
            AppHolder()
        }
        @JvmStatic
        fun getInstance(): AppHolder {
            return lazyInstance.value
        }
    }
}
