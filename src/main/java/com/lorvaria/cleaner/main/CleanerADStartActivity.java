package com.lorvaria.cleaner.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.abcde.something.XmossSdk;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvaria.base.activity.BaseActivity;
import com.lorvaria.base.router.account.IAccountService;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.MainActivity;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.main.launchad.StartupView;
import com.lorvaria.cleaner.main.model.AppViewModel;
import com.lorvaria.cleaner.permission.FirstStartPermissionStyle3Dialog;
import com.test.rommatch.entity.AutoPermission;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import unnamed.AppHolder;
import unnamed.AppConstants;
import unnamed.AppFlags;
import unnamed.AppInitializer;
import unnamed.AppPrefs;
import unnamed.ActivationCallback;
import unnamed.SceneAdPreloader;
import unnamed.AdSdkInitializer;
import unnamed.AutoPermissionConfig;
import unnamed.AutoPermissionManager;
import unnamed.ChannelPrefs;
import unnamed.CleanConfig;
import unnamed.CommonSettingConfig;
import unnamed.ConfigSwitch;
import unnamed.DeviceActivateCallback;
import unnamed.DeviceIdProvider;
import unnamed.EventTracker;
import unnamed.FinishCallback;
import unnamed.FloatBallManager;
import unnamed.IdUtils;
import unnamed.IntentFlags;
import unnamed.LaunchRecorder;
import unnamed.LockScreenManager;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PrejudgeNatureCallback;
import unnamed.RouterServices;
import unnamed.ScheduleManager;
import unnamed.ScreenHelper;
import unnamed.ThreadUtils;
import unnamed.TimingLog;
import unnamed.WallpaperSettings;

/**
 * Launch screen reached through the router path. It runs one fixed chain: attribution, privacy,
 * SDK setup, phone permission, device activation, storage permission, location permission, and
 * finally the home screen. Each step calls the next from its own callback, so inserting or
 * reordering a step means changing where the previous callback hands off.
 */
@Route(path = "/main/CleanerADStartActivity")
public class CleanerADStartActivity extends BaseActivity implements FinishCallback
{
    /**
     * Request code for the wallpaper setting screen. onActivityResult matches on it to resume the
     * chain after the user returns.
     */
    public static final int  REQUEST_WALLPAPER = 1001;
    public static final String HOME_ACTION = "HomeAction";
    private static final String CLASS_TAG = "CleanerADStartActivity";

    private StartupView startupView;
    /**
     * Read from preferences in onCreate before recordLaunchTime clears the stored flag. Reading it
     * after that call would always give false.
     */
    private boolean isFirstStart = true;
    private boolean isInitialized = false;
    /**
     * Filled by the generated injector from the intent extra "routeUri".
     */
    @Autowired(name= "routeUri")
    Uri routeUri = null;
    @Autowired(name= "path")
    String routePath = null;
    @Autowired(name= "from")
    String fromSource = null;
    private static final String LOG_TAG = "APP_START_LOG";

    /**
     * Every step after the layout is set assumes startupView is non-null. So the early finish for
     * a brought-to-front launch must stay before anything that reaches the startup view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppInitializer.INSTANCE.markLaunchStart();
        LogUtils.debug(LOG_TAG,"CleanerADStartActivity onCreate"+toString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //flags = 4194304时，app正在运行时，用户在其他程序中点击启动app则会将此acticity移动到栈顶
        int intentFlags = getIntent().getFlags();
        // When the app is already running and the launcher relaunches it, the system brings the
        // existing task forward and sets this flag. Finishing here avoids building a second launch
        // flow on top of the running one.
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_cleaner_start_normal);
        startupView = findViewById(R.id.start_up_view);
        startupView.setFinishCallback(this);

        // Must run before recordLaunchTime, which stores false for the first-start flag.
        isFirstStart = AppPrefs.isFirstStart(getApplicationContext());
        EventTracker.track(new String[]{"冷启动页面展示"});
        ChannelPrefs.init(getApplication());

        // Only devices without stored privacy consent go through attribution prejudgement. A
        // device that already agreed goes straight to SDK setup.
        if(!AppPrefs.isPrivacyAgreed()){
            judgeNatureChannel();
        } else {
            initSdkAfterPrivacy();
        }

        recordLaunchTime();
        startBackgroundJobs();
        LogUtils.debug("是否是自然用户"+ AppPrefs.isNatureUser(this));
    }

    private void judgeNatureChannel(){
        EventTracker.track(new String[]{"CleanerADStartActivity开始预判归因"});
        LogUtils.debug("TAG_CHANNEL:","CleanerADStartActivity开始归因预判");
        // Every outcome continues the chain: a null result, a non-200 code, or a non-nature
        // channel all go to initSdkAfterPrivacy. Only a nature-channel result takes the privacy
        // dialog path first.
        SceneAdSdk.prejudgeNatureChannel(new PrejudgeNatureCallback() {
            @Override
            public void onResult(PrejudgeNatureBean bean) {
                if(bean!=null){
                    EventTracker.track(new String[]{"CleanerADStartActivity归因预判不为空"});
                    LogUtils.debug("TAG_CHANNEL:","CleanerADStartActivity归因预判不为空");
                    if(bean.code == 200){
                        String activityChannel = bean.activityChannel;
                        // Channel data is stored and activation is sent only when the channel
                        // string is non-empty. The nature flag and the branch below still apply
                        // when it is empty.
                        if(!TextUtils.isEmpty(activityChannel)){
                            LogUtils.debug("TAG_CHANNEL:","sdk预判断自然量：","是否自然渠道：",bean.isNatureChannel,"activityChannel:",activityChannel);
                            LogUtils.debug("TAG_CHANNEL:","获取设备id"+ IdUtils.getDeviceId(AppHolder.getInstance().getApplication()));
                            EventTracker.track(new String[]{"penguin_common_name", "application归因预判拿到归因预判且activityChannel不为空", "activityChannel", activityChannel,
                                    "是否自然渠道", String.valueOf(bean.isNatureChannel)});
                            EventTracker.track(new String[]{"penguin_common_name", "预判是否自然渠道", "isNatureChannel", String.valueOf(bean.isNatureChannel)});
                            ChannelPrefs.saveNatureChannel(bean.isNatureChannel);
                            RouterServices.getInstance().getChannelService().setActivityChannel(activityChannel);
                            RouterServices.getInstance().getAccountService().activate(activityChannel,bean.isNatureChannel,null);
                        }
                        AppFlags.setNatureChannel(bean.isNatureChannel);
                        if(bean.isNatureChannel){
                            checkPrivacyProtocol();
                        }else{
                            initSdkAfterPrivacy();
                        }
                    }else {
                        LogUtils.debug("TAG_CHANNEL:","application 预判归因失败","失败代码：",bean.code,"是否自然渠道",bean.isNatureChannel);
                        EventTracker.track(new String[]{"penguin_common_name", "application预判归因失败", "errorCode", String.valueOf(bean.code)});
                        initSdkAfterPrivacy();
                    }
                }else {
                    EventTracker.track(new String[]{"LaunchActivity归因预判为空"});
                    LogUtils.debug("TAG_CHANNEL:","LaunchActivity归因预判为空");
                    initSdkAfterPrivacy();
                }

            }
        });
    }

    /**
     * Continues to attribution when every permission is granted or when the request is denied, and
     * also when the request throws. A partial grant, where isAll is false, does not continue.
     */
    private void requestStorageThenJudge() {
        try {
            PermissionRequester.with(this)
                    .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted, boolean isAll) {
                            if (isAll) {
                                judgeNatureChannel();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied, boolean withBackBefore) {
                            judgeNatureChannel();
                        }
                    });
        }catch (Exception e){
            judgeNatureChannel();
        }
    }

    /**
     * Cooldown for re-asking a denied permission. The denial time is stored as a millisecond
     * string, and within 86,400,000 ms of it the request is skipped and the chain moves on.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final String DENIED_PHONE_STATE_KEY = "denied_read_phone_state";
    private static final String DENIED_STORAGE_KEY = "denied_read_external_storage";
    private static final String DENIED_LOCATION_KEY = "denied_access_fine_location";

    private void startBackgroundJobs() {
        if (ConfigSwitch.isDebug() && ScreenHelper.isAvailable(this)) {
            FloatBallManager.getInstance().showBall();
        }
    }

    /**
     * Runs on every launch and unconditionally clears the first-start flag for the next one.
     */
    private void recordLaunchTime() {
        AppPrefs.setLastLaunchTime(System.currentTimeMillis());
        LaunchRecorder.getInstance(this).recordLaunch();
        AppPrefs.setFirstStart(getApplicationContext(), false);
    }

    private CountDownTimer countDownTimer;

    /**
     * Guards against showing the dialog when consent was already stored by an earlier path.
     */
    private void checkPrivacyProtocol() {
        LogUtils.debug("APP_START_LOG","请求隐私协议接口");
        if (AppPrefs.isPrivacyAgreed()) {
            initSdkAfterPrivacy();
            return;
        }
        runPrivacyDialogTask();
    }

    private void runPrivacyDialogTask() {
        // The dialog is built and shown from a task posted to the main thread. Its result
        // callback re-enters initSdkAfterPrivacy.
        ThreadUtils.runOnMainThread(()->showPrivacyDialog());
    }

    private IAccountService accountService;

    private void showPrivacyDialog() {
        LogUtils.debug("APP_START_LOG","非付费用户或审核模式 未同意隐私协议");

        EventTracker.track(new String[]{"展示隐私协议政策"});
        new FirstStartPermissionStyle3Dialog(CleanerADStartActivity.this, result->onPrivacyDialogResult(result)).show();
        EventTracker.trackEvent("PopSummary", new String[]{"pop_title", "隐私协议弹窗", "pop_state", "展示"});
        EventTracker.trackEvent("FirstStart", new String[]{"activity_state", "协议弹窗"});
    }

    private boolean hasShownPrivacy = false;

    /**
     * The agreed value is not inspected: any dialog result continues into SDK setup.
     */
    private Unit onPrivacyDialogResult(Boolean agreed) {
        initSdkAfterPrivacy();
        return null;
    }

    /**
     * Stores consent before initialising the ad SDK and account service. The startup ad is
     * requested before and after the auto-permission setup. Below M there are no runtime
     * permissions, so the permission chain is skipped and the home screen opens directly.
     */
    private void initSdkAfterPrivacy() {
        AppPrefs.setPrivacyAgreed(true);
        EventTracker.track(new String[]{"隐私协议确认后，重新初始化sdk"});
        AdSdkInitializer.INSTANCE.init(getApplication());
        RouterServices.getInstance().getAccountService().setPrivacyAccepted(true);
        loadStartupAd();
        showAutoPermissionList();
        loadStartupAd();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPhonePermission();
        } else {
            exitApp();
        }
    }

    private void requestPhonePermission() {
        TimingLog.begin("申请电话权限");
        // An already granted permission, a denial within the cooldown, a grant, a denial, and an
        // exception all end in activateDevice. A denial also refreshes the stored timestamp.
        if (!PermissionRequester.isGranted(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {

            String timekeeping = AppPrefs.getString(DENIED_PHONE_STATE_KEY);
            // Long.parseLong throws on a stored value that is non-empty but not numeric. Only
            // values written from currentTimeMillis are expected here.
            if (!StringUtils.isEmpty(timekeeping) && System.currentTimeMillis() - Long.parseLong(timekeeping) < ONE_DAY_MILLIS) {
                activateDevice();
                return;
            }

            EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "设备"});
            try {
                PermissionRequester.with(this)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted, boolean isAll) {
                                TimingLog.end("申请电话权限");
                                // 激活设备
                                activateDevice();
                                EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "设备", "authority_state", "授权成功", "authority_way", "单权限手动授权"});
                            }

                            @Override
                            public void onDenied(List<String> permissionsDenied, boolean withBackBefore) {
                                AppPrefs.putString(DENIED_PHONE_STATE_KEY, String.valueOf(System.currentTimeMillis()));
                                activateDevice();
                                EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "设备", "authority_state", "授权失败", "authority_way", "单权限手动授权"});
                            }
                        });
            } catch (Exception e) {
                // 激活设备
                activateDevice();
            }
        } else {
            activateDevice();
        }
    }

    /**
     * 设备激活
     */
    private void activateDevice() {
        LogUtils.debug("APP_START_LOG","合规协议流程结束");
        ScheduleManager.getInstance().start();
        AppViewModel appViewModel = new AppViewModel(getApplication());
        appViewModel.getNoviceProcessAbTest();
        EventTracker.track(new String[]{"sdk设备激活"});
        // Activation continues to setupAdAndScreen through the account activate callbacks. A
        // null bean or an empty channel has nothing to activate and goes on at once.
        SceneAdSdk.deviceActivate(1, new DeviceActivateCallback() {
            @Override
            public void onResult(DeviceActivateBean deviceActivateBean) {
                if (deviceActivateBean == null || TextUtils.isEmpty(deviceActivateBean.activityChannel)) {
                    setupAdAndScreen();
                    return;
                }
                if(deviceActivateBean!=null){
                    EventTracker.track(new String[]{"sdk设备激活回调"});
                    String activityChannel = deviceActivateBean.activityChannel;
                    LogUtils.debug("TAG_CHANNEL:","获取到imei后，进行设备激活，activityChannel：",activityChannel);
                    LogUtils.debug("TAG_CHANNEL:","获取设备id"+IdUtils.getDeviceId(AppHolder.getInstance().getApplication()));
                    if(!TextUtils.isEmpty(activityChannel)){
                        ChannelPrefs.saveNatureChannel(deviceActivateBean.isNatureChannel);
                        RouterServices.getInstance().getChannelService().setActivityChannel(activityChannel);
                        RouterServices.getInstance().getAccountService().activate(activityChannel,deviceActivateBean.isNatureChannel, new ActivationCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                setupAdAndScreen();
                            }

                            @Override
                            public void onFailure(String message) {
                                setupAdAndScreen();
                            }
                        });
                        RouterServices.getInstance().getAccountService().refresh();
                    }
                }

            }
        });
    }

    /**
     * When logout checking is enabled and the user is offline-logged-out, the method returns
     * before the permission requests and lock-screen configuration, so the chain does not reach
     * the home screen from here.
     */
    private void setupAdAndScreen() {
        new SceneAdPreloader(this, null).load(false);

        if (AppFlags.isLogoutCheckEnabled()) {
            SceneAdSdk.checkUserLogout(this);
            boolean isOffline = SceneAdSdk.checkUserLogoutOffline();
            if (isOffline) {
                LogUtils.debug("APP_START_LOG","用户已注销");
                return;
            }
        }

        requestStoragePermission();

        // The SDK locker and the app's own lock screen are set to opposite states by the A/B flag.
        // In review mode both are turned off afterwards, so that block must stay last to win.
        boolean isLockScreenAb = CleanConfig.isLockScreenAb();
        SceneAdSdk.setNeedLockerScreen(!isLockScreenAb);
        LockScreenManager.getInstance(this).setEnabled(isLockScreenAb);
        if (AppPrefs.isInReview(this)) {
            SceneAdSdk.setNeedLockerScreen(false);
            SceneAdSdk.setAuditMode(true);
            XmossSdk.setXmossEnabled(false);
            LockScreenManager.getInstance(this).setEnabled(false);
        }

    }

    /**
     * 申请存储权限
     */
    private void requestStoragePermission() {
        TimingLog.begin("申请存储权限");
        // Same pattern as the phone step. Every outcome moves to the location step except a
        // partial grant, where isAll is false.
        if (!PermissionRequester.isGranted(getApplicationContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {

            String timekeepingWrite = AppPrefs.getString(DENIED_STORAGE_KEY);
            if (!StringUtils.isEmpty(timekeepingWrite) && System.currentTimeMillis() - Long.parseLong(timekeepingWrite) < ONE_DAY_MILLIS) {
                requestLocationPermission();
                return;
            }

            EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "存储"});
            try {
                PermissionRequester.with(this)
                        .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted, boolean isAll) {
                                if (isAll) {
                                    TimingLog.end("申请存储权限");
                                    requestLocationPermission();
                                    EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "存储", "authority_state", "授权成功", "authority_way", "单权限手动授权"});
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissionsDenied, boolean withBackBefore) {
                                AppPrefs.putString(DENIED_STORAGE_KEY, String.valueOf(System.currentTimeMillis()));
                                requestLocationPermission();
                                EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "存储", "authority_state", "授权失败", "authority_way", "单权限手动授权"});
                            }
                        });
            } catch (Exception e) {
                // 申请次权限
                requestLocationPermission();
            }
        } else {
            // 申请次权限
            requestLocationPermission();
        }
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        TimingLog.begin("申请定位权限");
        // Final permission step. Every outcome proceeds to the home decision except a partial
        // grant, where isAll is false.
        if (!PermissionRequester.isGranted(getApplicationContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {

            String timekeepingLocation = AppPrefs.getString(DENIED_LOCATION_KEY);
            if (!StringUtils.isEmpty(timekeepingLocation)
                    && System.currentTimeMillis() - Long.parseLong(timekeepingLocation) < ONE_DAY_MILLIS) {
                proceedToMain();
                return;
            }

            EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "位置"});
            try {
                PermissionRequester.with(this)
                        .permission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted, boolean isAll) {
                                if (isAll) {
                                    TimingLog.end("申请定位权限");
                                    proceedToMain();
                                    EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "位置", "authority_state", "授权成功", "authority_way", "单权限手动授权"});
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissionsDenied, boolean withBackBefore) {
                                AppPrefs.putString(DENIED_LOCATION_KEY, String.valueOf(System.currentTimeMillis()));
                                proceedToMain();
                                EventTracker.trackEvent("PermissionAuthority", new String[]{"authority_type", "位置", "authority_state", "授权失败", "authority_way", "单权限手动授权"});
                            }
                        });
            } catch (Exception e) {
                // 申请次权限
                proceedToMain();
            }
        } else {
            // 申请次权限
            proceedToMain();
        }
    }

    private void proceedToMain() {
        // Review mode skips both the wallpaper guide and the startup view and opens home directly.
        if (AppPrefs.isInReview(this)) {
            EventTracker.track(new String[]{"过审中直接进入首页"});
            exitApp();
        } else {
            if (!AppFlags.isWallpaperGuideEnabled()) {
                startupView.show();
            } else {
                checkWallpaperSetup();
            }
        }
    }

    private void checkWallpaperSetup() {
        // Source label for the wallpaper screen, chosen from the first-start value captured in
        // onCreate.
        WallpaperSettings.launchSource = isFirstStart ? "首次启动" : "二次进入APP";
        if (!AppFlags.isWallpaperEffectSet()) {
            // 是否需要进行设置特效
            if (RomUtils.isHuawei() || RomUtils.isVivo() || RomUtils.isXiaomi()
                    || (RomUtils.isOppo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                LogUtils.debug("APP_START_LOG","调用设置壁纸");
                EventTracker.trackEvent("FirstStart", new String[]{"activity_state", "壁纸设置引导展示"});
                WallpaperSettings.startSetting(this, REQUEST_WALLPAPER);
                // The shown flag and time are saved when the guide is launched, not when the user
                // finishes it.
                CommonSettingConfig.getInstance().markGuideShown();
                CommonSettingConfig.getInstance().saveGuideTime();
            } else {
                // 其他手机
                startupView.show();
            }
        } else {
            // 已经设置特效过
            startupView.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug(LOG_TAG,"onActivityResult requestCode" + requestCode + ",resultCode" + resultCode);
        // After the wallpaper screen, whether or not a wallpaper was applied, the startup view is
        // shown.
        if (requestCode == REQUEST_WALLPAPER) {
            if (WallpaperSettings.isWallpaperSet(this)) {
                AppFlags.setWallpaperEffectSet(true);
                LogUtils.debug(LOG_TAG,"onActivityResult 壁纸设置成功");
                EventTracker.trackEvent("SetWallPaper", new String[]{"launch_source", "新手流程", "is_firststart", "是", "setup_state", "设置"});
                EventTracker.trackEvent("FirstStart", new String[]{"activity_state", "壁纸设置-点击应用（设置按钮）"});

            } else {
                EventTracker.trackEvent("SetWallPaper", new String[]{"launch_source", "新手流程", "is_firststart", "是", "setup_state", "未设置"});
                EventTracker.trackEvent("FirstStart", new String[]{"activity_state", "壁纸设置-点击返回"});
            }
            startupView.show();
        }
    }

    /**
     * Extras of the launch intent are copied onto the home intent after fromStartPage and
     * fromHomeAction are set, so same-named extras from the launch intent replace them.
     */
    private void openHomeActivity(boolean fromStartPage) {
        Intent intent = new Intent(CleanerADStartActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromStartPage", fromStartPage);
        intent.putExtra("fromHomeAction", fromSource);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }


    public void loadStartupAd() {
        startupView.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the app event bus, so an instance that has been destroyed is not kept
        // by it.
        EventBus.getDefault().unregister(this);
    }

    private void exitApp() {
        LogUtils.debug(LOG_TAG,"exit()");
        openHomeActivity(true);
        // Clears the cold-start flag after the home activity has been started.
        AppPrefs.setColdStart(getApplicationContext(), false);
    }

    /**
     * 判定是不是第一次resume
     */
    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The post-privacy setup runs from the chain started in onCreate, not from here.
        if (isFirstResume) {
            isFirstResume = false;
        }
    }

    private String sourceText = "";

    @Override
    public void onPause() {
        super.onPause();
        AppPrefs.setStartPageVisible(AppHolder.getInstance().getContext(), false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IntentFlags.isActiveLaunch = false;
    }

    @Override
    public void onFinish() {
        exitApp();
    }

    /**
     * Runs only while the manager is uninitialised. Each entry is keyed by the same integer passed
     * to setType, so the map key and the type must be kept equal when entries change.
     */
    public void showAutoPermissionList() {
        if (AutoPermissionManager.getInstance().isInited()) {
            return;
        }
        HashMap<Integer, AutoPermission> autoPermissionsMap = new HashMap<>();
        AutoPermission autoDesktop = new AutoPermission();
        autoDesktop.setIconRes(R.drawable.permission_list_float);
        autoDesktop.setType(1);
        autoDesktop.setTitle("桌面垃圾清理");
        autoDesktop.setDesc("桌面垃圾清理");
        autoPermissionsMap.put(1, autoDesktop);
        AutoPermission autoPhoneSafe = new AutoPermission();
        autoPhoneSafe.setIconRes(R.drawable.permission_list_launch);
        autoPhoneSafe.setType(3);
        autoPhoneSafe.setTitle("手机危险监测");
        autoPhoneSafe.setDesc("手机危险监测");
        autoPermissionsMap.put(3, autoPhoneSafe);
        AutoPermission autoMemory = new AutoPermission();
        autoMemory.setIconRes(R.drawable.permission_list_background_jump);
        autoMemory.setType(100);
        autoMemory.setTitle("手机内存加速");
        autoMemory.setDesc("手机内存加速");
        autoPermissionsMap.put(100, autoMemory);
        AutoPermission autoCleanNotice = new AutoPermission();
        autoCleanNotice.setIconRes(R.drawable.permission_list_notification);
        autoCleanNotice.setType(2);
        autoCleanNotice.setTitle("定时清理提示");
        autoCleanNotice.setDesc("定时清理提示");
        autoPermissionsMap.put(2, autoCleanNotice);
        AutoPermission autoLockScreen = new AutoPermission();
        autoLockScreen.setIconRes(R.drawable.permission_list_lock);
        autoLockScreen.setType(32);
        autoLockScreen.setTitle("手机贴身保护");
        autoLockScreen.setDesc("手机贴身保护");
        autoPermissionsMap.put(32, autoLockScreen);
        AutoPermissionConfig config = new AutoPermissionConfig.AutoPermissionConfigBuilder()
                .setDebug(false)
                .setEnabled(ConfigSwitch.isDebug())
                .setMode(1)
                .setProductCode(AppConstants.PRODUCT_CODE)
                .setDeviceId(String.valueOf(DeviceIdProvider.getId(AppHolder.getInstance().getApplication())))
                .setChannel(CommonSettingConfig.getInstance().getChannel())
                .setPermissions(autoPermissionsMap).build();
        AutoPermissionManager.getInstance().setDebug(false);
        AutoPermissionManager.getInstance().init(getApplicationContext(), config);
    }

    @Override
    public void onBackPressed() {
        // Back is handled by the base class and passed on only when both checks allow it.
        if (isBackEnabled()) {
            if (checkBackPressed(true)) {
                super.onBackPressed();
            }
        }
    }
}
