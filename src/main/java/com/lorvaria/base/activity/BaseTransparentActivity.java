/*
 * Runs the base registration first, then sets the subclass layout, then calls initView, so
 * initView can already find its views.
 */
package com.lorvaria.base.activity;

import android.os.Bundle;

/**
 * 全屏透明页面: 设置布局后调用 initView
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
