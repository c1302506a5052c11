package com.lorvaria.cleaner.main.model

import androidx.lifecycle.Observer
import com.android.volley.Response
import org.json.JSONObject
import unnamed.AppLogger

/**
 * White list response listener
 */
class WhiteListListener<T>(private val observer: Observer<String>) : Response.Listener<T> {
    override fun onResponse(response: T) {
        parseWhiteList(response as JSONObject?)
    }

    private fun parseWhiteList(jsonObject: JSONObject?) {
        // A null response throws here; without a "data" array the observer is not called.
        val dataArray = jsonObject!!.optJSONArray("data") ?: return
        AppLogger.log("homeViewModel: getWhiteList", dataArray.toString())
        // The observer gets the raw JSON array text, not parsed entries.
        observer.onChanged(dataArray.toString())
    }
}
