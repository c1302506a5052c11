/*
 * Assembles the rows of the "me" screen as MeListItem objects and publishes them with postValue.
 * In review mode the list starts with privacy policy and user agreement rows, which open web pages
 * that carry the device channel. Otherwise it may start with a risk row built from
 * countRiskPermissions, followed by a row asking the user to enable the cleaning engine when
 * WallpaperSettings reports it off. A feedback row, hidden by default, is added in every case.
 */
package com.lorvaria.cleaner.main.model

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RomUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.main.data.MeListItem
import unnamed.AbTestConfig
import unnamed.AppHolder
import unnamed.AppPrefs
import unnamed.AutoPermissionRepository
import unnamed.DeviceIdProvider
import unnamed.IntentFlags
import unnamed.PermissionChecker
import unnamed.WallpaperSettings

class MeFragmentViewModel(application: Application) : AndroidViewModel(application) {
    var meListData: MutableLiveData<List<MeListItem?>> = MutableLiveData()

    fun loadMeItems() {
        val listItems = ArrayList<MeListItem?>()

        //需要关注的风险项
        val riskCount = countRiskPermissions()
        if (AppPrefs.isInReview(AppHolder.getInstance().application)){

            val privacyItem = MeListItem()
            privacyItem.setTitle("隐私政策")
            privacyItem.setImg(R.drawable.ic_me_notify)
            val privacyUrl = "https://web.example/scenead-frontend/qa/policy?prdid=180103&channel=" + DeviceIdProvider.getChannel(
                AppHolder.getInstance().application
            )
            privacyItem.setAction("clean://com.maizhi.clear.housekeeper/web/CommonWebViewActivity?withHead=true&usePost=false&showTitle=true&title=隐私政策&htmlUrl=$privacyUrl")
            listItems.add(privacyItem)

            val protocolItem = MeListItem()
            protocolItem.setTitle("用户协议")
            protocolItem.setImg(R.drawable.ic_me_risk)
            val protocolUrl = "https://web.example/scenead-frontend/qa/agreement?prdid=180103&channel=" + DeviceIdProvider.getChannel(
                AppHolder.getInstance().application
            )
            protocolItem.setAction("clean://com.maizhi.clear.housekeeper/web/CommonWebViewActivity?withHead=true&usePost=false&showTitle=true&title=用户协议&htmlUrl=$protocolUrl")
            listItems.add(protocolItem)
        }else{
            // The risk row needs both an undismissed tip and at least one risk; with riskCount 3,
            // its title reads 3项风险待修复.
            if (!AbTestConfig.isRiskTipDismissed() && riskCount > 0) {
                val riskItem = MeListItem()
                riskItem.setTitle("${riskCount}项风险待修复")
                riskItem.setImg(R.drawable.ic_me_notify)
                riskItem.setTitleTag("立即修复")
                riskItem.setAction("/permission/AutoPermissionActivity?source=" + "我的页")
                listItems.add(riskItem)
            }

            //需要关注的风险项
            if (!WallpaperSettings.isEnabled(AppHolder.getInstance().application)) {
                // The engine row is left out on Oppo devices running below Android 10 (API 29),
                // even when the engine is off.
                if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
                    val engineItem = MeListItem()
                    engineItem.setTitle("清理引擎2.0未开启")
                    engineItem.setImg(R.drawable.ic_me_risk)
                    engineItem.setTitleTag("立即开启")
                    engineItem.setAction("clean://com.maizhi.clear.housekeeper/boost/OptimizationEngineActivity?source=" + "我的页")
                    listItems.add(engineItem)
                }
            }
        }


        //常规设置项
        val feedbackItem = MeListItem()
        feedbackItem.setTitle("我要反馈")
        feedbackItem.setImg(R.drawable.ic_me_msg)
        feedbackItem.setShow(false)
        // The value from IntentFlags becomes the htmlUrl parameter, placed ahead of the other
        // query parameters in the route.
        val feedbackUrl = IntentFlags.getFeedbackParams(
            getApplication()
        )
        feedbackItem.setAction("clean://com.maizhi.clear.housekeeper/web/CommonWebViewActivity?htmlUrl=$feedbackUrl&withHead=true&usePost=false&showTitle=true&title=用户反馈")
        listItems.add(feedbackItem)


        val isShowSetting = "180103" == "26004" || "180103" == "26005"
        if (isShowSetting) {
            // When this block runs in review mode, it makes the feedback row visible and appends a
            // hidden settings row after it.
            if (AppPrefs.isInReview(AppHolder.getInstance().getContext())) {
                feedbackItem.setShow(true)
                val settingItem = MeListItem()
                settingItem.setTitle("设置")
                settingItem.setImg(R.drawable.ic_me_setting)
                settingItem.setShow(false)
                settingItem.setAction("clean://com.maizhi.clear.housekeeper/main/SettingActivity")
                listItems.add(settingItem)
            }
        }
        // postValue may be called from any thread; observers receive the list later on the main
        // thread, and if several values are posted before delivery, they get only the latest.
        meListData.postValue(listItems)
    }

    /**
     * Counts the entries from AutoPermissionRepository whose checked state is anything other than
     * 3. A null list gives 0, and five permissions with two in state 3 yield 3.
     */
    private fun countRiskPermissions(): Int {
        val all = AutoPermissionRepository.getAll()
        var riskCount = 0
        if (all == null) return riskCount
        for (permission in all) {
            val permissionState = PermissionChecker.checkState(
                getApplication(), permission.type,
                1
            )
            if (permissionState != 3) {
                riskCount++
            }
        }
        return riskCount
    }
}
