package com.lorvaria.cleaner.application

import android.content.Context
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import unnamed.DefaultRefreshFooterCreator
import unnamed.RefreshFooter
import unnamed.RefreshLayout

object FooterFactory : DefaultRefreshFooterCreator {

    /**
     * A new footer for each layout, because one view can't be attached to several layouts.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context).e(20f)
    }
}
