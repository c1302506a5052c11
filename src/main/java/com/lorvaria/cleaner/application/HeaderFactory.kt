/*
 * Default header creator registered by CleanerApplication.initSmartRefresh. For each layout
 * without its own header it returns a new ClassicsHeader with library defaults.
 */
package com.lorvaria.cleaner.application

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

object HeaderFactory : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }
}
