/*
 * Drives a timed check animation over CheckItem rows. setItems marks each item as checking, then
 * finishNext sets items to STATUS_SAFE one by one, either all at once or every STEP_MILLIS through
 * a main-thread Handler. checked is both the index of the next item and the count done so far.
 * Each step reports progress, and the last one also reports completion. Call release when the list
 * is torn down so that pending steps stop.
 */
package com.obraren.wifi_safe.detect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.wifi_safe.R
import unnamed.CheckItem

/**
 * 检测项列表: 依次检测每一项 (检测中 → 安全), 每完成一项报告分数和当前项, 全部完成后报告结束;
 * instant 时所有项立即完成
 */
class DetectListAdapter(
    private val context: Context?,
    private val instant: Boolean,
    private val listener: OnDetectListener
) : RecyclerView.Adapter<DetectListAdapter.Holder>() {

    interface OnDetectListener {
        fun onDetectAnimationDone()
        fun onDetectProgress(score: Int, changes: String)
    }

    companion object {
        private const val STEP_MILLIS = 1600L
    }

    var items: List<CheckItem>? = null
        private set
    private val handler = Handler(Looper.getMainLooper())
    private var checked = 0

    fun setItems(list: List<CheckItem>) {
        // Drops pending steps from a previous list so they cannot advance the new one.
        handler.removeCallbacksAndMessages(null)
        items = list
        checked = 0
        list.forEach { it.status = CheckItem.StatusCode.STATUS_CHECKING }
        notifyDataSetChanged()
        if (instant) {
            // Instant mode finishes every item synchronously, so all progress calls and the done
            // call happen before setItems returns. An empty list reports nothing.
            while (checked < list.size) finishNext()
        } else {
            handler.postDelayed(::step, STEP_MILLIS)
        }
    }

    private fun step() {
        finishNext()
        if (checked < (items?.size ?: 0)) handler.postDelayed(::step, STEP_MILLIS)
    }

    private fun finishNext() {
        val list = items ?: return
        val item = list[checked]
        item.status = CheckItem.StatusCode.STATUS_SAFE
        notifyItemChanged(checked)
        checked++
        listener.onDetectProgress(100 * checked / list.size, item.title)
        if (checked == list.size) listener.onDetectAnimationDone()
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_detect_check, parent, false))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items!![position]
        holder.title.text = item.title
        holder.status.setText(if (item.status == CheckItem.StatusCode.STATUS_SAFE) R.string.detect_safe else R.string.detect_checking)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_check_title)
        val status: TextView = view.findViewById(R.id.tv_check_status)
    }
}
