package com.lorvaria.cleaner.junkclean

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.junkclean.view.junkCleaningView.JunkCleaningView
import unnamed.CleanListener
import unnamed.JunkCleanManager
import unnamed.ThreadUtils

/**
 * 垃圾清理: 扫描垃圾文件并在 JunkCleaningView 中清理, 结束后由视图打开结果页并关闭本页;
 * canBack 为 false 时 (首次启动的清理) 不能返回
 */
@Route(path = "/boost/JunkCleanActivity")
class JunkCleanActivity : AppCompatActivity() {
    private lateinit var cleaningView: JunkCleaningView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_junk_clean)
        cleaningView = findViewById(R.id.junk_cleaning_view)
        // "首页入口" is used when no entrance is passed.
        cleaningView.setOpenEntrance(intent.getStringExtra("open_entrance") ?: "首页入口")
        // The callbacks are empty because the view itself opens the result page when it is done.
        cleaningView.setCleanListener(object : CleanListener {
            override fun onCleanStart() {}
            override fun onCleanFinish() {}
            override fun onAnimationCanceled() {}
        })
        val manager = JunkCleanManager.getInstance(application)
        // Storage is walked on the worker thread; the clean starts on the main thread with its result.
        ThreadUtils.runOnWorkerThread {
            val files = manager.scanJunk()
            ThreadUtils.runOnMainThread {
                // The scan can outlast the activity; by then onDestroy has destroyed the view, so
                // nothing is started.
                if (isDestroyed) return@runOnMainThread
                cleaningView.startClean(false, true, files, manager.junkSize, 0L)
                // The view cleans as it starts, so the count-up can end in the finish animation.
                cleaningView.tryFinishClean()
            }
        }
    }

    override fun onBackPressed() {
        // canBack defaults to true; when it is false, back does nothing.
        if (intent.getBooleanExtra("canBack", true)) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view's resources after the activity itself has been torn down.
        cleaningView.destroy()
    }
}
