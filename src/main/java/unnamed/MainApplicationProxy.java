/*
 * Registers itself for activity lifecycle callbacks and counts started activities to tell
 * foreground from background. The first start after a real move to the background opens the launch
 * ad route unless that activity is already a launch or ad start page, and push foreground and
 * background calls follow the same count. Each created activity is pushed to ActivityStack and
 * removed when destroyed, and MainActivity's usage timing is fed from the create, resume and stop
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.router.push.IPushService;
import com.lorvaria.cleaner.MainActivity;
import com.lorvaria.cleaner.main.CleanerADStartActivity;
import com.lorvaria.cleaner.main.launchad.LaunchAdActivity;

/**
 * 主进程: 启动其它地方没有启动的组件; 记录页面栈和首页的使用时长, 启动推送, 应用从后台回到前台时打开热启动广告页
 */
public class MainApplicationProxy extends BaseApplicationProxy implements Application.ActivityLifecycleCallbacks {
    private int startedActivities;
    private int resumeTimes;
    private boolean wentToBackground;
    private ActivityUsageTimer usageTimer;
    private IPushService pushService;

    public MainApplicationProxy(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        ARouter.init(application);
        // usageTimer is created before the callbacks are registered, so no callback reaches it as
        // null.
        usageTimer = new ActivityUsageTimer(MainActivity.class.getCanonicalName());
        application.registerActivityLifecycleCallbacks(this);
        pushService = (IPushService) ServiceLocator.getInstance().build("/push/provider/PushProviderService").navigation();
        pushService.initApplication(application);
        pushService.registerClientIds();
        super.onCreate();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            pushService.onForeground(activity);
        }
        // For example, leaving the app drops the count from 1 to 0 and sets the flag; returning
        // raises it from 0 to 1, clears the flag and opens the ad page once.
        if (startedActivities == 1 && wentToBackground) {
            wentToBackground = false;
            if (!(activity instanceof CleanerADStartActivity) && !(activity instanceof LaunchAdActivity)) {
                ServiceLocator.getInstance().build("/launch/LaunchAdActivity").navigation(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        usageTimer.onActivityStopped(activity, startedActivities);
        if (startedActivities == 0) {
            pushService.onBackground(activity);
        }
        // A configuration change stops and restarts the activity and briefly reaches 0; excluding
        // it keeps rotations from counting as a move to the background.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);
        usageTimer.onActivityCreated(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // resumeTimes counts every resume of any activity since the proxy was created, and the
        // pre-increment makes the first resume 1.
        usageTimer.onActivityResumed(activity, ++resumeTimes);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }
}
