/*
 * Shows the WiFi boost result view from the layout, starts its animation on create and releases
 * its animators on destroy.
 */
package com.obraren.wifi_safe.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.wifi_safe.R
import com.obraren.wifi_safe.view.WifiBoostResultView

/**
 * WiFi 加速的结果页 (也叫 SpeedUpActivity)
 */
@Route(path = "/wifi/SpeedUpActivity")
class SpeedTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speed_test)
        findViewById<WifiBoostResultView>(R.id.wifi_boost_result).startResultAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looks the view up again because no reference is kept; findViewById still finds it here.
        findViewById<WifiBoostResultView>(R.id.wifi_boost_result).releaseAnimators()
    }
}
