/*
 * Settings screen. onCreate inflates the layout, wires each row to a navigation helper in
 * IntentFlags, fills in the version label and shows the exit button only for logged-in users. Exit
 * taps go through SceneAdSdk. It either shows a toast about a pending logout request or opens its
 * logout page. Tapping the version row more than ten times opens TestDebugActivity. The tap count
 * lives in clickCount and lasts for the activity's lifetime.
 */
package com.lorvaria.cleaner.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.activity.BaseActivity
import com.lorvaria.base.view.RippleButton
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.debug.TestDebugActivity
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk

import unnamed.AppPrefs
import unnamed.IntentFlags
import unnamed.VersionUtil

@Route(path = "/main/SettingActivity")
class SettingActivity : BaseActivity() {

    // Taps on the version row; more than 10 opens the debug screen
    private var clickCount = 0
    private val requestCode = 100

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener { v: View? -> finish() })

        val rlLockScreenSetting = findViewById<RelativeLayout>(R.id.rl_lock_screen_setting)
        rlLockScreenSetting.setOnClickListener(View.OnClickListener { v: View? -> })

        val rlFeedback = findViewById<RelativeLayout>(R.id.rl_feedback)
        rlFeedback.setOnClickListener(View.OnClickListener { v: View? ->
            IntentFlags.openFeedback(this)
        })

        val rl_privacy = findViewById<RelativeLayout>(R.id.rl_privacy)
        // The privacy and user protocol pages are opened with the application context, while the
        // feedback and cleaning rows pass this activity.
        rl_privacy.setOnClickListener(View.OnClickListener { v: View? -> IntentFlags.openPrivacy(applicationContext) })

        val rl_user_protocol = findViewById<RelativeLayout>(R.id.rl_user_protocol)
        rl_user_protocol.setOnClickListener(View.OnClickListener { v: View? -> IntentFlags.openUserProtocol(applicationContext) })

        val tvVisionNumber = findViewById<TextView>(R.id.tv_version_number)
        // The label is the letter V, a space, then the version name that VersionUtil reads for
        // this package.
        tvVisionNumber.text = "V " + VersionUtil.getVersionName(this, packageName)
        // The lock-screen row is hidden whatever listener it has, so it can't be tapped on this
        // screen.
        rlLockScreenSetting.visibility = View.GONE
        // Login state is read only once, in onCreate, so the exit button doesn't change if login
        // changes while this screen stays open.
        if (AppPrefs.isLoggedIn(applicationContext)) {
            findViewById<RippleButton>(R.id.btn_exit).visibility = View.VISIBLE
        } else {
            findViewById<RippleButton>(R.id.btn_exit).visibility = View.GONE
        }
        findViewById<RippleButton>(R.id.btn_exit).setOnClickListener(View.OnClickListener { v: View ->
            if (SceneAdSdk.checkUserLogoutOffline()) {
                ToastUtils.showShort("您已申请账号注销，请等待平台处理")
            } else {
                SceneAdSdk.openLogoutPage(this@SettingActivity)
            }
        })

        val junkCleanSetting = findViewById<RelativeLayout>(R.id.rl_junk_clean_setting)
        junkCleanSetting.setOnClickListener(View.OnClickListener { v: View? -> IntentFlags.openJunkClean(this) })

        val mBoostSetting = findViewById<RelativeLayout>(R.id.rl_boost_setting)
        mBoostSetting.setOnClickListener(View.OnClickListener { v: View? -> IntentFlags.openBoost(this) })

        val mNoticeSetting = findViewById<RelativeLayout>(R.id.rl_notice_setting)
        mNoticeSetting.setOnClickListener(View.OnClickListener { v: View? -> IntentFlags.openNotice(this) })

        val flaotWindowsSetting = findViewById<RelativeLayout>(R.id.rl_float_windows)
        flaotWindowsSetting.setOnClickListener(View.OnClickListener { v: View? ->
            IntentFlags.openFloatWindows(this)
        })


        val rl_version_checking_layout = findViewById<RelativeLayout>(R.id.rl_version_checking_layout)
        rl_version_checking_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Example: taps 1 through 10 only increment the count. The 11th tap makes
                // clickCount 11, which passes the check, resets the count to 0 and opens the debug
                // screen. Another eleven taps are then needed to open it again.
                clickCount += 1
                if (clickCount > 10) {
                    clickCount = 0
                    startActivity(Intent(this@SettingActivity, TestDebugActivity::class.java))
                }
            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
