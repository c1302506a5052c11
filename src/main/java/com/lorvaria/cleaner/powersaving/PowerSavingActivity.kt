/*
 * Uses a BoostNewResultView as its whole content and shows it at once with a zero size.
 * BoostActivity, by contrast, creates its card only after the boost finishes.
 */
package com.lorvaria.cleaner.powersaving

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.boost.view.BoostNewResultView

/** Its title, from the manifest label, shows in the action bar. */
@Route(path = "/boost/PowerSaveActivity")
class PowerSavingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = BoostNewResultView(this)
        setContentView(result)
        result.showResult(this, true, 0L, 0)
    }

    /**
     * 省电结果卡片结束
     */
    fun onResultClosed() {
        finish()
    }
}
