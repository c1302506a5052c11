/*
 * Renders a lock-screen panel that shows a per-minute clock, the date, weather and a four-item
 * shortcut grid. After XML inflation, onFinishInflate inflates the inner layout into this view,
 * binds its children in initView, then fills the grid and clock in initData. A host calls show()
 * to pass its activity and the ad flag, which re-runs initData; weather arrives later through
 * updateWeatherView(Pair). The featureItems list is shared state: initData refills it, and
 * mAdapter reads it when binding and clicking. While the view is attached to a window, a Handler
 * re-posts a message each minute to refresh the clock.
 */
package com.oppo.wallpaper.view;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.lorvaria.base.base.BaseRecycleViewAdapter;
import com.lorvaria.base.base.BaseViewHolder;
import com.oppo.wallpaper.activity.SuoPingActivity;
import com.oppo.wallpaper.model.bean.RealTimeBean;
import com.oppo.wallpaper.utils.DateTimeUtils;
import com.obraren.wallpaper.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppHolder;
import unnamed.CityController;
import unnamed.CityInfo;
import unnamed.EventTracker;
import unnamed.FeatureItem;
import unnamed.FlowAdBean;
import unnamed.LocationCallBack;
import unnamed.ServiceLocator;
import unnamed.SkyconUtils;
import unnamed.Weather7DayBean;

/**
 * 锁屏样式一
 *
 */
@Keep
public class LockScreenViewStyle1 extends RelativeLayout {


    /**
     * 跳转功能type值
     */
    public static final int TYPE_PHONE_SPEED = 1;//手机加速
    public static final int TYPE_PHONE_TEMPERATE = 6;//手机降温
    public static final int TYPE_ONE_SHOT = 0;//一键清理
    public static final int TYPE_POWER_SAVE = 2;//超级省电
    public static final int TYPE_WIFI_SPEED = 3;//网络加速
    public static final int TYPE_VIRUS_SCAN = 4;//病毒查杀
    public static final int TYPE_WE_CHAT_CLEAN = 5;//微信清理


    /**
     * These view fields are assigned in initView, which runs from onFinishInflate, so the update
     * methods below rely on that call having already happened.
     */
    private View mLockScreenView;
    private TextView mTvTime;
    private TextView mTvDate;
    private TextView mTvWeatherTemp;
    private TextView mTvWeatherState;
    private TextView mTvLocation;
    private ImageView mBgWallpaper;
    private ImageView mIvUptouch;
    private ImageView mIvWeather;
    private RecyclerView mRecycleView;
    private View moreView;

    /**
     * Set only by show(); item clicks finish the lock screen only when it is a SuoPingActivity, so
     * before show() a click navigates but closes nothing.
     */
    private Activity mActivity;
    /**
     * 开始触摸时y轴坐标
     */
    private float mTouchDownY;
    private float mTouchDownX;
    private float mTouchMoveMinDistance;
    /**
     * Stamped in show() and read by getScreenStayTime to measure how long the panel was visible.
     */
    private long mEnterTime;
    private boolean mIsExiting;
    /**
     * Read by initData, so it must be assigned before initData runs, as show() does.
     */
    private boolean mIsShowAd;
    private final int HANDLER_MAG_UPDATE_TIME = 1;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm");
    private Calendar mCalendar = Calendar.getInstance(Locale.CHINESE);
    /**
     * Backing list for mAdapter; onBindItemHolder indexes into this same list, so it must stay in
     * step with what was passed to setData.
     */
    private ArrayList<FeatureItem> featureItems = new ArrayList<>();
    private BaseRecycleViewAdapter mAdapter = new BaseRecycleViewAdapter<FeatureItem>() {
        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_screen_recycle_clean, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindItemHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Guards against a position past the list end; the holder then keeps whatever it last
            // showed.
            if (featureItems.size() <= i) {
                return;
            }
            final FeatureItem item = featureItems.get(i);
            if (item == null) {
                return;
            }
            // Both child views are looked up on every bind, and each is null-checked so the item
            // layout may leave either one out.
            ImageView ItemIv = viewHolder.itemView.findViewById(R.id.item_iv);
            TextView ItemTv = viewHolder.itemView.findViewById(R.id.item_title);
            int iconResId = item.getIconResId();
            if (ItemIv != null) {
                ItemIv.setImageResource(iconResId);
            }
            if (ItemTv != null) {
                ItemTv.setText(item.getTitle());
            }

            // The listener captures this row's item. A click routes to the home screen with the
            // item's jump data and a scene tag, closes the hosting lock screen, then logs the
            // button title.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceLocator.getInstance().build("/main/HomeActivity")
                            .withString("key_tab_jump_data", item.getJumpData())
                            .withString("scene_form", "天气锁屏")
                            .navigation();
                    if (mActivity instanceof SuoPingActivity) {
                        ((SuoPingActivity) mActivity).finishLockScreen();
                    }
                    EventTracker.trackEvent("Weatherlockscreen", new String[]{"button_name", item.getTitle()});

                }
            });
        }

        @Override
        public long getItemStableId(int i) {
            // The position doubles as the stable id, so ids follow list order rather than item
            // identity.
            return i;
        }
    };

    /**
     * Each UPDATE_TIME message writes the current HH:mm and re-posts itself 60 s later, so one
     * message keeps the chain going. The delay counts from handling time rather than from the
     * minute boundary. For example, a chain started at 10:00:50 next runs at 10:01:50, so "10:01"
     * appears fifty seconds after the minute actually changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == HANDLER_MAG_UPDATE_TIME) {
                mTvTime.setText(mHourFormat.format(new Date()));
                mHandler.sendEmptyMessageDelayed(HANDLER_MAG_UPDATE_TIME, 60000L);
            }
            super.handleMessage(message);
        }
    };


    /**
     * Loaded and started in initView, then stopped and cleared on detach. initView runs only from
     * onFinishInflate, so a view that is detached and attached again keeps this field null.
     */
    private AnimationDrawable animationDrawable;

    public LockScreenViewStyle1(Context context) {
        super(context);
    }

    public LockScreenViewStyle1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockScreenViewStyle1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with a null parent ignores the root's XML layout params, so explicit
        // MATCH_PARENT params are supplied to make the inner layout fill this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_lock_screen_style1, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // initView must run first because initData writes into the views it binds.
        initView();
        initData();
    }

    /**
     * Fields are set before initData because initData reads mIsShowAd; the entry time feeds
     * getScreenStayTime.
     */
    public void show(Activity activity, boolean isShowAd) {
        mEnterTime = System.currentTimeMillis();
        mIsShowAd = isShowAd;
        mActivity = activity;
        initData();
    }

    private void initView() {
        mLockScreenView = findViewById(R.id.view_lockscreen);
        mTvTime = findViewById(R.id.tv_time);
        mTvDate = findViewById(R.id.tv_date);
        mTvWeatherTemp = findViewById(R.id.lockscreen_weather_temperate_count);
        mTvWeatherState = findViewById(R.id.lockscreen_weather_temperate_status);
        mTvLocation = findViewById(R.id.lockscreen_weather_city);
        mBgWallpaper = findViewById(R.id.bg_wallpaper);
        mIvUptouch = findViewById(R.id.iv_uptouch);
        mIvWeather = findViewById(R.id.lockscreen_weather_bg_iv);
        moreView = findViewById(R.id.lock_more_iv);
        mRecycleView = findViewById(R.id.bottom_feature_recycle);
        // Four spans in a vertical grid put all four shortcut items from initData on one row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(mAdapter);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered callback, the click is only logged.
                if (mLocationCallBack != null) {
                    mLocationCallBack.onMoreClick();
                }
                EventTracker.trackEvent("Weatherlockscreen", new String[]{"button_name", "天气锁屏设置"});

            }
        });
        // The cast requires the resource to inflate as an AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) mIvUptouch.getResources().getDrawable(R.drawable.lockscreen_uptouch_anim);
        mIvUptouch.setBackgroundDrawable(animationDrawable);
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        initNotchHeight();
        initOnClick();
    }

    private void initOnClick() {
        mIvWeather.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("Weatherlockscreen", new String[]{"button_name", "天气区域"});
            }
        });
    }

    private void initData() {
        // Clearing first keeps exactly four items even though initData runs once from
        // onFinishInflate and again on every show().
        featureItems.clear();
        featureItems.add(new FeatureItem(R.drawable.icon_phone_speed, "手机加速", LockScreenViewStyle1.TYPE_PHONE_SPEED, "/boost/QuickenActivity"));
        featureItems.add(new FeatureItem(R.drawable.icon_temperate_duce, "手机降温", LockScreenViewStyle1.TYPE_PHONE_TEMPERATE, "/boost/CPUSpeedCoolerActivity"));
        featureItems.add(new FeatureItem(R.drawable.icon_one_shot_clean, "一键清理", LockScreenViewStyle1.TYPE_ONE_SHOT, "/boost/JunkCleanActivity"));
        featureItems.add(new FeatureItem(R.drawable.icon_super_save_power, "超级省电", LockScreenViewStyle1.TYPE_POWER_SAVE, "/boost/PowerSaveActivity"));
        mAdapter.setData(featureItems);
        // A plain 48.0F value; it is not scaled by screen density here.
        mTouchMoveMinDistance = 48.0F;
        updateTimeView();
        updateBgWallpaper();
        updateWeatherView(null, null, 0, null);
        if (mIsShowAd) {
            updateFloatBubblesView(null);
        }
    }


    public void updateTimeView() {
        Date date = new Date();
        mTvTime.setText(mHourFormat.format(date));
        // Date line reads month/day, two spaces, a bar, two spaces, then the weekday, e.g.
        // "03/15  |  " followed by that text.
        mTvDate.setText(mSimpleDateFormat.format(date) + "  |  " + DateTimeUtils.getWeekday());
    }

    /**
     * 外部接口:更新天气数据
     */
    public void updateWeatherView(Pair<RealTimeBean, Weather7DayBean> mPair) {
        // Both halves of the pair must be non-null; otherwise the weather views keep their
        // previous contents.
        if (mPair != null && mPair.first != null && mPair.second != null) {
            RealTimeBean result = mPair.first;
            Weather7DayBean weather7DayBean = mPair.second;
            if (result != null) {
                // The temperature value is concatenated directly before the "°C" suffix.
                mTvWeatherTemp.setText(result.temperature + "°C");
                mTvWeatherState.setText(result.skycon);
                int iconResId = SkyconUtils.getIconResId(result.skyconType);
                // Loading through the application context ties the Glide request to the
                // application lifecycle instead of this view's activity.
                Glide.with(AppHolder.getInstance().getApplication()).load(iconResId).into(mIvWeather);
                // The city lookup is asynchronous. On success the label reads province, district
                // and city joined by "-", while an error leaves the old label in place.
                CityController.getInstance(AppHolder.getInstance().getApplication()).getDefaultCity(new CityController.CityInfoCallback() {
                    @Override
                    public void onSuccess(CityInfo cityInfo) {
                        mTvLocation.setText(cityInfo.getProvince() + "-" + cityInfo.getDistrict() + "-" + cityInfo.getCityName());
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        }
    }

    public void updateWeatherView(String searchCity, String weatherState, int TempInfo, String locationState) {
    }

    public void updateFloatBubblesView(List<FlowAdBean.ApkBean> mApkBeans) {

    }

    public void updateFloatBubblesViewWithTime() {
    }


    public void setWallpaperBg(Drawable drawable) {
        if (mBgWallpaper != null) {
            mBgWallpaper.setImageDrawable(drawable);
        }
    }

    /**
     * Values 1 through 6 pick one of the bundled backgrounds, and every other value, including 0,
     * falls through to the system wallpaper.
     */
    private void changeWallpaper(int lockscreenBg) {
        if (lockscreenBg == 1) {
            mBgWallpaper.setImageResource(R.drawable.bg_lockscreen_wallpaper_01);
        } else if (lockscreenBg == 2) {
            mBgWallpaper.setImageResource(R.drawable.bg_lockscreen_wallpaper_02);
        } else if (lockscreenBg == 3) {
            mBgWallpaper.setImageResource(R.drawable.bg_lockscreen_wallpaper_03);
        } else if (lockscreenBg == 4) {
            mBgWallpaper.setImageResource(R.drawable.bg_lockscreen_wallpaper_04);
        } else if (lockscreenBg == 5) {
            mBgWallpaper.setImageResource(R.drawable.bg_lockscreen_wallpaper_05);
        } else if (lockscreenBg == 6) {
            mBgWallpaper.setImageResource(R.drawable.bg_lockscreen_wallpaper_06);
        } else {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
            if (null == wallpaperManager) {
                return;
            }
            try {
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                if (null == wallpaperDrawable) {
                    // With no wallpaper drawable, the image view gets an ARGB background of alpha
                    // 0xCC (204/255, about 80% opaque) black instead.
                    mBgWallpaper.setBackgroundColor(0xCC000000);
                    return;
                }
                // A wallpaper that is not a BitmapDrawable throws ClassCastException, and a denied
                // read throws SecurityException; both are RuntimeExceptions, so the catch below
                // swallows them and the image is left unchanged.
                Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                mBgWallpaper.setImageBitmap(bitmap);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private long getScreenStayTime() {
        long exitTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, so a stay of 2,999 ms returns 2.
        long timeCostSec = (exitTime - mEnterTime) / 1000;
        return timeCostSec;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first message is sent with no delay, so the clock refreshes as soon as the view is
        // attached and the minute chain starts from here.
        mHandler.sendEmptyMessage(HANDLER_MAG_UPDATE_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing pending messages ends the minute chain, so the handler stops writing to this
        // view once it leaves the window.
        mHandler.removeMessages(HANDLER_MAG_UPDATE_TIME);
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    public void updateAdFlowView(FlowAdBean mFlowAdBean) {

    }

    public void showIdiomView(FlowAdBean.IdiomApkBean NewIdiomApkBean) {
    }

    /**
     * Set through setLocationCallBack; the "more" button click is its only reader here, and it is
     * null-checked before use.
     */
    private LocationCallBack mLocationCallBack;

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.mLocationCallBack = locationCallBack;
    }

    private void initNotchHeight() {
    }

    private void updateBgWallpaper() {
    }

}
