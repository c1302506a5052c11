package com.lorvaria.cleaner.main.data

/**
 * 首页顶部的扫描: 已扫到的大小, 状态 (1 扫描中, 2 待清理, 3 已清理), 当前扫描的应用, 大小文字
 */
class HomeTopScanData(var fileSize: Long, var state: Int, var currentAppName: String, var fileSizeText: String)
