/*
 * Wraps an item view as a RecyclerView holder with no extra state.
 */
package com.lorvaria.base.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
