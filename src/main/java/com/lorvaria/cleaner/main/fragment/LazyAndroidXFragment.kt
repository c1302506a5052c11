/*
 * Subclasses override lazyInit and, optionally, needsLazyInit; returning false postpones the work
 * to a later onResume instead of skipping it.
 */
package com.lorvaria.cleaner.main.fragment

import androidx.fragment.app.Fragment

/**
 * 第一次对用户可见 (onResume) 时执行一次 lazyInit, 前提是 needsLazyInit() 为 true
 */
open class LazyAndroidXFragment : Fragment() {
    private var lazyInitDone = false

    override fun onResume() {
        super.onResume()
        if (!lazyInitDone && needsLazyInit()) {
            lazyInitDone = true
            lazyInit()
        }
    }

    open fun lazyInit() {}

    open fun needsLazyInit(): Boolean = true
}
