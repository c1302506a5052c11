/*
 * Fetches three A/B flags from NetworkClient inside viewModelScope and stores each in a global
 * config: the first in AbTestConfig, the other two in CleanConfig. Each success callback reads
 * data.result as a boolean, which is false when the key is missing. A null response or a missing
 * data object leaves the flag unchanged, and the failure callbacks do nothing.
 */
package com.lorvaria.cleaner.main.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AbTestConfig
import unnamed.CleanConfig
import unnamed.NetworkClient

/**
 * 拉取 A/B 配置的轻量 VM。
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    fun getNoviceProcessAbTest() {
        viewModelScope.launch {
            NetworkClient.getInstance().requestAbTestOne({ jsonObject ->
                if (jsonObject != null) {
                    jsonObject.optJSONObject("data")?.let { data ->
                        AbTestConfig.setNoviceProcessAb(data.optBoolean("result"))
                    }
                }
            }, { })
            NetworkClient.getInstance().requestAbTestTwo({ jsonObject ->
                if (jsonObject != null) {
                    jsonObject.optJSONObject("data")?.let { data ->
                        CleanConfig.isCleanAnimalAb = data.optBoolean("result")
                    }
                }
            }, { })
            NetworkClient.getInstance().requestAbTestThree({ jsonObject ->
                if (jsonObject != null) {
                    jsonObject.optJSONObject("data")?.let { data ->
                        CleanConfig.isLockScreenAb = data.optBoolean("result")
                    }
                }
            }, { })
        }
    }
}
