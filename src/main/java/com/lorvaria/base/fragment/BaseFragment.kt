/*
 * Tracks view readiness, one-time lazy loading and first visibility with three flags, which
 * onResume and onDestroyView drive together with checkLazyLoad.
 */
package com.lorvaria.base.fragment

import androidx.fragment.app.Fragment

/**
 * Fragment 基类: 懒加载 (视图就绪且第一次可见时执行一次 lazyLoad; 关闭懒加载时视图就绪即执行), 第一次可见的回调
 */
open class BaseFragment : Fragment() {
    open val isLazyLoadEnabled: Boolean
        get() = true

    private var viewReady = false
    private var lazyLoaded = false
    private var visibleOnce = false

    open fun shouldShowTitle(): Boolean = true

    open fun onFirstVisible() {}

    open fun lazyLoad() {}

    /**
     * 视图已就绪, 可以懒加载
     */
    fun checkLazyLoad() {
        viewReady = true
        // With lazy loading on and the fragment not yet resumed, only the flag is set and the next
        // onResume runs lazyLoad. Subclasses must call this, or lazyLoad never runs.
        if (!isLazyLoadEnabled || isResumed) tryLazyLoad()
    }

    private fun tryLazyLoad() {
        if (viewReady && !lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
        }
        tryLazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
        lazyLoaded = false
    }
}
