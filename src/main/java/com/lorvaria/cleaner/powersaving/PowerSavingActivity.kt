package com.lorvaria.cleaner.powersaving

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** Its title, from the manifest label, shows in the action bar. */
@Route(path = "/boost/PowerSaveActivity")
class PowerSavingActivity : AppCompatActivity() {

    /**
     * 省电结果卡片结束
     */
    fun onResultClosed() {
        finish()
    }
}
