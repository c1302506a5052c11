/*
 * Default footer creator registered by CleanerApplication.initSmartRefresh. For each layout
 * without its own footer it builds a new ClassicsFooter with drawable size 20.
 */
package com.lorvaria.cleaner.application

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout

object FooterFactory : DefaultRefreshFooterCreator {

    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context).setDrawableSize(20f)
    }
}
