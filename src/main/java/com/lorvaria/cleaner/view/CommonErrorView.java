/*
 * Centered TextView with a retry message. setOnRetryClickListener sets the click listener of the
 * whole view, and hide uses GONE, so the view takes no layout space.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/**
 * 加载失败, 点击重试
 */
public class CommonErrorView extends TextView {

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.load_failed_retry);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
