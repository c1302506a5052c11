/*
 * Runs a one-tap phone boost from a floating widget and switches its Lottie animation to match how
 * full memory is. A click sets the BOOSTING state, which plays the boosting animation once, and
 * asks the shared BoostManager to scan running apps. The scan result comes back on the main-looper
 * handler, and a non-empty list is boosted and recorded in prefs. When the boosting animation
 * ends, the state turns FINISHED, which fires the float click listener. The percent layout then
 * reappears, the stored percent picks a looping animation and the view fades in, while setProgress
 * supplies that percent and the ring progress.
 */
package com.lorvaria.cleaner.floatball;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lorvaria.cleaner.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import unnamed.AppHolder;
import unnamed.BoostManager;
import unnamed.BoostPrefs;
import unnamed.CommonSettingConfig;
import unnamed.MemoryMonitor;

/**
 * Floating boost widget. Clicking it scans and boosts the running apps and runs the boosting
 * animation, then shows a percent-based animation and notifies the float click listener.
 */
public class NewFloatBoostView extends FrameLayout implements View.OnClickListener {

    /**
     * Distinct single-bit values (2, 4 and 8), which setState compares in a switch.
     */
    public interface BoostState {
        /**
         * 初始化状态
         */
        int IDLE = 1 << 1;
        /**
         * 手机正在加速
         */
        int BOOSTING = 1 << 2;
        /**
         * 加速完成
         */
        int FINISHED = 1 << 3;
    }

    private LottieAnimationView animationView;
    private View percentLayout;
    private TextView percentText;
    private CircleProgressView progressView;
    /**
     * Percent last read from CommonSettingConfig in setProgress. It stays 0 until then, which
     * updateAnimation maps to health2, and it is reapplied after each boost.
     */
    private int percent = 0;
    /**
     * Starts IDLE; updateAnimation returns early while this is BOOSTING.
     */
    private int state = BoostState.IDLE;
    /**
     * Receives percentLayout as the clicked view once a boost's animation finishes, not clicks on
     * this widget itself.
     */
    private View.OnClickListener clickListener;
    /**
     * Created on the first click, so the handler is registered with it only once.
     */
    private BoostManager boostManager;
    /**
     * Main-looper handler handed to the boost manager; its scan result goes to handleScanResult.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BoostManager.MSG_SCAN_RESULT:
                    handleScanResult(msg);
                    break;

            }
        }
    };

    public NewFloatBoostView(@NonNull Context context) {
        this(context, null);
    }

    public NewFloatBoostView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewFloatBoostView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The Application is registered with AppHolder before the views are built.
        AppHolder.getInstance().setApplication((android.app.Application) getContext().getApplicationContext());
        setupViews();
    }

    public void setOnFloatClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void setupViews() {
        Context context = getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.new_float_boost, null);
        addView(rootView);
        percentText = findViewById(R.id.percent);
        percentLayout = findViewById(R.id.ly_percent);
        progressView = findViewById(R.id.circleProgressView);
        setOnClickListener(this);
        animationView = findViewById(R.id.lottieAnimationView);

        // The font must exist in the app assets, or createFromAsset throws during construction.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "DIN Alternate Bold.ttf");
        percentText.setTypeface(typeface);
        setState(state);
    }


    /**
     * The field is written before the switch, so updateAnimation, called later from the boosting
     * listener, sees FINISHED rather than BOOSTING and is not skipped.
     */
    public void setState(int state) {
        this.state = state;
        switch (this.state) {
            case BoostState.IDLE:
                break;
            case BoostState.FINISHED:
                notifyClickListener();
                break;
            case BoostState.BOOSTING:
                startBoostAnimation();
                break;
        }
    }

    private void refreshPercent() {
        // A used ratio of 0.736 becomes 73 after truncation, which selects the bad animation.
        updateAnimation((int) (MemoryMonitor.getInstance().getUsedRatio() * 100));
    }

    private void startBoostAnimation() {
        animationView.cancelAnimation();
        // Repeat count 0 makes the boosting animation play once so its end callback fires, and the
        // callback restores infinite looping.
        animationView.setRepeatCount(0);

        if (animationView != null) {
            animationView.setAnimation("lottie/boosting.json");
            animationView.setImageAssetsFolder("lottie/boosting");
        }
        // The percent readout is hidden while boosting and shown again when the animation ends.
        percentLayout.setVisibility(View.GONE);
        animationView.playAnimation();
        // The listener removes itself at the end of the boosting animation, so clicks don't stack
        // listeners and later animations don't call it again.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.removeAnimatorListener(this);
                // FINISHED must be set before updateAnimation below, which returns early during
                // BOOSTING. Setting it also notifies the float click listener.
                setState(BoostState.FINISHED);
                animationView.setRepeatCount(LottieDrawable.INFINITE);
                percentLayout.setVisibility(View.VISIBLE);

                updateAnimation(NewFloatBoostView.this.percent);

                // Fades the animation view in from alpha 0 to 1 over 500 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animationView.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                valueAnimator.start();
            }
        });
    }

    private void notifyClickListener() {
        if (clickListener != null) {
            clickListener.onClick(percentLayout);
        }
    }

    public void setProgress(float progress) {
        // The shown percent comes from CommonSettingConfig, not from the progress argument, which
        // only drives the ring.
        percent = CommonSettingConfig.getInstance().getPercent();
        percentText.setText(String.valueOf(percent));
        updateAnimation(percent);
        progressView.setProgress(progress);

    }

    /**
     * Skipped while BOOSTING so the boosting animation isn't replaced. For example, 80 gives bad,
     * 60 gives normal, and 40 or 20 gives health2. The boundaries are
     * exclusive, so 70 falls in the >50 branch.
     */
    private void updateAnimation(int percent) {
        if (state == BoostState.BOOSTING) {
            return;
        }

        if (percent > 70) {
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            if (animationView != null) {
                animationView.clearAnimation();
                animationView.setAnimation("lottie/bad.json");
                animationView.setImageAssetsFolder("lottie/bad");
                animationView.playAnimation();
            }
        } else if (percent > 50) {
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            if (animationView != null) {
                animationView.clearAnimation();
                animationView.setAnimation("lottie/normal.json");
                animationView.setImageAssetsFolder("lottie/normal");
                animationView.playAnimation();
            }
        } else if (percent > 35) {
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            if (animationView != null) {
                animationView.clearAnimation();
                animationView.setAnimation("lottie/health2.json");
                animationView.setImageAssetsFolder("lottie/health2");
                animationView.playAnimation();
            }
        } else {
            // Values of 35 and below, including the initial 0, share health2 with the 36 to 50
            // band.
            animationView.clearAnimation();
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.setAnimation("lottie/health2.json");
            animationView.setImageAssetsFolder("lottie/health2");
            animationView.playAnimation();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each click restarts the boosting animation and starts a new scan, even while a boost is
        // already running.
        setState(BoostState.BOOSTING);
        startBoost();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void startBoost() {
        if (boostManager == null) {
            boostManager = BoostManager.getInstance(getContext().getApplicationContext());
            boostManager.setHandler(handler);
        }
        boostManager.scanRunningApps();
    }

    private void handleScanResult(Message scanMessage) {
        if (scanMessage == null) {
            return;
        }

        // A missing obj leaves procModels null. A null or empty list skips boosting and leaves the
        // stored counters unchanged.
        ArrayList procModels = null;
        if (scanMessage.obj != null) {
            procModels = (ArrayList) scanMessage.obj;
        }

        if (procModels != null && !procModels.isEmpty()) {


            CommonSettingConfig.getInstance().recordBoost();
            boostManager.boost(procModels);
            // The saved count is the number of scanned entries (12 entries give 12), and the time
            // is in epoch milliseconds.
            BoostPrefs.saveBoostCount(procModels.size());
            BoostPrefs.saveBoostTime(System.currentTimeMillis());

        }
    }

}
