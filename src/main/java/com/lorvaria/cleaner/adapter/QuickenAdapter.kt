/*
 * Stores the caller's list as given and calls one change callback after every new list and every
 * check toggle, so the caller can recount.
 */
package com.lorvaria.cleaner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.boost.data.BoostAppInfo
import unnamed.FileSizeUtils

/**
 * 加速列表: 应用名, 占用内存, 是否选中
 */
class QuickenAdapter : RecyclerView.Adapter<QuickenAdapter.Holder>() {
    /**
     * Starts empty, so the list draws zero rows before setData.
     */
    private var data: List<BoostAppInfo> = emptyList()
    private var onCheckChange: (() -> Unit)? = null

    fun setOnCheckChangeListener(listener: () -> Unit) {
        onCheckChange = listener
    }

    /**
     * Returns the stored list itself, so the check states read here match what the rows show.
     */
    fun getData(): List<BoostAppInfo> = data

    fun setData(apps: List<BoostAppInfo>) {
        data = apps
        notifyDataSetChanged()
        onCheckChange?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_quicken_app, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = data[position]
        holder.name.text = app.appName
        // formatSize splits the size into a number and a unit, shown joined with no space.
        val (size, unit) = FileSizeUtils.formatSize(app.size)
        holder.size.text = "$size$unit"
        // Cleared before isChecked is set, so a recycled box's old listener does not flip the app
        // bound before.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = app.isChecked()
        holder.check.setOnCheckedChangeListener { _, checked ->
            app.setChecked(checked)
            onCheckChange?.invoke()
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_app_name)
        val size: TextView = view.findViewById(R.id.tv_app_size)
        val check: CheckBox = view.findViewById(R.id.cb_app_check)
    }
}
