/*
 * Lock-screen activity shown over the keyguard. It keeps a static reference to the live instance
 * so finishLockScreen can close it from elsewhere. onCreate hooks this activity into the layout's
 * swipe callbacks and the weather view's location callback. A finished swipe finishes the
 * activity, and the more action opens location settings.
 */
package com.oppo.wallpaper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.wallpaper.R;
import com.oppo.wallpaper.view.LockScreenLayout;
import com.oppo.wallpaper.view.LockScreenViewStyle1;

import unnamed.LocationCallBack;
import unnamed.LockScreenCallback;

/**
 * 天气锁屏页: 右滑解锁, "更多" 打开锁屏设置
 */
public class SuoPingActivity extends AppCompatActivity implements LockScreenCallback, LocationCallBack {
    private static final String EXTRA_WAKE = "wake";
    /**
     * Most recently created instance; onCreate sets it, and onDestroy clears it only while it
     * still points at the instance being destroyed.
     */
    private static Activity current;

    /**
     * @param wake 由亮屏或解锁触发 (false: 灭屏时预先打开)
     */
    public static void start(Context context, boolean wake) {
        Intent intent = new Intent(context, SuoPingActivity.class);
        intent.putExtra(EXTRA_WAKE, wake);
        // NEW_TASK lets a non-Activity context such as a service or receiver start it, and
        // SINGLE_TOP avoids a second copy when one is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 关闭正在显示的锁屏
     */
    public static void finishLockScreen() {
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        // Lets this window appear above the keyguard without unlocking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_suo_ping);
        ((LockScreenLayout) findViewById(R.id.lock_screen_layout)).setCallback(this);
        LockScreenViewStyle1 style = findViewById(R.id.lock_screen_style1);
        style.setLocationCallBack(this);
        style.show(this, false);
    }

    @Override
    public void onSwipeFinished() {
        finish();
    }

    @Override
    public void onLeftAction() {
    }

    @Override
    public void onRightAction() {
    }

    @Override
    public void onMoreClick() {
        LocationSettingActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }
}
