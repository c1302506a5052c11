/*
 * Sets up the cleaner app's home screen. On creation it inflates the layout and hands itself to a
 * first-start helper, which may open junk cleaning. It then forwards any incoming jump route
 * through the router and wires each tile to one feature. Most tiles start a feature activity with
 * an explicit Intent. The network tile instead routes by path to a web page that loads a
 * speed-test site, and the permission tile only asks for permissions. All the findViewById calls
 * must run after setContentView, or they find no views.
 */
package com.lorvaria.cleaner

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.activity.shortvideo.ShortVideoCleanActivity
import com.lorvaria.cleaner.activity.weixin.CleanDetailActivity
import com.lorvaria.cleaner.appmanager.AppManageActivity
import com.lorvaria.cleaner.boost.BoostActivity
import com.lorvaria.cleaner.boost.CPUCoolerActivity
import com.lorvaria.cleaner.duplicate.activity.DuplicatePhotoActivity
import com.lorvaria.cleaner.powersaving.PowerSavingActivity
import com.lorvaria.cleaner.virus.VirusScanActivity
import com.obraren.wifi_safe.activity.SpeedTestActivity
import com.obraren.wifi_safe.activity.WifiDetectActivity
import unnamed.FirstStartHelper
import unnamed.PermissionHelper
import unnamed.ServiceLocator

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Both calls run in this order on one fresh helper instance, which is not kept after this
        // block.
        FirstStartHelper().run {
            setHomeActivity(this@MainActivity)
            openJunkCleanIfNeeded()
        }
        // A shortcut from outside (the lock screen's tiles) names the feature's route.
        intent.getStringExtra("key_tab_jump_data")?.let {
            // The route runs on every onCreate, including recreation after a configuration change,
            // because the activity keeps its launch intent. The scene_form extra is passed on
            // as-is and is null when the launcher did not set it.
            ServiceLocator.getInstance().build(it).withString("scene_form", intent.getStringExtra("scene_form")).navigation(this)
        }
        // Each tile like this one starts its feature screen on top of the home screen, so Back
        // returns here.
        findViewById<TextView>(R.id.tvAppManager).setOnClickListener {
            startActivity(Intent(this, AppManageActivity::class.java))
        }
        findViewById<TextView>(R.id.tvPhotoAlbum).setOnClickListener {
            startActivity(Intent(this, DuplicatePhotoActivity::class.java))
        }
        findViewById<TextView>(R.id.tvVirus).setOnClickListener {
            startActivity(Intent(this, VirusScanActivity::class.java))
        }
        findViewById<TextView>(R.id.tvPermission).setOnClickListener {
            // The permission result is ignored
            PermissionHelper.requestPermission(this) {

            }
        }
        findViewById<TextView>(R.id.tvWeChat).setOnClickListener {
            startActivity(Intent(this, CleanDetailActivity::class.java))
        }
        findViewById<TextView>(R.id.tvShortVideo).setOnClickListener {
            startActivity(Intent(this, ShortVideoCleanActivity::class.java))
        }
        findViewById<TextView>(R.id.tvNetwork).setOnClickListener {
            // Opens the shared web screen by route path. The boolean and string extras are keys
            // read by that screen: header, no POST, screen ad, visible title, the page URL and its
            // title text.
            ServiceLocator.getInstance().build("/web/CommonWebViewActivity")
                .withBoolean("withHead", true)
                .withBoolean("usePost", false)
                .withBoolean("showScreenAd", true)
                .withBoolean("showTitle", true)
                .withString("htmlUrl", "https://plugin.speedtest.cn/#/")
                .withString("title", "网络测速")
                .navigation();
        }
        // The power-saving, cooling, boost and Wi-Fi tiles below follow the same explicit-Intent
        // pattern.
        findViewById<TextView>(R.id.tvPowerSaving).setOnClickListener {
            startActivity(Intent(this, PowerSavingActivity::class.java))
        }
        findViewById<TextView>(R.id.tvCoolDown).setOnClickListener {
            startActivity(Intent(this, CPUCoolerActivity::class.java))
        }
        findViewById<TextView>(R.id.tvBoost).setOnClickListener {
            startActivity(Intent(this, BoostActivity::class.java))
        }
        findViewById<TextView>(R.id.wifiBoost).setOnClickListener {
            startActivity(Intent(this, SpeedTestActivity::class.java))
        }
        findViewById<TextView>(R.id.wifiDetect).setOnClickListener {
            startActivity(Intent(this, WifiDetectActivity::class.java))
        }
    }
}
