/*
 * Hosts a StartupView that loads and shows an ad as soon as the activity is created, and closes
 * the activity when the view calls back through FinishCallback. Back presses are swallowed, so
 * only that callback ends the screen; debug builds also toast when the screen opens and closes.
 */
package com.lorvaria.cleaner.main.launchad;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.cleaner.R;

import unnamed.ConfigSwitch;
import unnamed.EventTracker;
import unnamed.FinishCallback;
import unnamed.AppLogger;
import unnamed.ServiceLocator;
import unnamed.AppInitializer;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity implements FinishCallback {
    StartupView startupView;
    /**
     * Without a call to super the back key does nothing, so the user cannot leave before
     * StartupView ends its flow.
     */
    @Override
    public void onBackPressed() {
        //拦截返回事件
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.INSTANCE.markLaunchStart();
        ServiceLocator.getInstance().register(this);
        // From Lollipop the app draws a transparent status bar itself; older versions fall back to
        // the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_launch_ad);
        AppLogger.log("appStartLog", "LaunchAdActivity onCreate");
        startupView = findViewById(R.id.startupview);
        // The callback must be set before loadAndShow, because a failure reported during loading
        // already runs the view's finish path, which skips the callback while it is null and would
        // leave the activity open.
        startupView.setFinishCallback(this);
        startupView.loadAndShow();
        if (ConfigSwitch.isDebug()){
            ToastUtils.showShort("加载热启动页广告");
        }
        EventTracker.track(new String[]{"后台回前台热启动页面展示"});
        EventTracker.track(new String[]{"加载热启动页广告"});
    }

    /**
     * Reached from StartupView.finish after the ad closes, finishes playing, fails to show, or
     * fails to load or times out while a direct show is pending.
     */
    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.trackPageShow(getClass().getSimpleName(), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ConfigSwitch.isDebug()){
            ToastUtils.showShort("关闭热启动页");
        }
    }
}
