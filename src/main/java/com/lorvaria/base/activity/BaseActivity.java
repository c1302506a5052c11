/*
 * Base activity that registers itself with ServiceLocator right after the platform onCreate, and
 * offers two back-key hooks for subclasses to override.
 */
package com.lorvaria.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ServiceLocator;

/**
 * 页面基类: 注入路由参数 (@Autowired)
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceLocator.getInstance().register(this);
    }

    /**
     * 是否响应返回键
     */
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * 返回键是否交给系统处理
     */
    public boolean checkBackPressed(boolean handOn) {
        // Returns its argument unchanged, so by default the caller's choice stands.
        return handOn;
    }
}
