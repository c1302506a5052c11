/*
 * A LinearLayout base for clean-menu views that caches findViewById lookups in a map created on
 * first use and offers empty attach, detach, reset and refresh hooks for subclasses to override.
 * It also records the time of the last clean, and expiryMillis is 10 × 60 × 1000 = 600000 ms.
 */
package com.lorvaria.cleaner.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * 清理菜单基类。
 */
open class BaseCleanMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var lastCleanTime: Long = 0

    val expiryMillis: Int = 10 * 60 * 1000

    // Views already looked up by id
    private var viewCache: HashMap<Int, View?>? = null

    open fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A cached null counts as a miss, so an id that was not found is looked up again on every
        // call.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    open fun onAttached() {}

    open fun onDetached() {}

    open fun onReset() {}

    open fun onRefresh() {}

    open fun clearViewCache() {
        viewCache?.clear()
    }

    fun updateLastCleanTime() {
        lastCleanTime = System.currentTimeMillis()
    }
}
