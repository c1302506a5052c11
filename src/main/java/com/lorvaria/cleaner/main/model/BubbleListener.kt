/*
 * Volley listener that takes the data object of a bubble response, converts it to BubbleResultBean
 * through JsonUtils, and passes the result straight to the given observer.
 */
package com.lorvaria.cleaner.main.model

import android.util.Log
import androidx.lifecycle.Observer
import com.android.volley.Response
import com.lorvaria.cleaner.main.model.bean.BubbleResultBean
import org.json.JSONObject
import unnamed.JsonUtils

class BubbleListener<T>(private val observer: Observer<BubbleResultBean?>) : Response.Listener<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(response: T) {
        // The cast assumes Volley delivers a JSONObject; any other response type throws
        // ClassCastException here.
        parseBubble(response as JSONObject)
    }

    //parse tab bubble
    private fun parseBubble(jsonObject: JSONObject) {
        val dataObject = jsonObject.optJSONObject("data")
        Log.e("homeViewModel: bubble", dataObject.toString())
        val result = JsonUtils.fromJson(
            dataObject.toString(),
            BubbleResultBean::class.java
        )
        observer.onChanged(result)
    }
}
