/*
 * Sets up process-wide state when the app process starts. attachBaseContext runs first: it
 * attaches SceneAdSdk with a notification config and fills the shared AppConst values. onCreate
 * then stores the singleton and records the first launch time once. It also picks an application
 * proxy by process name, schedules SdkInitTask and configures image loading and refresh-layout
 * defaults. The companion's instance is usable only after onCreate has run.
 */
package com.lorvaria.cleaner.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.lorvaria.cleaner.R
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import java.io.File
import net.keep.NotificationConfig
import unnamed.AppConst
import unnamed.AppHolder
import unnamed.AppUtils
import unnamed.BaseApplicationProxy
import unnamed.DefaultApplicationProxy
import unnamed.ImageMemoryCache
import unnamed.LaunchTimeStore
import unnamed.MainApplicationProxy
import unnamed.PathConstants
import unnamed.ProcessUtils
import unnamed.ThreadUtils

/**
 * Also acts as WorkManager's configuration provider through androidx.work.Configuration.Provider.
 */
class CleanerApplication : BaseApplication(), androidx.work.Configuration.Provider {
    companion object {
        /**
         * lateinit, so reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: CleanerApplication

        private lateinit var baseApplicationProxy: BaseApplicationProxy

        @JvmStatic
        fun getCurrentInstance(): CleanerApplication {
            return instance
        }

        /**
         * The isInitialized check makes this return false, rather than throw, until onCreate has
         * created the proxy.
         */
        fun checkProxyState(): Boolean {
            return if (!::baseApplicationProxy.isInitialized) false else baseApplicationProxy.checkState()
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppHolder.getInstance().application = this
        // A stored 0 means no time has been recorded yet, so later launches keep the first value.
        if (LaunchTimeStore.getFirstLaunchTime() == 0L) {
            LaunchTimeStore.setFirstLaunchTime(System.currentTimeMillis())
        }
        // Which proxy is created depends on the current process name; see createBaseProxy.
        baseApplicationProxy = createBaseProxy(this)
        baseApplicationProxy?.onCreate()
        // SdkInitTask runs on the main thread 10000 ms after this point, after the image loader
        // and refresh defaults are set up.
        ThreadUtils.postMainThreadDelayed(SdkInitTask, 10000L)
        initImageLoader()
        initSmartRefresh()
    }

    /**
     * Runs before onCreate, so the SDK attach and the AppConst values are in place before any
     * onCreate step.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        val notificationConfig = NotificationConfig.builder().title(AppUtils.getAppName(this, packageName)).content(getString(R.string.start_activity_tip)).icon(R.mipmap.ic_launcher).build()
        SceneAdSdk.applicationAttach(this, notificationConfig)
        initStatistics()
    }

    /** WorkManager (the usage upload) starts on first use with the default set-up. */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration = androidx.work.Configuration.Builder().build()

    private fun initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderFactory)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterFactory)
    }


    /**
     * The disk cache has no size limit and stores its files under PathConstants.IMAGE_CACHE_PATH.
     */
    private fun initImageLoader() {
        val config = ImageLoaderConfiguration.Builder(applicationContext)
                .diskCache(UnlimitedDiskCache(File(PathConstants.IMAGE_CACHE_PATH)))
                .memoryCache(ImageMemoryCache(true, applicationContext)).build()
        ImageLoader.getInstance().init(config)
    }

    /**
     * For example, a process named packageName plus ":push" gets a DefaultApplicationProxy and, on
     * API 28+, its own WebView suffix. An empty name skips the suffix and also gets the default
     * proxy.
     */
    private fun createBaseProxy(application: Application): BaseApplicationProxy {
        val processName = ProcessUtils.getProcessName(applicationContext)
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) { // in main ui process
                return MainApplicationProxy(application)
            } else {
                // each non-main process gets its own WebView data directory
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From Android P, processes may not share one WebView data directory, and the
                    // suffix must be set before that process uses any WebView.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }

        return DefaultApplicationProxy(application)
    }

    private fun initStatistics() {
        AppConst.CHANEL = "180103"
        AppConst.UTId = ""
        AppConst.VAID = ""
        AppConst.APPIcon = R.drawable.app_icon
        AppConst.VIVOKey = ""
        AppConst.HUAWEIKey = ""
        AppConst.QQKey = ""
        AppConst.QQSecret = ""
        AppConst.SinaId = ""
        AppConst.SinaSecret = ""
        AppConst.smallProShareTime = 3540000
        AppConst.HEART_URL = "https://staging.service.example/"
        AppConst.URL = "https://service.example/"
    }
}
