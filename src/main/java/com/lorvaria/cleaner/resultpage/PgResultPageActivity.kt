/*
 * Result screen for finished features. start stores the result object in ResultCache and opens
 * this screen by route, with the type and entry point as extras. onCreate then chooses the title
 * from the type and turns the cached result into text.
 */
package com.lorvaria.cleaner.resultpage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R
import unnamed.CleanResultInfo
import unnamed.FileSizeUtils
import unnamed.ResultCache
import unnamed.ServiceLocator

/**
 * 功能完成的结果页: 类型 (KEY_RESULT_TYPE), 入口 (scene_form), 结果参数 (ResultCache 中的 KEY_RESULT_PARAMS)
 */
@Route(path = "/resultpage/PgResultPageActivity")
class PgResultPageActivity : AppCompatActivity() {

    companion object {
        const val KEY_RESULT_TYPE = "KEY_RESULT_TYPE"
        const val KEY_RESULT_PARAMS = "KEY_RESULT_PARAMS"
        const val KEY_SCENE_FORM = "scene_form"

        @JvmStatic
        fun start(type: Int, info: CleanResultInfo, openEntrance: String?) {
            ResultCache.put(KEY_RESULT_PARAMS, info)
            ServiceLocator.getInstance().build("/resultpage/PgResultPageActivity")
                .withInt(KEY_RESULT_TYPE, type)
                .withString(KEY_SCENE_FORM, openEntrance ?: "")
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pg_result_page)
        val type = intent.getIntExtra(KEY_RESULT_TYPE, 0)
        // Type 9 gets the junk-clean title and type 15 the WiFi-detect title. Any other value,
        // including the default 0 when the extra is missing, gets the generic done title.
        title = getString(
            when (type) {
                9 -> R.string.result_junk_clean
                15 -> R.string.result_wifi_detect
                else -> R.string.result_done
            }
        )
        // A CleanResultInfo becomes the cleaned-size string, built from the number and unit that
        // FileSizeUtils returns. An empty cache shows empty text, and any other object shows its
        // toString.
        val content = when (val params = ResultCache.get(KEY_RESULT_PARAMS)) {
            is CleanResultInfo -> FileSizeUtils.formatSize(params.size).let { (size, unit) -> getString(R.string.result_cleaned, size + unit) }
            null -> ""
            else -> params.toString()
        }
        findViewById<TextView>(R.id.tv_result_content).text = content
        findViewById<TextView>(R.id.tv_result_entrance).text = intent.getStringExtra(KEY_SCENE_FORM)
    }
}
