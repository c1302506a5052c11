/*
 * On first creation, adds a WifiDetectFragment and passes the type extra (the string safe when
 * absent) and scene_form to it as arguments.
 */
package com.obraren.wifi_safe.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.wifi_safe.R
import com.obraren.wifi_safe.fragment.WifiDetectFragment

/**
 * WiFi 安全检测: 检测页 (WifiDetectFragment), 参数 type (默认 safe) 和 scene_form
 */
@Route(path = "/wifi/WifiDetectActivity")
class WifiDetectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_detect)
        // Skipped on recreation because the fragment manager restores the earlier fragment, and
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = WifiDetectFragment.newInstance()
            fragment.arguments = Bundle().apply {
                putString("type", intent.getStringExtra("type") ?: "safe")
                // A missing scene_form is stored as null, with no default.
                putString("scene_form", intent.getStringExtra("scene_form"))
            }
            supportFragmentManager.beginTransaction().add(R.id.fl_wifi_detect, fragment).commit()
        }
    }
}
