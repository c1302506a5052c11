/*
 * Runs a cleaner home screen's status tips and a simulated app-size scan, keeping all persisted
 * state in CleanConfig and publishing to the UI through LiveData. A RepeatTimer calls
 * refreshStates every minute. refreshStates rewrites each of seven feature tips once 20 minutes
 * have passed since that feature's timestamp, then emits the tip's step index through stepEvent.
 * recordCheckTime marks a feature as used so its tip shows the finished text until the next
 * refresh. startSizeScan runs a Timer task that walks the installed packages from a random index,
 * adds a random size per app, and posts copies of the progress to scanData through the main
 * coroutine scope.
 */
package com.lorvaria.cleaner.main.model

import android.app.Application
import android.content.pm.PackageInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.lorvaria.base.liveevent.SingleLiveEvent
import com.lorvaria.cleaner.application.CleanerApplication
import com.lorvaria.cleaner.main.data.HomeTopScanData
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.AppLogger
import unnamed.AppManager
import unnamed.CleanConfig
import unnamed.DateUtil
import unnamed.FileSizeFormatter
import unnamed.IntValueHolder
import unnamed.LaunchTimeStore
import unnamed.PageVisitRecordCache
import unnamed.RepeatTimer

class PenguinViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 定时任务
     */
    private var scanLooper: RepeatTimer? = null

    /**
     * 已刷新的状态项序号
     */
    val stepEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * 扫描文件大小相关
     */
    var scanData = MutableLiveData<HomeTopScanData>()

    /**
     * Set true by ScanTask on every tick and false when it finishes; checkAndScan reads it so a
     * second scan does not start while one is running.
     */
    private var scanning = false

    /**
     * Shared by startSizeScan for the start index and by ScanTask for the per-app size increments.
     */
    private var random = Random()


    /**
     * ScanTask runs on a java.util.Timer thread, so it sets LiveData values by launching on this
     * main-thread scope; onCleared cancels it.
     */
    var scope: CoroutineScope = MainScope()

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    companion object {
        /** 扫描的周期 */
        private const val SCAN_PERIOD_MS = 60_000L
        /** 间隔20分钟（1200s）刷新一次状态 */
        private const val REFRESH_INTERVAL_MS = 20 * 60_000L

        private const val CACHE_EXPIRY_MS = 30 * 60_000L
        /**
         * The window during which the last clean-page visit counts as fresh; every isExpired call
         * in this class passes this value.
         */
        private var scanTimeout = 10*60_000L
    }

    /** 文本状态 */
    var statusText = MutableLiveData<String>()
    /**
     * Counts the days between the stored first-launch time and now, so the text is recomputed on
     * every read.
     */
    val summaryText: String
    get(){
        return "- 企鹅清理管家已为你守护${DateUtil.daysBetween(
            Date(LaunchTimeStore.getFirstLaunchTime()),
            Date(System.currentTimeMillis())
        )}天 -"
    }
    val scoreText: String
    get(){
        // Each read returns a new random value from 85 to 95 inclusive, so two reads can differ.
        return (85..95).random().toString()
    }

    fun startScan(){
        if (scanLooper == null) {
            // The timer is built only once and kept, so calling startScan again calls start on the
            // same instance.
            scanLooper = RepeatTimer(100,SCAN_PERIOD_MS,{
                refreshStates()
            },null,true)
        }
        scanLooper?.start()
    }
    fun stopScan(){
        scanLooper?.stop()
        // Dropping the reference makes the next startScan build a fresh RepeatTimer.
        scanLooper = null
    }

    /**
     * Uses the same flag codes as recordCheckTime; any other code, for example 3, falls back to
     * the phone speed tip.
     */
    fun getStateText(flag: Int): String {
        return when(flag){
            9 -> CleanConfig.junkCleanTip
            7 -> CleanConfig.weChatScanTip
            2 -> CleanConfig.powerSaveTip
            1 -> CleanConfig.phoneTemperateScanTip
            10 -> CleanConfig.phoneSpeedTip
            11 -> CleanConfig.virusScanTip
            15 -> CleanConfig.wifiTip
            else -> return CleanConfig.phoneSpeedTip
        }
    }


    /**
     * For each feature, only when at least 20 minutes have passed since its timestamp: it stamps
     * now, rebuilds the tip only if the tip is empty or the feature was used, otherwise keeps the
     * stored tip, and then emits the step index. For example, if recordCheckTime(10) ran at time
     * t, the tip reads "已优化内存"; the first tick at or after t+20 min clears the flag and rebuilds,
     * so the tip becomes "占用" plus a random percentage.
     */
    private fun refreshStates(){
        val time = System.currentTimeMillis()
        if (time - CleanConfig.phoneSpeedTimeMills >= REFRESH_INTERVAL_MS) {
            CleanConfig.phoneSpeedTimeMills = time
            var tip = CleanConfig.phoneSpeedTip
            // The used flag is cleared before the builder runs because every builder checks that
            // flag; clearing it afterwards would rebuild the finished text again.
            if (tip.isEmpty() || CleanConfig.isPhoneSpeedUse) {
                CleanConfig.isPhoneSpeedUse = false
                tip = buildMemoryStatus()
            }
            CleanConfig.phoneSpeedTip = tip
            // Step indices 0 to 6 follow the order of these blocks and differ from the flag codes
            // used by getStateText and recordCheckTime.
            stepEvent.value = 0
        }
        if (time - CleanConfig.powerSaveTimeMills >= REFRESH_INTERVAL_MS) {
            CleanConfig.powerSaveTimeMills = time
            var tip = CleanConfig.powerSaveTip
            if (tip.isEmpty() || CleanConfig.isPowerSaveUse) {
                CleanConfig.isPowerSaveUse = false
                tip = buildPowerStatus()
            }
            CleanConfig.powerSaveTip = tip
            stepEvent.value = 1
        }
        if (time - CleanConfig.wifiTimeMills >= REFRESH_INTERVAL_MS) {
            CleanConfig.wifiTimeMills = time
            var tip = CleanConfig.wifiTip
            if (tip.isEmpty() || CleanConfig.isWifiUse) {
                CleanConfig.isWifiUse = false
                tip = buildSpeedStatus()
            }
            CleanConfig.wifiTip = tip
            stepEvent.value = 2
        }
        if (time - CleanConfig.virusScanTimeMills >= REFRESH_INTERVAL_MS) {
            CleanConfig.virusScanTimeMills = time
            var tip = CleanConfig.virusScanTip
            if (tip.isEmpty() || CleanConfig.isVirusScanUse) {
                CleanConfig.isVirusScanUse = false
                tip = buildScanStatus()
            }
            CleanConfig.virusScanTip = tip
            stepEvent.value = 3
        }
        if (time - CleanConfig.weChatTimeMills >= REFRESH_INTERVAL_MS) {
            CleanConfig.weChatTimeMills = time
            var tip = CleanConfig.weChatScanTip
            if (tip.isEmpty() || CleanConfig.isWeChatUse) {
                CleanConfig.isWeChatUse = false
                tip = buildCleanStatus()
            }
            CleanConfig.weChatScanTip = tip
            stepEvent.value = 4
        }
        if (time - CleanConfig.phoneTemperateTimeMills >= REFRESH_INTERVAL_MS) {
            CleanConfig.phoneTemperateTimeMills = time
            var tip = CleanConfig.phoneTemperateScanTip
            if (tip.isEmpty() || CleanConfig.isPhoneTemperateUse) {
                CleanConfig.isPhoneTemperateUse = false
                tip = buildTemperatureStatus()
            }
            CleanConfig.phoneTemperateScanTip = tip
            stepEvent.value = 5
        }
        if (time - CleanConfig.junkCleanTimeMills >= REFRESH_INTERVAL_MS) {
            CleanConfig.junkCleanTimeMills = time
            var tip = CleanConfig.junkCleanTip
            if (tip.isEmpty() || CleanConfig.isJunkCleanUse) {
                CleanConfig.isJunkCleanUse = false
                tip = buildJunkStatus()
            }
            CleanConfig.junkCleanTip = tip
            stepEvent.value = 6
        }
    }

    /**
     * 内存状态
     */
    private fun buildMemoryStatus(): String {
        // When the feature is unused, the percentage is random from 65 to 89.
        return if (CleanConfig.isPhoneSpeedUse) "已优化内存" else "占用" + (65..89).random().toString() + "%"
    }

    /**
     * 电池状态
     */
    fun buildPowerStatus(): String {
        // When unused, it shows the stored powerSaveTipText followed by a percent sign.
        return if (CleanConfig.isPowerSaveUse) "已减少电量消耗" else "电量" + CleanConfig.powerSaveTipText + "%"
    }

    /**
     * wifi 速度
     */
    private fun buildSpeedStatus(): String {
        return if (CleanConfig.isWifiUse) "已加速" else "可加速"
    }

    /**
     * 病毒扫描
     */
    private fun buildScanStatus(): String {
        return if (CleanConfig.isVirusScanUse) "已扫描" else "未扫描"
    }

    /**
     * wechat 清理
     */
    private fun buildCleanStatus(): String {
        // The random MB value from 120 to 300 is also stored in weChatSize, so other code can read
        // the same number.
        return if (CleanConfig.isWeChatUse) "已成功清理" else "可清理" + (120..300).random().also {
            CleanConfig.weChatSize = it
        } + "MB"
    }

    /**
     * 手机温度
     */
    private fun buildTemperatureStatus(): String {
        return if (CleanConfig.isPhoneTemperateUse) "已降低手机发热" else (28..39).random().toString() + "°C"
    }

    /**
     * 手机垃圾扫描
     */
    private fun buildJunkStatus(): String {
        // When unused, it prefers the stored junkCleanSize and uses a random 28 to 39 only when
        // that value is empty.
        return if (CleanConfig.isJunkCleanUse) "已清理垃圾" else if(StringUtils.isEmpty(CleanConfig.junkCleanSize)) (28..39).random().toString() + "Mb 未清理" else CleanConfig.junkCleanSize + "Mb 未清理"
    }

    /**
     * 记录功能已使用，并刷新对应的状态
     */
    fun recordCheckTime(flag: Int){
        // Each branch sets the used flag before building, so the builder returns the finished
        // text. The timestamp is stamped now, so refreshStates leaves that tip alone for 20
        // minutes. Unknown codes change nothing.
        val time = System.currentTimeMillis()
        when(flag) {
            9 -> {
                CleanConfig.junkCleanTimeMills = time
                CleanConfig.isJunkCleanUse = true
                CleanConfig.junkCleanTip = buildJunkStatus()
            }
            7 -> {
                CleanConfig.weChatTimeMills = time
                CleanConfig.isWeChatUse = true
                CleanConfig.weChatScanTip = buildCleanStatus()
            }
            2 -> {
                CleanConfig.powerSaveTimeMills = time
                CleanConfig.isPowerSaveUse = true
                CleanConfig.powerSaveTip = buildPowerStatus()
            }
            1 -> {
                CleanConfig.phoneTemperateTimeMills = time
                CleanConfig.isPhoneTemperateUse = true
                CleanConfig.phoneTemperateScanTip = buildTemperatureStatus()
            }
            10 -> {
                CleanConfig.phoneSpeedTimeMills = time
                CleanConfig.isPhoneSpeedUse = true
                CleanConfig.phoneSpeedTip = buildMemoryStatus()
            }
            11 -> {
                CleanConfig.virusScanTimeMills = time
                CleanConfig.isVirusScanUse = true
                CleanConfig.virusScanTip = buildScanStatus()
            }
            15 -> {
                CleanConfig.wifiTimeMills = time
                CleanConfig.isWifiUse = true
                CleanConfig.wifiTip = buildSpeedStatus()
            }
            else -> {}
        }
    }

    /**
     * 从随机位置开始逐个扫描应用,并累加随机的文件大小
     */
    fun startSizeScan(){
        val packageManager = AppManager.getInstance(CleanerApplication.getCurrentInstance())
        val packagesData = packageManager.getInstalledPackages()
        // The start index is random in 0..size/3. For example, 30 packages give nextInt(11), so
        // the index is 0 to 10. The +1 keeps the bound positive when the list is empty.
        var x = random.nextInt(packagesData.size/3+1)
        // The arguments are fileSize, state, currentAppName and fileSizeText; state 1 means
        // scanning.
        val scanData = HomeTopScanData(0,1,"","")
        // Each call creates a new Timer that first fires after 100 ms and then every 100 ms; the
        // task cancels itself after the last app.
        Timer().schedule(ScanTask(x, packagesData, scanData),100, 100)
    }

    //判断当前是否过期,是否需要重新扫描
    private fun isExpired(lastTime:Long, timeout:Long):Boolean {
        // A zero timestamp means no visit has been recorded, and it counts as expired.
        val isExistData = lastTime == 0L
        if (isExistData) return true
        // Otherwise the check is strictly greater than the timeout. For example, a visit 11
        // minutes ago with a 10-minute timeout is expired, and exactly 10 minutes is not.
        return System.currentTimeMillis() - lastTime > timeout
    }

    /**
     * 检查并且增加扫描app大小的操作
     * app扫描完后，只显示一次结果，然后等下一次扫描
     */
    private fun checkAndScan() {
        val visitCache = PageVisitRecordCache.getInstance()
        val lastScanTimestamp =  visitCache.getLastCleanVisitTime()
        val data = scanData.value
        //正在扫描，或者上次扫描完成的结果还没清理，直接返回不扫描
        if (scanning || (isExpired(lastScanTimestamp, scanTimeout) && data != null && data.state == 2)){
            AppLogger.log("扫描中或者上次扫描完成没清理,不做处理")
            return
        }
        //App缓存大小类文件超过10分钟失效
        val isExpired = isExpired(visitCache.getLastCleanVisitTime(), scanTimeout)
        // A fresh visit skips scanning and posts state 3 with size 0 instead. postValue lets this
        // run off the main thread.
        if (isExpired) {
            startSizeScan()
        } else {
            val data = HomeTopScanData(0,3,"","")
            scanData.postValue(data)
        }
    }

    inner class ScanTask(private var index: Int, private val apps: List<PackageInfo>, private val data: HomeTopScanData): TimerTask() {
        override fun run() {
            // Past the last app, the task cancels itself. It finishes with state 2 if the window
            // is still expired. Otherwise it posts IntValueHolder(9) on EventBus and finishes with
            // state 3.
            if (index >= apps.size) {
                cancel()
                val fileSize = data.fileSize
                val visitCache = PageVisitRecordCache.getInstance()
                val state = if (isExpired(visitCache.getLastCleanVisitTime(), scanTimeout)) {
                    2
                } else {
                    EventBus.getDefault().post(IntValueHolder(9))
                    3
                }
                val fileSizeText = data.fileSizeText
                val finishData = HomeTopScanData(fileSize,state,"",fileSizeText)
                scope.launch {
                    scanData.value = finishData
                }
                // The flag is cleared on the timer thread right after the final value is queued on
                // the main scope.
                scanning = false
                return
            }
            // Each tick first marks the scan as running and records the current app's display
            // name.
            scanning = true
            data.state = 1
            data.currentAppName = AppUtils.getAppName(apps[index].packageName)
            val visitCache = PageVisitRecordCache.getInstance()
            val isExpired = isExpired(visitCache.getLastCleanVisitTime(), scanTimeout)
            if (isExpired){
                // Adds a random 2,000,000 to 6,000,000, since nextFloat lies in [0,1). The sum is
                // computed as a float and then truncated to Long. For example, 3,000,000 with
                // nextFloat 0.5 gives 7,000,000.
                data.fileSize = (data.fileSize+(random.nextFloat()*4000000+2000000)).toLong()
                data.fileSizeText = FileSizeFormatter.formatSize(data.fileSize)
            }else{
                // If a clean visit becomes fresh mid-scan, the total resets to zero on each tick.
                data.fileSize = 0
                data.fileSizeText = "0B"
            }
            // Each tick posts a copy, so observers never see the next tick's changes.
            val snapshot = HomeTopScanData(data.fileSize, data.state, data.currentAppName, data.fileSizeText)
            scope.launch {
                scanData.value = snapshot
            }
            // The index advances after posting, so each tick handles exactly one app.
            index++
        }

    }


}
