/*
 * Runs a scan of running apps and publishes the result list through a LiveData. loadApps installs
 * an UpdateHandler on BoostManager, resets the list and starts the scan. The handler then writes
 * each ArrayList result into that same LiveData.
 */
package com.lorvaria.cleaner.boost.model

import android.app.Application
import android.os.Handler
import android.os.Message
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvaria.cleaner.application.CleanerApplication
import com.lorvaria.cleaner.boost.data.BoostAppInfo
import unnamed.BoostManager

class QuickenModel(application: Application) : AndroidViewModel(application) {

    private val boostManager = BoostManager.getInstance(CleanerApplication.getCurrentInstance())

    fun loadApps(): LiveData<List<BoostAppInfo>> {
        boostManager.setHandler(UpdateHandler())
        // Each scan starts from an empty result, so a new observer does not get the previous list.
        appInfoLiveData.value = emptyList()
        boostManager.scanRunningApps()
        return appInfoLiveData
    }

    /**
     * Handler() binds to the looper of the thread that creates it, so loadApps needs a looper
     * thread such as the main thread, where setting the LiveData value is allowed.
     */
    class UpdateHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg == null) {
                return
            }
            // 30102：携带应用列表的消息
            if (msg.what == BoostManager.MSG_SCAN_RESULT) {
                if (msg.obj != null && msg.obj is ArrayList<*>) {
                    appInfoLiveData.value = msg.obj as ArrayList<BoostAppInfo>
                }
            }

        }
    }

    companion object {

        /**
         * Held in the companion so the nested UpdateHandler can reach it, which means every
         * QuickenModel returns the same LiveData.
         */
        private val appInfoLiveData = MutableLiveData<List<BoostAppInfo>>()
    }
}
