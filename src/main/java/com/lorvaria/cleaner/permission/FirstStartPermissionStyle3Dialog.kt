/*
 * Builds a privacy dialog that cannot be cancelled, so the back key and outside taps do not close
 * it. Agreeing calls onResult(true); declining finishes the activity without calling onResult.
 */
package com.lorvaria.cleaner.permission

import android.app.Activity
import android.app.AlertDialog
import com.lorvaria.cleaner.R

/**
 * 首次启动的隐私协议弹窗: 同意时交给回调, 不同意则关闭启动页离开应用
 */
class FirstStartPermissionStyle3Dialog(private val activity: Activity, private val onResult: (Boolean) -> Unit) {

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_title)
            .setMessage(R.string.privacy_message)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_agree) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.privacy_disagree) { _, _ -> activity.finish() }
            .show()
    }
}
