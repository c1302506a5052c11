/*
 * Loads one ad into a container from its inflated layout while a 0–100% progress bar animates over
 * the configured timeout, and reports the end of the flow through FinishCallback. loadAd builds
 * the AdWorker with a listener whose callbacks move the volatile currentState through the State
 * values, and the animator's end handler treats a state still at LOADING as a timeout.
 * directShowAd, set by loadAndShow or by show during loading, makes a later load success show the
 * ad at once and makes a failure or timeout finish the flow. finish stops the animation, destroys
 * the worker and then calls the callback.
 */
package com.lorvaria.cleaner.main.launchad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.lorvaria.cleaner.R;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdInfo;
import unnamed.AdWorker;
import unnamed.AnimationHelper;
import unnamed.AppHolder;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import unnamed.CommonSettingConfig;
import unnamed.EventTracker;
import unnamed.FinishCallback;
import unnamed.EmptyAdListener;
import unnamed.ThreadUtils;

/**
 * ObjectAnimator finds setCurrentValue by reflection from the property name "currentValue", so the
 * class has to keep its member names when the code is shrunk.
 */
@Keep
public class StartupView extends RelativeLayout  {

    /**
     * The constants are plain ints checked only by comparison with currentState; there is no guard
     * against moving from one state to another.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        /**
         * 未初始化
          */
        int NO_INIT = -1;
        /**
         * 正在加载
         */
        int LOADING = 0;
        /**
         * 加载成功
         */
        int LOADED = 1;
        /**
         * 显示中
         */
        int SHOWING = 2;
        /**
         * 加载失败
         */
        int LOAD_FAILED = 3;
        /**
         * 显示失败
         */
        int SHOW_FAIL = 4;
        /**
         * 播放完毕
         */
        int VIDEO_FINISHED = 5;
        /**
         * 关闭
         */
        int CLOSE = 6;

    }
    /**
     * 当前加载的进度
     */
    private int currentValue ;
    /**
     * Starts at NO_INIT and never returns to it, so loadAd creates a worker at most once per view.
     */
    private volatile int currentState = State.NO_INIT;

    private TextView mTvtips;
    private FrameLayout mAdView;
    private AdWorker mAdWorker;

    private FinishCallback mFinishLaunchCallback;
    private ProgressBar mProgressBar;
    private ObjectAnimator mObjectAnimator;
    /**
     * When true, a load success shows the ad at once and a failure or timeout ends the flow; when
     * false, those results are only recorded until show is called.
     */
    private volatile boolean directShowAd = false;

    /**
     * 允许等待最大时长
     */
    private long mTimeOutInterval;

    public StartupView(Context context) {
        super(context);
        init();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

	/**
	 * 设置当前值
	 */
    public void setCurrentValue(int value){
        // The animator calls this on every frame; a value of 42 gives the text "清理系统加载中42%……" and
        // moves the bar to 42.
        this.currentValue = value;
        if (mTvtips != null){
            mTvtips.setText("清理系统加载中" + this.currentValue + "%……");
        }
        if (mProgressBar != null){
            mProgressBar.setProgress(value);
        }
    }

    /**
     * 初始化
     */
    protected void init() {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // lookups in initView find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        initView();
    }

    /**
     * Sets finish launch callback.
     *
     * @param finishCallback the finish callback
     */
    public void setFinishCallback(FinishCallback finishCallback) {
        mFinishLaunchCallback = finishCallback;
    }


    private void initView() {
        // A clickable view consumes touches, so taps on the splash do not reach views beneath it.
        setClickable(true);

        mAdView = findViewById(R.id.activity_main_20_start_ad_container);

        mProgressBar = findViewById(R.id.start_up_progressBar);
        mTvtips = findViewById(R.id.tv_tips);
    }

    /**
     * 20的广告
     */
    public void loadAd() {
        EventTracker.track(new String[]{"加载启动广告"});
        // Start time kept only so the load-success log can report the elapsed milliseconds.
        currentTime = System.currentTimeMillis();

        if (currentState == State.NO_INIT) {
            if (mAdWorker == null) {
                //创建布幅广告参数
                AdWorkerParams params = new AdWorkerParams();
                // The ad is rendered into the container found in initView.
                params.setBannerContainer(mAdView);

                //创建广告对象
                mAdWorker = new AdWorker((Activity) getContext(), new SceneAdRequest("20"), params, new EmptyAdListener() {

                    /**
                     * 广告加载成功回调
                     */
                    @Override
                    public void onAdLoaded() {
                        if (mAdWorker != null) {
                            AdInfo adInfo = mAdWorker.getAdInfo();
                            if (adInfo != null) {
                                double ecpm = adInfo.getEcpm();
                                EventTracker.track(new String[]{"开屏广告展示ECPM" + ecpm});
                                SceneAdSdk.triggerBehavior(4, 6, String.valueOf(ecpm));
                            } else {
                                EventTracker.track(new String[]{"开屏广告展示ECPM-INFO为空"});
                            }
                        } else {
                            EventTracker.track(new String[]{"开屏广告展示ECPM为空"});
                        }
						// 统计起开屏广告加载成功
						EventTracker.track(new String[]{"启动广告加载成功"});
                        //// 统计结束

						SceneAdSdk.preLoadAd();
                        // Once the state is LOADED, show can display the ad directly when it is
                        // called later.
                        currentState = State.LOADED;
                        cancelAnim();
                        AppLogger.log("appStartLog", " 20广告 加载成功 cost time" + (System.currentTimeMillis() - currentTime) + ",directShowAd=" + directShowAd);
                        // Without directShowAd the ad waits in LOADED for show. If the timeout has
                        // already destroyed the worker, the late success ends the flow instead of
                        // showing the ad.
                        if (directShowAd) {
                            if (mAdWorker != null && !mAdWorker.isDestroyed()) {
                                mAdWorker.show((Activity) getContext());
                            } else {
                                finish();
                            }
                        }
                    }

                    /**
                     * 广告加载失败回调
                     */
                    @Override
                    public void onAdFailed(String msg) {
						// 统计启动广告加载失败
						EventTracker.track(new String[]{"启动广告加载失败"});
						//// 统计结束
                        AppLogger.log("appStartLog", " 20广告 加载失败" + String.format(" msg=%s", msg));
                        // The progress animation is not cancelled here; when it ends, its handler
                        // ignores any state other than LOADING. Without directShowAd, a later show
                        // sees LOAD_FAILED and finishes.
                        currentState = State.LOAD_FAILED;
                        if (directShowAd) {
                            finish();
                        }
                    }

                    /**
                     * 广告展示回调
                     */
                    @Override
                    public void onAdShowed() {
						// 统计启动广告展示成功
						EventTracker.track(new String[]{"启动广告展示成功"});
						//// 统计结束
                        AppLogger.log("appStartLog", " 20广告 开始展示");
                        currentState = State.SHOWING;
                        // The FirstStart event is sent only when the stored first-launch flag is
                        // still set.
                        boolean isFirstStart = AppPrefs.isFirstLaunch(AppHolder.getInstance().getApplication());
                        if (isFirstStart) {
                            EventTracker.track("FirstStart", new String[]{"activity_state", "开屏广告"});
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
						// 统计启动广告展示失败
						EventTracker.track(new String[]{"启动广告展示失败"});
						//// 统计结束
                        currentState = State.SHOW_FAIL;
                        finish();
                    }

                    /**
                     * 视频播放完成回调
                     */
                    @Override
                    public void onVideoFinish() {
                        AppLogger.log("appStartLog", " 20广告 播放完成");
                        currentState = State.VIDEO_FINISHED;
                        finish();

                    }

                    /**
                     * 广告被关闭时回调
                     */
                    @Override
                    public void onAdClosed() {
                        AppLogger.log("appStartLog", " 20广告 关闭");

                        currentState = State.CLOSE;
                        finish();
                    }

                });

                // LOADING tells show() to defer through directShowAd rather than finish right
                // away. It is set before load() so that a failure reported at once stays.
                currentState = State.LOADING;
                mAdWorker.load();


                // The progress animation is posted through ThreadUtils rather than started inline
                // in loadAd.
                ThreadUtils.runOnMainThread(() -> showProgressBar());
            }
        }
    }

    /**
     * Set in loadAd and read only for the log written on load success.
     */
    private long currentTime;

    /**
     * Runs the same steps as the animator's timeout branch, destroying the worker and finishing
     * only when a direct show is pending; finish passes it to ThreadUtils.cancelMainThread.
     */
    private Runnable maxWaitRunnable = () -> {
        releaseAdWorker();
        currentState = State.LOAD_FAILED;
        if (directShowAd) {
            EventTracker.track(new String[]{"启动广告超时加载"});
            finish();
        }
    };

    private void showProgressBar() {
        // Without a progress bar no animator starts, so nothing but the ad callbacks ends a
        // LOADING state.
        if (mProgressBar == null) return;
        // The configured seconds become milliseconds; for example, 5 seconds gives a 5000 ms
        // animation, and its natural end marks the timeout.
        mTimeOutInterval = CommonSettingConfig.getInstance().getLoadTimeoutSeconds() * 1000;
        AppLogger.log("appStartLog", " 20广告 开始加载, 配置超时时长 " + mTimeOutInterval + "ms");
        EventTracker.track(new String[]{" 20广告 开始加载, 配置超时时长 " + mTimeOutInterval + "ms"});
        // setValue调用，修改currentValue的之后，要将其修改到progressBar上
        mObjectAnimator = ObjectAnimator.ofInt(this, "currentValue", 0, 100)
                .setDuration(mTimeOutInterval);
        // Deceleration makes the bar move fast at first and slowly near 100, while the total
        // duration still equals the timeout.
        mObjectAnimator.setInterpolator(new DecelerateInterpolator());
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // An animator also fires onAnimationEnd when it is cancelled. onAdLoaded sets
                // LOADED and a failure sets LOAD_FAILED before calling cancelAnim, so only a load
                // still running when the time is up takes this timeout path.
                if (currentState == State.LOADING) {
                    // 超时操作
                    AppLogger.log("appStartLog", "到达最大加载时间 " + mTimeOutInterval + "ms " + "20广告加载超时");
                    // Destroying the worker here means a load success that arrives later finds
                    // isDestroyed true and finishes rather than showing the ad.
                    releaseAdWorker();
                    currentState = State.LOAD_FAILED;
                    if (directShowAd) {
                        EventTracker.track(new String[]{"启动广告超时加载"});
                        finish();
                    }
                }
            }

        });

        AnimationHelper.reset();

        mObjectAnimator.start();


    }

    /**
     * Setting the animator to null makes repeated calls do nothing; it also hides the bar and tips
     * once the ad has loaded or the flow has ended.
     */
    private void cancelAnim(){
        if (mObjectAnimator != null){
            mObjectAnimator.cancel();
            mObjectAnimator = null;
            mProgressBar.setVisibility(GONE);
            mTvtips.setVisibility(GONE);
        }

    }


    /**
     * Show startup view.
     */
    public void show() {
		// 审核中屏蔽启动广告
        if (AppPrefs.isInReview(getContext())) {
			// While the review flag is set, the flow ends at once, whatever the load state is.
			EventTracker.track(new String[]{"启动广告过审中"});
        	EventTracker.track(new String[]{"过审中屏蔽启动广告"});
			finish();
            return;
        }
        //// 审核
        if (currentState == State.LOADED) {
            // Only LOADED guarantees the worker has an ad ready to show.
            mAdWorker.show((Activity) getContext());
        } else if (currentState == State.LOADING) {
            // The pending load result decides later: a success shows the ad, and a failure or
            // timeout calls finish.
            directShowAd = true;
        } else {
            // Every other state, such as NO_INIT, LOAD_FAILED or SHOWING, ends the flow.
            finish();
        }

    }

    /**
     * Load and show startup view.
     */
    public void loadAndShow() {
        // Set before loadAd so that a failure reported during load already sees the flag and
        // finishes.
        directShowAd = true;
        loadAd();
    }

    /**
     * 结束流程
     */
    private void finish() {
        // The pending wait task, the animation and the worker are all released before the host is
        // notified, so nothing fires after the activity closes.
        ThreadUtils.cancelMainThread(maxWaitRunnable);
        AppLogger.log("appStartLog", "start up view finish");
        cancelAnim();
        releaseAdWorker();
        if (mFinishLaunchCallback != null) {
            mFinishLaunchCallback.onFinish();
        }
    }

    private void releaseAdWorker(){
        // The isDestroyed check keeps destroy from running twice when the timeout and finish both
        // release the worker.
        if (mAdWorker != null && !mAdWorker.isDestroyed()) {
            mAdWorker.destroy();
        }
    }
}
