/*
 * Debug text view that adds itself to a system overlay window at the top-start corner and removes
 * itself again. The showing flag makes hide on a hidden view do nothing.
 */
package com.lorvaria.base.debug.floatwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 调试日志悬浮球: 显示在窗口上, 点击关闭
 */
public class TestLogFloatBallView extends TextView {
    private WindowManager windowManager;
    private boolean showing;

    public TestLogFloatBallView(Context context) {
        super(context);
        setText("LOG");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Alpha 0xCC, about 80% opaque dark gray.
        setBackgroundColor(0xCC333333);
    }

    /**
     * Must be set before show or hide; both use it unchecked.
     */
    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void setOnCloseListener(Runnable onClose) {
        setOnClickListener(v -> onClose.run());
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        // Size comes from the view's own layout params, so they must be set before show. The
        // window is not focusable, so keys still reach the window below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                getLayoutParams().width, getLayoutParams().height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(this, params);
        showing = true;
    }

    public void hide() {
        if (showing) {
            windowManager.removeView(this);
            showing = false;
        }
    }
}
