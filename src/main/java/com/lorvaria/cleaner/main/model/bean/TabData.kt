package com.lorvaria.cleaner.main.model.bean

/**
 * 首页要显示的 Tab
 */
data class TabData(val tabs: List<TabDataBean>)
