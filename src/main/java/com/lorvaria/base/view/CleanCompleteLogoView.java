/*
 * Image view whose playCompleteAnimation resets its scale to zero and grows it to full size over
 * 500 ms.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 清理完成的标志, 弹出动画
 */
public class CleanCompleteLogoView extends AppCompatImageView {

    public CleanCompleteLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playCompleteAnimation() {
        // Resetting first makes a repeat call replay from nothing.
        setScaleX(0f);
        setScaleY(0f);
        animate().scaleX(1f).scaleY(1f).setDuration(500).start();
    }
}
