/*
 * Inflates a tip layout, fills in its text, and adds it on top of the activity's decor view; the
 * style and text must be set before show.
 */
package com.lorvaria.base.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/**
 * 视频广告播放时盖在页面上的提示
 */
public class AdTipView {
    private final Activity activity;
    private int layoutRes = R.layout.business_common_ad_tip_style2;
    private String tip;
    private View.OnClickListener onClick;
    private View view;

    public AdTipView(Activity activity) {
        this.activity = activity;
    }

    public void setStyle(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * @param adId 提示所属的广告位
     */
    public void setup(String adId, String tip, View.OnClickListener onClick) {
        this.tip = tip;
        this.onClick = onClick;
    }

    public void show() {
        // Shows at most once per instance: a second call returns early, and nothing here removes
        // the view.
        if (view != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Passing the decor with attachToRoot false gives the root the decor's layout params
        // without adding it yet.
        view = LayoutInflater.from(activity).inflate(layoutRes, decor, false);
        ((TextView) view.findViewById(R.id.tv_ad_tip)).setText(tip);
        view.setOnClickListener(onClick);
        decor.addView(view);
    }
}
