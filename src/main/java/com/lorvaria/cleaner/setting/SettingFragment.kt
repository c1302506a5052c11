/*
 * Fragment form of the settings screen. It inflates fragment_setting and, once the view exists,
 * wires up the same rows, the version label, the login-dependent exit button and the hidden debug
 * trigger. The navigation helpers receive the Application from AppHolder rather than the hosting
 * activity. Only the logout page needs the activity, and that step is skipped if the fragment is
 * detached. clickCount holds the version-row taps for the life of the fragment instance.
 */
package com.lorvaria.cleaner.setting

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.fragment.BaseFragment
import com.lorvaria.base.view.RippleButton
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.debug.TestDebugActivity
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk

import kotlin.jvm.JvmStatic

import unnamed.AppHolder
import unnamed.AppPrefs
import unnamed.IntentFlags
import unnamed.VersionUtil

class SettingFragment : BaseFragment() {

    // Taps on the version row; more than 10 opens the debug screen
    private var clickCount = 0

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run after the view is created, because every lookup goes through
        // requireView, which throws when there is no view yet.
        initView()
    }

    private fun initView() {
        // This one Application instance is the context for every navigation call below.
        val application: Application = AppHolder.getInstance().application;

        val rlLockScreenSetting = requireView().findViewById<RelativeLayout>(R.id.rl_lock_screen_setting)
        rlLockScreenSetting.setOnClickListener(View.OnClickListener {
        })

        val rlFeedback = requireView().findViewById<RelativeLayout>(R.id.rl_feedback)
        rlFeedback.setOnClickListener(View.OnClickListener {
            IntentFlags.openFeedback(application)
        })

        val rl_privacy = requireView().findViewById<RelativeLayout>(R.id.rl_privacy)
        rl_privacy.setOnClickListener(View.OnClickListener {
            IntentFlags.openPrivacy(application)
        })

        val rl_user_protocol = requireView().findViewById<RelativeLayout>(R.id.rl_user_protocol)
        rl_user_protocol.setOnClickListener(View.OnClickListener {
            IntentFlags.openUserProtocol(application)
        })

        val tvVisionNumber = requireView().findViewById<TextView>(R.id.tv_version_number)
        // getActivity returns null when the fragment is detached, and in that case a null package
        // name is passed to VersionUtil.
        tvVisionNumber.setText("V " + VersionUtil.getVersionName(application, this.getActivity()?.getPackageName()))
        rlLockScreenSetting.visibility = View.GONE
        // Exit button visibility is decided once per view creation, from the stored login flag.
        if (AppPrefs.isLoggedIn(application)) {
            requireView().findViewById<RippleButton>(R.id.btn_exit).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RippleButton>(R.id.btn_exit).visibility = View.GONE
        }
        requireView().findViewById<RippleButton>(R.id.btn_exit).setOnClickListener(View.OnClickListener {
            // If a logout was already requested offline, the tap only shows a toast; otherwise the
            // SDK's logout page opens.
            if (SceneAdSdk.checkUserLogoutOffline()) {
                ToastUtils.showShort("您已申请账号注销，请等待平台处理")
            } else {
                // If the fragment is no longer attached to an activity, the tap does nothing.
                this.getActivity()?.let { activity ->
                    SceneAdSdk.openLogoutPage(activity)
                }
            }
        })

        val junkCleanSetting = requireView().findViewById<RelativeLayout>(R.id.rl_junk_clean_setting)
        junkCleanSetting.setOnClickListener(View.OnClickListener {
            IntentFlags.openJunkClean(application)
        })

        val mBoostSetting = requireView().findViewById<RelativeLayout>(R.id.rl_boost_setting)
        mBoostSetting.setOnClickListener(View.OnClickListener {
            IntentFlags.openBoost(application)
        })

        val mNoticeSetting = requireView().findViewById<RelativeLayout>(R.id.rl_notice_setting)
        mNoticeSetting.setOnClickListener(View.OnClickListener {
            IntentFlags.openNotice(application)
        })

        val flaotWindowsSetting = requireView().findViewById<RelativeLayout>(R.id.rl_float_windows)
        flaotWindowsSetting.setOnClickListener(View.OnClickListener {
            IntentFlags.openFloatWindows(application)
        })
        val rl_version_checking_layout = requireView().findViewById<RelativeLayout>(R.id.rl_version_checking_layout)
        rl_version_checking_layout.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                // Same threshold as the activity: the 11th tap resets the count to 0 and starts
                // TestDebugActivity. clickCount is a field, so it keeps counting across view
                // recreation for as long as the fragment instance lives.
                clickCount++
                if (clickCount > 10) {
                    clickCount = 0
                    startActivity(Intent(getContext(), TestDebugActivity::class.java))
                }
            }
        })
    }

    override fun onFirstVisible() {}
    /**
     * Lazy loading is off and onFirstVisible is empty, so all setup happens in onViewCreated.
     */
    override val isLazyLoadEnabled: Boolean
        get() = false

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }
}
