/*
 * Shows a confirmation dialog before files are deleted. Pressing delete reports true to the
 * registered listener, and cancel only dismisses. The listener is read at click time, so one set
 * after show still receives the result.
 */
package com.lorvaria.cleaner.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.lorvaria.cleaner.R;

/**
 * 删除微信文件前的确认
 */
public class WeChatDeleteDialog {

    public interface OnDeleteListener {
        void onDelete(boolean confirmed);
    }

    private final Context context;
    private OnDeleteListener listener;

    public WeChatDeleteDialog(Context context) {
        this.context = context;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.wechat_delete_message)
                .setPositiveButton(R.string.wechat_delete, (dialog, which) -> {
                    // With no listener, confirming only closes the dialog; nothing here calls
                    // onDelete with false.
                    if (listener != null) {
                        listener.onDelete(true);
                    }
                })
                .setNegativeButton(R.string.wechat_cancel, null)
                .show();
    }
}
