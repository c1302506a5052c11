package com.lorvaria.cleaner.powersaving

import androidx.appcompat.app.AppCompatActivity

/** Its title, from the manifest label, shows in the action bar. */
class PowerSavingActivity : AppCompatActivity() {

    /**
     * 省电结果卡片结束
     */
    fun onResultClosed() {
        finish()
    }
}
