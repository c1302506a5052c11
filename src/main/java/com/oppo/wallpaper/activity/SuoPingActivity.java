package com.oppo.wallpaper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 天气锁屏页
 */
public class SuoPingActivity extends AppCompatActivity {
    private static final String EXTRA_WAKE = "wake";
    private static Activity current;

    /**
     * @param wake 由亮屏或解锁触发 (false: 灭屏时预先打开)
     */
    public static void start(Context context, boolean wake) {
        Intent intent = new Intent(context, SuoPingActivity.class);
        intent.putExtra(EXTRA_WAKE, wake);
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }
}
