/*
 * Wraps a listener so that a click arriving within interval milliseconds of the last accepted
 * click is dropped.
 */
package unnamed

import android.view.View

/**
 * 点击监听: 距上次点击不足 interval 毫秒的点击被丢弃
 */
object ViewClickHelper {

    @JvmStatic
    @JvmOverloads
    fun setClickListener(view: View, listener: View.OnClickListener, interval: Int = 500) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            // Dropped clicks leave lastClick unchanged: with 500, clicks at 1000, 1400 and 1500 ms
            // pass, drop and pass.
            if (lastClick == 0L || now - lastClick >= interval) {
                lastClick = now
                listener.onClick(it)
            }
        }
    }
}
