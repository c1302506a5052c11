/*
 * Base fragment that registers itself with ServiceLocator after the platform onCreate;
 * isFeatureEnabled defaults to true for subclasses to override.
 */
package com.lorvaria.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.ServiceLocator

/**
 * 功能页面的 Fragment 基类: 注入路由参数 (@Autowired)
 */
open class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().register(this)
    }

    /**
     * 该功能是否可用
     */
    open fun isFeatureEnabled(): Boolean = true
}
