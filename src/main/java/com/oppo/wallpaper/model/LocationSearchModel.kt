/*
 * View model for city lookup: search queries CityController by name and publishes the outcome
 * through searchResult, which observers read as LiveData.
 */
package com.oppo.wallpaper.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.CityController
import unnamed.CityInfo

/**
 * 按名称搜索城市目录 (cbcaiyun.db); 没有结果时为空列表
 */
class LocationSearchModel(application: Application) : AndroidViewModel(application) {
    val searchResult = MutableLiveData<List<CityInfo>>()

    fun search(text: String) {
        // The % wildcards around the text, e.g. "hai" becoming "%hai%", ask for names containing
        // it; both callbacks assign .value, so they must arrive on the main thread.
        CityController.getInstance(getApplication()).queryCitiesByName(arrayOf("%$text%"), object : CityController.CityListCallback {
            override fun onSuccess(list: List<CityInfo>) {
                searchResult.value = list
            }

            override fun onError(message: String?) {
                searchResult.value = emptyList()
            }
        })
    }
}
