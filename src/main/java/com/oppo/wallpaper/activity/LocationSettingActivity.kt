/*
 * Shows the user's default city on a lock screen location settings page, lets the user toggle a
 * lock screen flag, and opens LocationSearchActivity to pick another city. The label is filled
 * once from CityController.getDefaultCity when the page is created. It is filled again whenever a
 * LocationState event arrives on EventBus, such as the one LocationSearchActivity posts after
 * saving a city. Registration with EventBus in onCreate is paired with unregistering in onDestroy.
 */
package com.oppo.wallpaper.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.activity.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.wallpaper.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CityConfig
import unnamed.CityController
import unnamed.CityInfo
import unnamed.EventTracker
import unnamed.LocationState
import unnamed.ViewClickHelper

@Route(path = "/lockscreen/LocationSettingActivity")
class LocationSettingActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole lifetime of the page so LocationState events reach
        // eventBusLocationCallBack; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_lockscreen_location_setting)
        initView()
        loadLocation()
    }

    private fun loadLocation() {
        CityController.getInstance(this).getDefaultCity(object : CityController.CityInfoCallback {

            override fun onSuccess(city: CityInfo?) {
                showLocation(city)
            }

            override fun onError(errorMsg: String?) {
                // A failed lookup is shown the same way as having no default city.
                showLocation(null);
            }

        })
    }

    private fun initView() {
        findViewById<View>(R.id.view_bottom_bg)?.let {
            ViewClickHelper.setClickListener(it, this)
        }
        findViewById<ImageView>(R.id.lockscreen_switch_iv)?.let { ViewClickHelper.setClickListener(it, this) }
        findViewById<ImageView>(R.id.locksreen_back_iv)?.let{
            ViewClickHelper.setClickListener(it, this)
        }
    }


    @SensorsDataInstrumented
    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.view_bottom_bg -> {
                LocationSearchActivity.start(this)
            }

            R.id.lockscreen_switch_iv -> {
                // Flips the stored flag, then reads it back to choose both the icon and the
                // analytics label, so both match the saved state.
                CityConfig.setSuoPingOpen(!CityConfig.isSuoPingOpen())
                val anchor = when (CityConfig.isSuoPingOpen()) {
                    true -> R.drawable.icon_location_open to "开"
                    false -> R.drawable.icon_location_close to "关"
                }
                findViewById<ImageView>(R.id.lockscreen_switch_iv).setImageResource(anchor.first)
                // Sends the new state as the button_name property of the Weatherlockscreen event.
                EventTracker.track("Weatherlockscreen", "button_name", anchor.second)
            }

            R.id.locksreen_back_iv -> {
                finish()
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showLocation(city: CityInfo?) {
        if (city == null) {
            findViewById<TextView>(R.id.lockscreen_loction_get_title)?.setText("点击手动获取地址")
        } else {
            // The parts are joined with no separator; for example, province P, district D and city
            // C give PDC.
            findViewById<TextView>(R.id.lockscreen_loction_get_title)?.setText("${city.province}${city.district}${city.cityName}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusLocationCallBack(location: LocationState) {
        showLocation(location.cityInfo)
    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LocationSettingActivity::class.java).apply {

            }
            context.startActivity(intent)
        }

    }

}
