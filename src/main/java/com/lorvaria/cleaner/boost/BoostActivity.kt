/*
 * Hosts the running-app list fragment and, when a BoostCompleteEvent arrives on the main thread,
 * adds a result card showing how much memory the checked apps held. The fragment's callback
 * captures that amount, so it must run before the event, or the card shows 0. The activity stays
 * subscribed to EventBus from onCreate until onDestroy.
 */
package com.lorvaria.cleaner.boost

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.boost.view.BoostNewResultView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BoostCompleteEvent
import unnamed.BoostManager

/**
 * 手机加速: 运行中应用的列表 (QuickenFragment), 加速完成后显示结果卡片
 */
@Route(path = "/boost/QuickenActivity")
class BoostActivity : AppCompatActivity() {
    private var boostedMemory = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_boost)
        // Reuses a fragment already in the container, as after recreation, instead of adding a
        // second one.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_boost_content) as? QuickenFragment
            ?: QuickenFragment.newInstance().also {
                supportFragmentManager.beginTransaction().add(R.id.fl_boost_content, it).commitNow()
            }
        // Sums the checked apps of the last scan: 120 MB and 80 MB checked plus 50 MB unchecked
        // gives 200 MB.
        fragment.quickenCallback = {
            boostedMemory = BoostManager.getInstance(this).getLastScan().filter { it.isChecked() }.sumOf { it.getSize() }
        }
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BoostCompleteEvent) {
        // The card preloads its video ad as it is made, so it is made only when the boost is done.
        val result = BoostNewResultView(this)
        findViewById<ViewGroup>(R.id.fl_boost_root).addView(result)
        result.showResult(this, true, boostedMemory, 0)
    }

    /**
     * 结果卡片结束 (广告关闭或没有广告)
     */
    fun onResultClosed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
