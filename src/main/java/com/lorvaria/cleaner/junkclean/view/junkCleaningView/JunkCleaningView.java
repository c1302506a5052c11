/*
 * Runs the junk-cleaning screen from scanning, through the finish animation, to an ad and then the
 * result page. startClean picks the broom or storm layout and starts a background loop that posts
 * random path strings to uiHandler. startCleanWithFiles then loads icons, stores the size and
 * starts a counter; after that, a delayed handler message and tryFinishClean together trigger
 * playCleanFinishAnimation. The end step reports events and runs a task-complete flow, then a
 * video ad, a fallback ad or the result page. Volatile flags shared with worker threads stop their
 * loops, and destroy sets them all before it releases ads and messages.
 */
package com.lorvaria.cleaner.junkclean.view.junkCleaningView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvaria.base.view.AdTipView;
import com.lorvaria.base.view.CleanCompleteLogoView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.resultpage.PgResultPageActivity;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHolder;
import unnamed.CleanResultInfo;
import unnamed.IntValueHolder;
import unnamed.ConfigSwitch;
import unnamed.AppPrefs;
import unnamed.EventTracker;
import unnamed.ThreadUtils;
import unnamed.FlyingIcon;
import unnamed.TaskFlow;
import unnamed.CleanConfig;
import unnamed.JunkCleanManager;
import unnamed.CleanResultBackPressedEvent;
import unnamed.CleanListener;
import unnamed.TaskAdHelper;
import unnamed.FileSizeUtils;
import unnamed.AppLogger;
import unnamed.PackageUtils;
import unnamed.AppIconCache;
import unnamed.AdPreloader;
import unnamed.EmptyAdListener;
import unnamed.AdWorker;

/**
 * Progress is tracked with boolean flags rather than the STATUS_ constants; countingUp,
 * animationStarted and logoAnimated each stop one step from running twice.
 */
public class JunkCleaningView extends FrameLayout {
    private static final int STATUS_IDLE = 1;
    private static final int STATUS_RUNNING = 2;
    private static final int STATUS_DONE = 3;

    /**
     * Set by destroy. The finish and video reports check it, so no event is sent after teardown.
     */
    public boolean destroyed = false;

    private int source;

    private ViewGroup broomLayout;
    private TextView filePathText;
    private TextView broomFilePath;
    private TextView broomVideoTip;
    private TextView broomVideoTip2;
    private ImageView stormImage;
    private TextView memoryValue;
    private TextView memoryUnit;

    private TextView tipCleanText;
    private TextView releaseText;
    private CleanCompleteLogoView completeLogo;
    private LinearLayout resultLayout;
    private TextView bottomCleanTips;
    private TextView bottomTip;
    private FrameLayout adContainer;
    private AdTipView adTipView;

    //动画延迟
    private final int animDelay = 2000;
    //广告参数
    private final String adPlaceId = "1528";

    // Read by the path loop on its own thread.
    private volatile boolean clearing;
    /**
     * Set once, by playCleanFinishAnimation or by destroy. Together with clearing it ends the path
     * loop, and it stops the finish animation from starting twice.
     */
    private volatile boolean animationStarted;
    /**
     * The listener stays attached to completeLogo's ViewPropertyAnimator, so the translationY
     * animation started from its end callback ends in that same callback again; this flag makes
     * the second pass return.
     */
    private boolean logoAnimated;
    /**
     * True from the start of the size counter until the first of the two finish signals, which are
     * the delayed handler message and tryFinishClean. Whichever signal comes second plays the
     * finish animation.
     */
    private boolean countingUp;
    private boolean resultPending;
    private boolean oneKeyClean;
    /**
     * Bytes being cleaned. Zero or less hides the release text and skips the counter.
     */
    private long junkSize;

    /**
     * Number and unit from FileSizeUtils.formatSize. They are filled in by the finish animation
     * or, if still null, with a random size in openResultPage.
     */
    private String[] sizeParts;
    /**
     * Epoch millis of the previous clean, or 0 or less when there was none. A positive value skips
     * the counter and puts the elapsed time in front of the release text.
     */
    private long lastCleanTime;
    private String cleanFromPage;
    /**
     * Read once in init. When true, the bottom tip is hidden and the end step opens the result
     * page with no video.
     */
    private boolean adDisabled;

    /**
     * Must be set before startCleanWithFiles and the finish animations, which call it with no null
     * check.
     */
    private CleanListener cleanListener;

    /**
     * Entrance label sent with page and step events; setOpenEntrance replaces this default.
     */
    private String openEntrance = "首页入口";

    /**
     * When true, the broom layout is shown, and the storm, counter, icon loop and logo animation
     * are all skipped.
     */
    private final boolean simpleMode = ! CleanConfig.isCleanAnimalAb();

    /**
     * 垃圾列表的图标
     */
    private List<FlyingIcon> appIcons = new CopyOnWriteArrayList<FlyingIcon>();

    /***
     * 控制App图标位置变换循环
     */
    private volatile boolean running = true;

    /**
     * Created once by loadVideoAd and set back to null by releaseVideoAd after a close or a
     * failure.
     */
    private AdWorker videoAd;
    //  这个用作广告出错的兜底方案
    private AdWorker resultAd;
    /**
     * Starts as LOADING, so a showVideoAd call that comes before any load result is held back
     * through pendingVideoShow.
     */
    private STATUS_VIDEO_AD videoAdStatus = STATUS_VIDEO_AD.LOADING;
    /**
     * Set when a show is asked for during loading. onAdLoaded then shows the ad and clears the
     * flag.
     */
    private boolean pendingVideoShow = false;

    /**
     * A value of 2 hides the bottom tip in the finish animation and makes showVideoAd skip the ad.
     */
    private int layoutMode = 1;

    public JunkCleaningView(@NonNull Context context) {
        super(context);
        init();
    }

    public JunkCleaningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JunkCleaningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * Runs from every constructor. The EventBus registration made here is undone only in destroy.
     */
    private void init() {
        adDisabled = AppPrefs.isAdDisabled(getContext());
        EventBus.getDefault().register(JunkCleaningView.this);
        cleanFromPage = AppPrefs.getString("clean_from_page");
    }

    /**
     * Binds child views after inflation. Every other method expects these fields to be set, so the
     * layout must contain all these ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        broomLayout = findViewById(R.id.clean_broom_layout);
        broomFilePath = findViewById(R.id.clean_broom_file_path);
        broomVideoTip = findViewById(R.id.clean_broom_video_tip);
        broomVideoTip2 = findViewById(R.id.clean_broom_video_tip2);
        stormImage = findViewById(R.id.iv_storm);
        memoryValue = findViewById(R.id.tv_result_memory);
        memoryUnit = findViewById(R.id.tv_result_memory_unit);
        tipCleanText = findViewById(R.id.tv_tip_clean);
        filePathText = findViewById(R.id.tv_file_path);
        bottomCleanTips = findViewById(R.id.tv_bottom_clean_tips);
        releaseText = findViewById(R.id.tv_result_tip_top);
        completeLogo = findViewById(R.id.v_complete_logo);
        resultLayout = findViewById(R.id.ll_result_layout);
        bottomTip = findViewById(R.id.tv_result_tip_bottom);
        adContainer = findViewById(com.lorvaria.base.R.id.fl_ad_container);
        ((TextView) findViewById(R.id.tv_result_tip_complete)).getPaint().setFakeBoldText(true);
        // Typeface.createFromAsset throws if the font file is missing from assets.
        memoryValue.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "DIN_Alternate_Bold.ttf"));

        // INVISIBLE hides the tip line but keeps its space in the layout.
        if (adDisabled) {
            bottomTip.setVisibility(INVISIBLE);
        }
    }

    /**
     * Stops view animations and drops the icons when the view leaves the window. The worker loops
     * keep going until destroy or the finish animation sets their flags.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimations();
    }

    /**
     * 清理所有的动画
     */
    private void clearAnimations() {
        stormImage.clearAnimation();
        completeLogo.clearAnimation();
        resultLayout.clearAnimation();
        // Emptying the list also stops animateRandomIcon from picking icons and dispatchDraw from
        // drawing them.
        appIcons.clear();
    }

    /**
     * 开始风暴旋转
     */
    private void startRotateAnimation() {
        // Spins the storm image around its centre once a second. A repeat count of -1 repeats it
        // forever, until clearAnimation is called.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        stormImage.startAnimation(animation);
    }

    /**
     * app图标的动画循环
     */
    private void startAppIconLoop() {
        // Runs on its own thread while running is true. Each pass starts up to five icon flights
        // 0–50 ms apart, then pauses. animateRandomIcon only posts to the main thread, so these
        // sleeps set the rhythm.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Random random = new Random();
                try {
                    while (running) {
                        animateRandomIcon();
                        Thread.sleep((long) (random.nextFloat() * 50));
                        animateRandomIcon();
                        Thread.sleep((long) (random.nextFloat() * 50));

                        animateRandomIcon();
                        Thread.sleep((long) (random.nextFloat() * 50));

                        animateRandomIcon();
                        Thread.sleep((long) (random.nextFloat() * 50));

                        animateRandomIcon();
                        // nextFloat is in [0,1), so this pause lasts from 100 ms up to just under
                        // 600 ms.
                        Thread.sleep((long) (random.nextFloat() * 500 + 100));

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 开始文本滚动路径
     */
    private void startScanningText() {
        // The executor is shut down once its one task is queued, so its thread ends with the loop.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The loop keeps posting fake paths until cleaning has begun and the finish
                // animation has started, or until destroy ends it.
                while (!clearing || !animationStarted) {
                    // Math.random()*3+2 lies in [2,5), so cutNumber is 2, 3 or 4.
                    int cutNumber = (int) (Math.random() * 3 + 2);
                    // A UUID with its dashes removed has 32 hex characters.
                    String path = UUID.randomUUID().toString().replaceAll("-", "");
                    // Keeps (cutNumber-1)/cutNumber of the string, using integer math: 2 keeps 16
                    // characters, 3 keeps 10*2 = 20, and 4 keeps 8*3 = 24.
                    path = path.substring(0, path.length() / cutNumber * (cutNumber - 1));
                    // Each string goes to uiHandler as message 1, which adds a path prefix and
                    // shows the result in both path views.
                    if (uiHandler != null) {
                        Message message = uiHandler.obtainMessage();
                        message.what = 1;
                        message.obj = path;
                        uiHandler.sendMessage(message);
                    }
                    try {
                        // One new string every 100 ms.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        executor.shutdown();

    }

    /**
     * 清理动画
     */
    private void startCleanAnimation() {
        // cleanListener must already be set; there is no null check.
        cleanListener.onCleanStart();
        // The counter and the cleanup calls run only for a first clean that has something to
        // clean. Otherwise only the delayed finish message is sent.
        if (lastCleanTime <= 0L && junkSize > 0L) {
            if (!simpleMode) {
                tipCleanText.setVisibility(VISIBLE);
                memoryValue.setVisibility(VISIBLE);
                memoryUnit.setVisibility(VISIBLE);
                memoryValue.setText("0");
                memoryUnit.setText("B");
            }
            // Counts from 0 up to junkSize over animDelay ms. For example, at progress 0.5 with
            // junkSize 2,000,000, the label shows the formatted size of 1,000,000 bytes.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    String[] parts = FileSizeUtils.formatSize((long) (junkSize * progress), 1);
                    memoryValue.setText(parts[0]);
                    memoryUnit.setText(parts[1]);
                }
            });
            valueAnimator.setDuration(animDelay);
            valueAnimator.start();
            // Marks the counter as running, so the finish animation now needs a second signal as
            // well as message 2.
            countingUp = true;
            // The first finish signal, due when the counter ends.
            uiHandler.sendEmptyMessageDelayed(2, animDelay);
            // Stops the manager's scan, clears the junk and adds junkSize to its cleaned total.
            // All of this happens when the counter starts, not when it ends.
            JunkCleanManager.getInstance(AppHolder.getInstance().getApplication()).setScanning(false);
            JunkCleanManager.getInstance(AppHolder.getInstance().getApplication()).clearJunk();
            JunkCleanManager.getInstance(AppHolder.getInstance().getApplication()).addCleanedSize(junkSize);
        } else {
            // With no counter, countingUp stays false, so this message alone plays the finish
            // animation.
            uiHandler.sendEmptyMessageDelayed(2, animDelay);
        }

        if (! simpleMode) {
            startAppIconLoop();
        }

        reportCleanStart();
        Context context = getContext();
        // The cleaning ad needs an Activity; any other context skips it.
        if (context instanceof Activity) {
            TaskAdHelper.INSTANCE.showCleaningAd((Activity) context, adContainer);
        }
    }

    /**
     * Sends the "cleaning" event with the animation-start state. The ram, result and time fields
     * are sent empty.
     */
    public void reportCleanStart() {
        try {
            // 清理动画开始
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("clean_ram", "");
            jSONObject.put("clean_resule", "");
            jSONObject.put("clean_time", "");
            jSONObject.put("clean_type", oneKeyClean ? "一键清理" : "垃圾清理");
            jSONObject.put("doing_state", "动画开始");
            jSONObject.put("open_entrance", EventTracker.getOpenEntrance());
            EventTracker.trackEvent("cleaning", jSONObject);
            // When ConfigSwitch reports debug, the same state is also shown as a toast.
            if (ConfigSwitch.isDebug()) {
                String openEntrance = EventTracker.getOpenEntrance() + ":";
                openEntrance += oneKeyClean ? "一键清理" : "垃圾清理";
                Toast.makeText(getContext(), openEntrance + ": " + "动画开始", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计数动画未结束时只标记结束，否则播放清理完成动画
     */
    public void tryFinishClean() {
        // The second finish signal. If message 2 has not arrived yet, this only clears countingUp,
        // and the message plays the animation later. If it has arrived, the animation plays now,
        // and any later call is stopped by animationStarted.
        if (countingUp) {
            countingUp = false;
        } else {
            playCleanFinishAnimation();
        }
    }

    /**
     * Sends the finished state, unless destroy has already run.
     */
    private void reportCleanDone() {
        if (destroyed) {
            return;
        }
        try {
            // 清理动画结束
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("clean_ram", "");
            jSONObject.put("clean_resule", "");
            jSONObject.put("clean_time", "");
            jSONObject.put("clean_type", oneKeyClean ? "一键清理" : "垃圾清理");
            jSONObject.put("doing_state", "已完成");
            jSONObject.put("open_entrance", EventTracker.getOpenEntrance());
            EventTracker.trackEvent("cleaning", jSONObject);
            if (ConfigSwitch.isDebug()) {
                String openEntrance = EventTracker.getOpenEntrance() + ":";
                openEntrance += oneKeyClean ? "一键清理" : "垃圾清理";
                Toast.makeText(getContext(), openEntrance + ": " + "已完成", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Set in onCleanAnimationEnd. destroy uses it to report either completion or abort.
     */
    boolean animationFinished = false;

    /**
     * 清理完成
     */
    @SuppressLint("SetTextI18n")
    public void playCleanFinishAnimation() {
        // Makes the animation run once, whichever caller comes first: message 2, tryFinishClean or
        // destroy's flag.
        if (animationStarted) {
            return;
        }
        animationStarted = true;
        // Ends the icon loop and stops dispatchDraw from drawing icons. Together with clearing, it
        // also ends the path loop.
        running = false;

        if (junkSize <= 0) {
            releaseText.setVisibility(INVISIBLE);
        } else {
            sizeParts = FileSizeUtils.formatSize(junkSize, 1);
            String time = "";
            // Time since the last clean. For example, 125 s gives 2分5秒前, 120 s gives 2分前, and 60 s
            // is not over 60, so it gives 60秒前.
            if (lastCleanTime > 0L) {
                long seconds = (System.currentTimeMillis() - lastCleanTime) / 1000;
                if (seconds > 60) {
                    time = (seconds / 60) + "分";
                    long sec = (seconds % 60);
                    time += (sec != 0) ? (sec + "秒前") : "前";
                } else {
                    time = seconds + "秒前";
                }
            }
            releaseText.setText(time + "已为您释放内存" + sizeParts[0] + sizeParts[1]);
        }
        // Simple mode skips every visual step and goes straight to the end step.
        if (simpleMode) {
            onCleanAnimationEnd();
        } else {
            stormImage.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(1000).start();
            memoryValue.animate().alpha(0f).setDuration(500).start();
            memoryUnit.animate().alpha(0f).setDuration(500).start();
            tipCleanText.animate().alpha(0f).setDuration(500).start();
            filePathText.animate().alpha(0f).setDuration(500).start();
            bottomCleanTips.animate().alpha(0f).setDuration(500).start();

            int[] stormLocation = new int[2];
            stormImage.getLocationInWindow(stormLocation);

            int[] logoLocation = new int[2];
            completeLogo.getLocationInWindow(logoLocation);

            // Vertical distance in window pixels from the storm's centre to the logo's centre.
            final int logoOffset = logoLocation[1] + completeLogo.getHeight() / 2 - (stormLocation[1] + stormImage.getHeight() / 2);
            if (layoutMode == 2) {
                bottomTip.setVisibility(INVISIBLE);
            }
            // Moves the logo up by that distance so it starts over the storm, hidden and at zero
            // scale. It then grows in place after 300 ms.
            completeLogo.setTranslationY(-logoOffset);
            completeLogo.setAlpha(0f);
            completeLogo.setScaleX(0f);
            completeLogo.setScaleY(0f);
            completeLogo.setVisibility(VISIBLE);
            completeLogo.animate().scaleX(1f).scaleY(1f).alpha(1f).setStartDelay(300).setDuration(1000).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (logoAnimated) {
                        return;
                    }
                    logoAnimated = true;
                    completeLogo.playCompleteAnimation();
                    // Ends the logo logoOffset/2 pixels below its layout position.
                    completeLogo.animate().translationY(logoOffset / 2).setDuration(300).start();
                    resultLayout.setAlpha(0f);
                    // The result block fades in while rising by dp_30, starting 200 ms later. When
                    // it ends, the non-simple path reaches onCleanAnimationEnd.
                    resultLayout.animate().translationY(-getResources().getDimensionPixelSize(R.dimen.dp_30)).alpha(1f).setDuration(300)
                            .setStartDelay(200).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            resultLayout.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            onCleanAnimationEnd();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // A cancel only informs the listener, so onCleanAnimationEnd is not
                            // reached on this path.
                            cleanListener.onAnimationCanceled();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cleanListener.onAnimationCanceled();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    }

    /**
     * End step shared by both modes: it reports, sets animationFinished and tracks step 9. It then
     * hands off to the task-complete flow, which needs an Activity.
     */
    private void onCleanAnimationEnd() {
        reportCleanDone();
        animationFinished = true;
        EventTracker.trackPageShow("垃圾清理完成动画页", openEntrance);
        EventTracker.trackCleanStep(9, "动画完成", openEntrance);

        Context context = getContext();
        if (! (context instanceof Activity)) {
            return;
        }
        TaskAdHelper.INSTANCE.showTaskComplete((Activity) context, this, new TaskFlow.Callback() {
            @Override
            public void onAdDone() {
                markAdDone();
            }

            @Override
            public void onFinish() {
                // With ads off, the result page opens at once. Otherwise the video step runs one
                // second later through message 3, which removeAllMessages can still cancel.
                if (adDisabled) {
                    openResultPage();
                } else if (uiHandler != null) {
                    uiHandler.sendEmptyMessageDelayed(HANDLER_VIDEO_MESSAGE_TYPE, 1000);
                }
            }

            @Override
            public void onShow() {
            }
        }, "task_junk_clean");
    }

    public void setResultPending(boolean resultPending) {
        this.resultPending = resultPending;
    }

    public void setOpenEntrance(String openEntrance) {
        this.openEntrance = openEntrance;
    }

    /**
     * Entry point. If adultClean is true, the file list and size are known and cleaning starts
     * now. If false, the view keeps scanning until startCleanWithFiles is called. lastTime feeds
     * the counter choice and the release text.
     */
    public void startClean(boolean oneKeyClean, boolean adultClean, ArrayList<String> clearFiles, long sumJunkSize, long lastTime) {
        this.oneKeyClean = oneKeyClean;
        setVisibility(VISIBLE);
        if (simpleMode) {

            broomLayout.setVisibility(VISIBLE);
            stormImage.setVisibility(INVISIBLE);

            filePathText.setVisibility(INVISIBLE);
            // Hides the video hint lines when ads are off.
            if (AppPrefs.isAdDisabled(AppHolder.getInstance().getApplication())) {
                broomVideoTip.setVisibility(INVISIBLE);
                broomVideoTip2.setVisibility(INVISIBLE);
            }
        } else {
            broomLayout.setVisibility(GONE);
            stormImage.setVisibility(VISIBLE);
            filePathText.setVisibility(VISIBLE);
            startRotateAnimation();
        }
        // The path loop starts in both modes and runs until clearing and animationStarted are both
        // true.
        startScanningText();
        lastCleanTime = lastTime;
        clearing = adultClean;
        if (adultClean) {
            startCleanWithFiles(clearFiles, sumJunkSize);
        }

        // The video starts loading together with the scan, so it can be ready when the finish
        // animation ends.
        loadVideoAd();
        Context context = getContext();
        if (context instanceof Activity) {
            AdPreloader.getInstance().preload((Activity) context, new SceneAdRequest(adPlaceId));
        }
    }


    /**
     * The clear list is used up: the icon thread removes entries from it until it is empty or ten
     * icons exist. Setting clearing first switches the path text to the cleaning prefix.
     */
    public void startCleanWithFiles(ArrayList<String> clear, long junkSize) {
        clearing = true;
        loadIconBitmaps(clear);
        this.junkSize = junkSize;
        startCleanAnimation();
    }

    /**
     * 设置清理回调
     */
    public void setCleanListener(CleanListener cleanListener) {
        this.cleanListener = cleanListener;
    }

    /**
     * This gives the view a subscriber method, which EventBus requires of any object passed to
     * register, as init does.
     */
    @Subscribe
    public void onCleanResultBackPressedEvent(CleanResultBackPressedEvent event) {
    }

    private static final int HANDLER_UPDATE_MESSAGE_TYPE = 1;
    private static final int HANDLER_ANIMATION_MESSAGE_TYPE = 2;
    private static final int HANDLER_VIDEO_MESSAGE_TYPE = 3;

    /**
     * Bound to the looper of the thread that builds the view. The worker loops send to it, and it
     * runs the UI updates.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPDATE_MESSAGE_TYPE:
                    // The prefix switches from scanning to cleaning once clearing is set.
                    String text = clearing ? "清理" : "扫描";
                    text = text + "中：/storage/emulated/0/.../.../" + msg.obj;
                    filePathText.setText(text);
                    broomFilePath.setText(text);
                    break;
                case HANDLER_ANIMATION_MESSAGE_TYPE:
                    if (countingUp) {
                        //如果数量未更新完成，停止数量更新
                        countingUp = false;
                    } else {
                        //如果数量更新完成，执行清理完成后的动画
                        playCleanFinishAnimation();
                    }
                    break;
                case HANDLER_VIDEO_MESSAGE_TYPE:
                    showVideoAd();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs one second after the task-complete flow finishes. A loaded ad shows now, and a loading
     * one is shown later by onAdLoaded. A failed load falls back to resultAd, and a closed ad
     * leads to nothing here.
     */
    private void showVideoAd() {
        if (adDisabled) {
            onAdSkipped();
            return;
        }
        if (layoutMode == 2) {
            onAdSkipped();
            return;
        }
        reportVideoStep();
        if (videoAdStatus == STATUS_VIDEO_AD.LOADED) {
            if (videoAd != null) {
                Context context = getContext();
                if (context instanceof  Activity) {
                    videoAd.show((Activity) context);
                }
            }
        } else if (videoAdStatus == STATUS_VIDEO_AD.LOADING) {
            pendingVideoShow = true;
        } else if (videoAdStatus == STATUS_VIDEO_AD.LOADFAIL) {
            loadResultAd();
        }
        // It is posted through ThreadUtils rather than uiHandler, so removeAllMessages does not
        // reach it.
        ThreadUtils.postMainThreadDelayed(() -> onVideoTimeout(), 10000);
    }

    private void onVideoTimeout() {
        // onAdSkipped only sets adDone; it opens no page.
        if (!adShown && !adDone) {
            onAdSkipped();
        }
    }

    /**
     * Sends the video-start state. It returns true, with nothing sent, only when destroyed, and
     * false otherwise.
     */
    private boolean reportVideoStep() {
        try {
            if (destroyed) {
                return true;
            }
            // 清理完成后开始视频
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("clean_ram", "");
            jSONObject.put("clean_resule", "");
            jSONObject.put("clean_time", "");
            jSONObject.put("clean_type", oneKeyClean ? "一键清理" : "垃圾清理");
            jSONObject.put("doing_state", "清理完成后开始视频");
            jSONObject.put("open_entrance", EventTracker.getOpenEntrance());
            EventTracker.trackEvent("cleaning", jSONObject);
            if (ConfigSwitch.isDebug()) {
                String openEntrance = EventTracker.getOpenEntrance() + ":";
                openEntrance += oneKeyClean ? "一键清理" : "垃圾清理";
                Toast.makeText(getContext(), openEntrance + ": " + "清理完成后开始视频", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fallback for a failed video load. It creates the worker once, using the same request id as
     * the preload, and shows it as soon as it loads. A close or any failure leads to the result
     * page.
     */
    private void loadResultAd() {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        if (resultAd == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(null);
            resultAd = new AdWorker((Activity) context, new SceneAdRequest("1528"), params, new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    resultAd.show((Activity) context);
                }

                @Override
                public void onAdClosed() {
                    adDone = true;
                    onAdSkipped();
                    // The listener hears of the finish before the result page opens and the
                    // Activity finishes.
                    cleanListener.onCleanFinish();
                    releaseResultAd();
                    openResultPage();
                }

                @Override
                public void onAdShowFailed() {
                    onAdSkipped();
                    releaseResultAd();
                    cleanListener.onCleanFinish();
                    openResultPage();
                }

                @Override
                public void onAdFailed(String msg) {
                    onAdSkipped();
                    releaseResultAd();
                    cleanListener.onCleanFinish();
                    openResultPage();
                }
            });
        }
        resultAd.load();
    }

    /**
     * 绘制App图标
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the icons appear above them.
        super.dispatchDraw(canvas);
        // Only icons with a running animation are drawn, and none are drawn once running is false.
        if (appIcons.size() > 0 && running) {
            for (int i = 0; i < appIcons.size(); i++) {
                FlyingIcon appIcon = appIcons.get(i);
                if (appIcon.isRunning()) {
                    appIcon.draw(canvas);
                }
            }
        }
    }

    /**
     * 加载垃圾图标转换成Bitmap
     */
    private void loadIconBitmaps(ArrayList<String> files) {
        // Runs off the main thread. appIcons is a copy-on-write list, so draws and the icon loop
        // can read it during loading.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Random random = new Random();

                // Takes random entries until files is empty or ten icons exist, then adds three
                // defaults, for at most thirteen. For example, 4 files give 4 app icons plus 3
                // defaults.
                while (files.size() > 0 && appIcons.size() < 10) {
                    String packageName = PackageUtils.getPackageName(files.remove(random.nextInt(files.size())));
                    Bitmap bitmap = AppIconCache.getInstance().getIcon(packageName);
                    FlyingIcon appIcon = new FlyingIcon(getContext(), new BitmapDrawable(getContext().getResources(), bitmap));
                    appIcons.add(appIcon);
                }

                appIcons.add(new FlyingIcon(getContext(), R.mipmap.junk_cleaning_default_app_1));
                appIcons.add(new FlyingIcon(getContext(), R.mipmap.junk_cleaning_default_app_2));
                appIcons.add(new FlyingIcon(getContext(), R.mipmap.junk_cleaning_default_app_3));
            }
        }).start();

    }

    /**
     * app图标执行随机的位移、缩放、透明度变换
     */
    private void animateRandomIcon() {
        // The pick is made from one snapshot, so a clear on the main thread can't come between the
        // size and the index.
        FlyingIcon[] icons = appIcons.toArray(new FlyingIcon[0]);
        // There is nothing to animate until the loading thread adds icons.
        if (icons.length == 0) {
            return;
        }
        Random random = new Random();
        FlyingIcon icon = icons[random.nextInt(icons.length)];
        // An icon still in flight is left alone, and this call animates nothing.
        if (icon.isRunning()) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each flight lasts from 300 ms up to just under 600 ms.
                int duration = (int) (random.nextFloat() * 300 + 300);
                icon.reset();
                ValueAnimator growAnimator = icon.createScaleAnimator(1f, 0.3f, duration);
                //随机下落
                ValueAnimator decelerateAccelerateAnimator = icon.createTranslateAnimator(random.nextFloat() * getMeasuredWidth(),
                        getMeasuredWidth() / 2f - icon.getWidth() / 2f,
                        Math.random() * 1000 > 500 ? stormImage.getBottom() : stormImage.getTop(),
                        stormImage.getTop() + (stormImage.getHeight() / 2) - icon.getHeight() / 2f,
                        duration);
                //透明度变化
                ValueAnimator alphaAnimator = icon.createAlphaAnimator(255f, 76.5f, duration);
                // Scale 1 to 0.3, a move from a random x at the storm's top or bottom to its
                // centre, and alpha 255 to 76.5 (30%) all run together.
                icon.playTogether(new Animator[]{decelerateAccelerateAnimator, growAnimator, alphaAnimator});
                icon.setAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // dispatchDraw and the picker both check this flag.
                        icon.setRunning(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        icon.setRunning(false);
                    }
                });
            }
        });
    }


    /**
     * Starts loading the video ad unless the context is not an Activity or ads are off.
     */
    private void loadVideoAd() {
        Context context = getContext();
        if (! (context instanceof Activity) || adDisabled) {
            return;
        }
        Activity activity = (Activity) context;
        if (AppPrefs.isAdDisabled(AppHolder.getInstance().getApplication())) {
            return;
        }
        String adPlaceId = "1861";
        // A first launch uses a different ad place id.
        if (AppPrefs.isFirstLaunch(activity)) {
            adPlaceId = "2130";
        }
        // The tip view exists only in simple mode. It is made once and shown from onAdShowed.
        if (adTipView == null && simpleMode) {
            adTipView = new AdTipView(activity);
            adTipView.setStyle(R.layout.business_common_ad_tip_style2);
            adTipView.setup(adPlaceId, "后台正在为您清理，强行退出可能会损害手机！", null);
        }

        // The worker is built once and reused. After a release, a later call builds a new one.
        if (videoAd == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(null);
            videoAd = new AdWorker(activity, new SceneAdRequest(adPlaceId), params, new EmptyAdListener() {
                @Override
                public void onAdLoaded() {
                    videoAdStatus = STATUS_VIDEO_AD.LOADED;
                    // Serves a show request made while the ad was loading.
                    if (pendingVideoShow) {
                        videoAd.show(activity);
                        pendingVideoShow = false;
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    videoAdStatus = STATUS_VIDEO_AD.CLOSE;
                    releaseVideoAd();
                    // Closing the video is the normal route to the result page.
                    openResultPage();
                }

                @Override
                public void onAdShowFailed() {
                    releaseVideoAd();
                    openResultPage();
                }

                @Override
                public void onAdFailed(String msg) {
                    // When the video ad fails to load, the status is recorded. It makes the
                    // showVideoAd call at the end of the animation load the fallback ad.
                    videoAdStatus = STATUS_VIDEO_AD.LOADFAIL;
                    if (ConfigSwitch.isDebug()) {
                        Toast.makeText(context, "广告加载失败msg", Toast.LENGTH_SHORT).show();
                    }
                    releaseVideoAd();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    AppLogger.log("CleanVideoAd", "onShow");
                    // Stops the 10 s timeout from marking the step done.
                    adShown = true;
                    if (adTipView != null) {
                        adTipView.show();
                    }
                }
            });
        }
        videoAd.load();
    }

    /**
     * LOADING until a load result arrives; CLOSE after the video is dismissed.
     */
    enum STATUS_VIDEO_AD {
        LOADING, LOADED, LOADFAIL, CLOSE
    }

    /**
     * Destroys the worker and clears the field, so it cannot be shown or destroyed twice.
     */
    private void releaseVideoAd() {
        if (videoAd != null) {
            videoAd.destroy();
            videoAd = null;
        }
    }

    private void releaseResultAd() {
        if (resultAd != null) {
            resultAd.destroy();
            resultAd = null;
        }
    }

    public void setSource(int source) {
        this.source = source;
    }

    boolean adShown = false;
    boolean adDone = false;

    /**
     * A skip only records that the ad step is over.
     */
    private void onAdSkipped() {
        markAdDone();
    }

    private void markAdDone() {
        adDone = true;
    }

    /**
     * Call this when the screen goes away. It stops both worker loops, unregisters from EventBus,
     * and releases both ads and the pending handler messages. It then reports whether the
     * animation had finished.
     */
    public void destroy() {
        destroyed = true;
        // Ends the icon and path loops, which otherwise run until the finish animation starts.
        running = false;
        // With clearing and animationStarted both true, the path loop ends.
        clearing = true;
        animationStarted = true;
        EventBus.getDefault().unregister(JunkCleaningView.this);
        clearAnimations();
        releaseVideoAd();
        releaseResultAd();
        removeAllMessages();
        String result = animationFinished ? "完成动画后返回" : "中止动画";
        try {
            // 清理页面退出事件上报
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("clean_ram", "");
            jSONObject.put("clean_resule", "");
            jSONObject.put("clean_time", "");
            jSONObject.put("clean_type", oneKeyClean ? "一键清理" : "垃圾清理");
            jSONObject.put("doing_state", result);
            jSONObject.put("open_entrance", EventTracker.getOpenEntrance());
            EventTracker.trackEvent("cleaning", jSONObject);
            if (ConfigSwitch.isDebug()) {
                String openEntrance = EventTracker.getOpenEntrance() + ":";
                openEntrance += oneKeyClean ? "一键清理" : "垃圾清理";
                Toast.makeText(getContext(), openEntrance + ": " + result, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (! animationFinished) {
            EventTracker.trackCleanStep(9, "动画中止", openEntrance);
        }
    }

    /**
     * Final step: it notifies subscribers, saves the size, starts the result page with junkSize
     * and finishes the host Activity.
     */
    private void openResultPage() {
        EventBus.getDefault().post(new IntValueHolder(9));
        AppPrefs.saveLastCleanSize(junkSize);

        // If the finish animation never formatted a size, a random one is used: nextInt(1,048,576)
        // plus 524,288, giving 524,288 to 1,572,863 bytes.
        if (sizeParts == null) {
            sizeParts = FileSizeUtils.formatSize(new Random().nextInt(1024 * 1024) + 1024 * 512, 1);
        }
        PgResultPageActivity.start(9, new CleanResultInfo(junkSize, System.currentTimeMillis(), true, -1), openEntrance);

        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        if (AppPrefs.isFirstLaunch(getContext())) {
            EventTracker.trackKeyValues("FirstStart", new String[]{"activity_state", "清理完成结果页"});
        }
    }

    /**
     * 移除所有待处理的消息
     */
    public void removeAllMessages() {
        // Only the three message types are removed. Runnables posted to uiHandler for icon flights
        // are not.
        if (uiHandler != null) {
            uiHandler.removeMessages(HANDLER_UPDATE_MESSAGE_TYPE);
            uiHandler.removeMessages(HANDLER_ANIMATION_MESSAGE_TYPE);
            uiHandler.removeMessages(HANDLER_VIDEO_MESSAGE_TYPE);
        }
    }

}
