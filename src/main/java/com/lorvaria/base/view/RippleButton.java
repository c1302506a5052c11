/*
 * Text view that pulses between 100% and 106% scale forever once startRipple runs, and stops the
 * pulse when it leaves the window.
 */
package com.lorvaria.base.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带呼吸效果的按钮
 */
public class RippleButton extends AppCompatTextView {
    private ObjectAnimator ripple;

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRipple() {
        // One animator at a time; a second call keeps the running pulse.
        if (ripple != null) {
            return;
        }
        ripple = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.06f, 1f), PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.06f, 1f));
        // Each cycle takes 1200 ms: up to 1.06 and back to 1.
        ripple.setDuration(1200);
        ripple.setRepeatCount(ValueAnimator.INFINITE);
        ripple.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ripple != null) {
            ripple.cancel();
            // Cleared so that startRipple after reattaching builds a fresh animator.
            ripple = null;
        }
    }
}
