package com.lorvaria.cleaner.application

import android.content.Context
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import unnamed.DefaultRefreshHeaderCreator
import unnamed.RefreshHeader
import unnamed.RefreshLayout

object HeaderFactory : DefaultRefreshHeaderCreator {
    /**
     * A new header for each layout, because one view can't be attached to several layouts.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }
}
