/*
 * Builds the bottom tab list for the home screen and publishes it through tabLiveData. It also
 * forwards whitelist and bubble requests to HomeApi, using Volley listeners that report to
 * observers supplied by the caller. initTabs picks the tab source: a fixed four-tab list in review
 * mode, otherwise a JSON cache from AppPrefs, or the built-in defaults when that cache is empty.
 * Every path ends in applyTabs, which wraps a copy of the list in TabData. The review flag is read
 * once at construction, so a later change in AppPrefs does not affect this instance.
 */
package com.lorvaria.cleaner.main.model

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.main.model.bean.BubbleResultBean
import com.lorvaria.cleaner.main.model.bean.TabData
import com.lorvaria.cleaner.main.model.bean.TabDataBean
import unnamed.AppLogger
import unnamed.AppPrefs
import unnamed.HomeApi
import unnamed.JsonUtils
import unnamed.ServerConfig

/**
 * 首页底部 Tab + 气泡 + 白名单 VM。
 *
 * 缓存 Tab 本地读取走 [AppPrefs]。
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    var tabLiveData: MutableLiveData<TabData> = MutableLiveData()

    var reviewMode: Boolean

    init {
        reviewMode = AppPrefs.isInReview(application)
    }

    fun initTabs() {
        // Review mode uses a fixed list that includes a web tab for a calendar page on the
        // configured server, and it never reads the tab cache.
        if (reviewMode) {
            val totalTabList = ArrayList<TabDataBean>()
            totalTabList.add(
                TabDataBean(
                    "清理",
                    R.drawable.tab_clean_unselect_icon,
                    R.drawable.tab_clean_selected_icon,
                    R.drawable.tab_clean_unselect_icon,
                    R.drawable.tab_clean_selected_icon,
                    0,
                    "home",
                    "style3"
                )
            )
            totalTabList.add(
                TabDataBean(
                    "便签",
                    R.drawable.ic_tab_note_normal,
                    R.drawable.ic_tab_note_press,
                    R.drawable.ic_tab_note_normal,
                    R.drawable.ic_tab_note_press,
                    0,
                    "note_book",
                    ""
                )
            )
            totalTabList.add(
                TabDataBean(
                    "黄历",
                    R.drawable.ic_tab_calendar_normal,
                    R.drawable.ic_tab_calendar_press,
                    R.drawable.ic_tab_calendar_normal,
                    R.drawable.ic_tab_calendar_press,
                    0,
                    "web",
                    ServerConfig.getBaseUrl() + "question-frontend/calendar/index"
                )
            )
            totalTabList.add(
                TabDataBean(
                    "我的",
                    R.drawable.tab_my_unselect_icon,
                    R.drawable.tab_my_selected_icon,
                    R.drawable.tab_my_unselect_icon,
                    R.drawable.tab_my_selected_icon,
                    0,
                    "me",
                    ""
                )
            )
            applyTabs(totalTabList)
        } else {
            loadLocalTabs()
        }
    }

    /**
     * Besides returning the four default tabs, this publishes them through applyTabs and logs them
     * as JSON, so a caller that also applies the result publishes the same list twice.
     */
    private fun buildDefaultTabs(): ArrayList<TabDataBean> {
        val tabs = ArrayList<TabDataBean>()
        tabs.add(TabDataBean("清理", R.drawable.tab_clean_unselect_icon, R.drawable.tab_clean_selected_icon, R.drawable.tab_clean_unselect_icon, R.drawable.tab_clean_selected_icon, 0, "home", ""))
        tabs.add(TabDataBean("企鹅清理", R.drawable.tab_my_unselect_icon, R.drawable.tab_my_selected_icon, R.drawable.tab_my_unselect_icon, R.drawable.tab_my_selected_icon, 0, "penguin_clean", ""))
        tabs.add(TabDataBean("资讯", R.drawable.tab_my_unselect_icon, R.drawable.tab_my_selected_icon, R.drawable.tab_my_unselect_icon, R.drawable.tab_my_selected_icon, 0, "baidu_new", ""))
        tabs.add(TabDataBean("我的", R.drawable.tab_my_unselect_icon, R.drawable.tab_my_selected_icon, R.drawable.tab_my_unselect_icon, R.drawable.tab_my_selected_icon, 0, "me", ""))
        applyTabs(tabs)
        AppLogger.log("homeViewModel", JsonUtils.toJson(tabs))
        return tabs
    }

    private fun applyTabs(list: ArrayList<TabDataBean>) {
        // Because of the copy, later changes to the caller's list do not alter what observers
        // already received; setting value must happen on the main thread.
        val displayTabs = ArrayList<TabDataBean>(list)
        tabLiveData.value = TabData(displayTabs)
    }

    fun requestTabs() {
        loadTabs(null)
    }

    /**
     * The default tabs are built and applied, then handed to the callback.
     */
    fun loadTabs(callApply: ((ArrayList<TabDataBean>) -> Unit)?) {
        // The argument is evaluated only when callApply is not null, so with null nothing is built
        // or published. When called from loadLocalTabs, the defaults are published once inside
        // buildDefaultTabs and again by the callback.
        callApply?.invoke(buildDefaultTabs())
    }

    private fun loadLocalTabs() {
        AppLogger.log("homeViewModel: getLocal")
        //Read from local
        val cacheTabs = AppPrefs.getTabCache()
        // TextUtils.isEmpty treats both null and an empty string as no cache.
        if (TextUtils.isEmpty(cacheTabs)) {
            //Load the default tabs if empty
            loadTabs { applyTabs(it) }
            return
        }
        // The cached JSON must hold a list of TabDataBean; the cast to ArrayList fails at runtime
        // if fromJsonList returns another list type.
        val tabList = JsonUtils.fromJsonList(
            cacheTabs,
            TabDataBean::class.java
        ) as ArrayList<TabDataBean>
        applyTabs(tabList)
    }

    @Throws(Exception::class)
    fun fetchWhiteList(callback: Observer<String>) {
        HomeApi.getInstance()
            .requestWhiteList(WhiteListListener<Any>(callback), { })
    }

    @Throws(Exception::class)
    fun fetchBubble(callback: Observer<BubbleResultBean?>) {
        Log.e("homeViewModel: bubble", "审核模式=$reviewMode")
        // In review mode no request is made and the observer is never called.
        if (reviewMode)
            return
        HomeApi.getInstance()
            .requestBubble(BubbleListener<Any>(callback), { })

    }
}
