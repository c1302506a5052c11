/*
 * ARouter-registered push service that wires several push SDKs into the app, enabling each one by
 * the integer returned from PushConfig.getPushType. initApplication always registers the app's
 * push receiver first. It then starts MiPush for type 3 in the main process, the push bar for type
 * 2, router push for type 6 and the secondary push for type 4. Finally it always initialises JPush
 * with an alias built from the Android ID. init must run first to set appContext; the foreground
 * and background hooks re-attach the push bar or re-run initPush.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.base.router.push.IPushService;
import com.igexin.sdk.PushManager;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.vipgift.push.service.PushReceiverIntentService;
import com.obraren.vipgift.push.service.PushSupportService;

import java.util.List;

/**
 * 推送服务
 */
@Route(path = ProviderPaths.PUSH_SERVICE_PATH)
public class PushServiceImpl implements IPushService {

    /**
     * Application context stored by init. It stays null until then, so initPush and
     * registerClientIds need init to have run.
     */
    private Context appContext;

    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void initPush() {
        // Every type except 3 starts the com.igexin PushManager with its service and intent
        // service; type 3 relies on MiPush instead.
        if (PushConfig.getPushType() != 3) {
            PushManager.getInstance().initialize(appContext, PushSupportService.class);
            PushManager.getInstance().registerPushIntentService(appContext, PushReceiverIntentService.class);
        }
    }

    @Override
    public void attach(Activity context) {
        // Only type 2 uses the push bar; any other type returns without attaching.
        if (PushConfig.getPushType() != 2) {
            return;
        }
        PushBarManager.getInstance().attach(context);
    }

    @Override
    public void release() {
    }

    @Override
    public void initApplication(Application application) {
        // Runs in every process and for every push type, before any type-specific setup.
        com.obraren.vipgift.push.PushManager.getInstance(application).registerReceiver(application);

        // MiPush is registered only in the main process, so the app's other processes skip it.
        if (isMainProcess(application)) {
            initMiPush(application);
        }

        initPushBar(application);

        initRouterPush(application);

        initSecondaryPush(application);

        // 极光推送
        JPushInterface.setDebugMode(ConfigSwitch.isDebug());
        JPushInterface.init(application);
        // The alias joins ALIAS_PREFIX and the Android ID with an underscore, and the sequence
        // argument is fixed at 0.
        JPushInterface.setAlias(application, 0, AppConstants.ALIAS_PREFIX + "_" + Machine.getAndroidId(application));
    }

    @Override
    public void onBackground(Activity context) {
        // Moving to the background re-runs initPush, with the same type check.
        initPush();
    }

    @Override
    public void onForeground(Activity context) {
        attach(context);
    }

    @Override
    public void destroy() {

    }

    private void initMiPush(Context application) {
        if (PushConfig.getPushType() != 3) {
            return;
        }
        MiPushClient.registerPush(application, AppConstants.MI_PUSH_APP_ID, AppConstants.MI_PUSH_APP_KEY);
        // This logger discards all SDK log output.
        Logger.setLogger(application, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
            }

            @Override
            public void log(String content) {
            }
        });
    }

    private void initRouterPush(Context application) {
		if (PushConfig.getPushType() != 6) {
			return;
		}
		RouterPushManager.getInstance().init(application);
    }

    private void initSecondaryPush(Context application) {
        if (PushConfig.getPushType() != 4) {
            return;
        }
        SecondaryPushManager.getInstance().init(application);
    }

    private void initPushBar(Application application) {
        if (PushConfig.getPushType() != 2) {
            return;
        }
        PushBarManager.getInstance().init(application);
    }

    @Override
    public void registerClientIds() {
        // Each block reads one channel's stored id and type from preferences. It registers only
        // when both are present: a type other than the -1 default and a non-empty id. A channel
        // that has never been stored is skipped.
        String clientId = PreferenceStore.getInstance(appContext).getString(PrefKeys.PUSH_KEY_CLIENTID_GETUI, null);
        int type = PreferenceStore.getInstance(appContext).getInt(PrefKeys.PUSH_KEY_TYPE_GETUI, -1);
        if (type != -1 && !TextUtils.isEmpty(clientId)) {
            com.obraren.vipgift.push.PushManager.getInstance(appContext).registerClientId(type, clientId);
        }

        String token = PreferenceStore.getInstance(appContext).getString(PrefKeys.PUSH_KEY_TOKEN_HUAWEI, null);
        int typeH = PreferenceStore.getInstance(appContext).getInt(PrefKeys.PUSH_KEY_TYPE_HUAWEI, -1);
        if (typeH != -1 && !TextUtils.isEmpty(token)) {
            com.obraren.vipgift.push.PushManager.getInstance(appContext).registerClientId(typeH, token);
        }

        String regid = PreferenceStore.getInstance(appContext).getString(PrefKeys.PUSH_KEY_REGISTERID_XIAOMI, null);
        int typeX = PreferenceStore.getInstance(appContext).getInt(PrefKeys.PUSH_KEY_TYPE_XIAOMI, -1);
        if (typeX != -1 && !TextUtils.isEmpty(regid)) {
            com.obraren.vipgift.push.PushManager.getInstance(appContext).registerClientId(typeX, regid);
        }

        String req = PreferenceStore.getInstance(appContext).getString(PrefKeys.PUSH_KEY_REQ_VIVO, null);
        int typeV = PreferenceStore.getInstance(appContext).getInt(PrefKeys.PUSH_KEY_TYPE_VIVO, -1);
        if (typeV != -1 && !TextUtils.isEmpty(req)) {
            com.obraren.vipgift.push.PushManager.getInstance(appContext).registerClientId(typeV, req);
        }

        String reqO = PreferenceStore.getInstance(appContext).getString(PrefKeys.PUSH_KEY_REQ_OPPO, null);
        int typeO = PreferenceStore.getInstance(appContext).getInt(PrefKeys.PUSH_KEY_TYPE_OPPO, -1);
        if (typeO != -1 && !TextUtils.isEmpty(reqO)) {
            com.obraren.vipgift.push.PushManager.getInstance(appContext).registerClientId(typeO, reqO);
        }

    }

    /**
     * Finds this process in the running-process list by pid and compares its name with the package
     * name, which is the name the main process runs under.
     */
    private boolean isMainProcess(Application application) {
        try {
            ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing service, a null list, no match or any exception all count as not main, so
            // MiPush is then skipped.
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return false;
            }
            //获取当前应用包名
            String packageName = application.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                if (process.pid == myPid && packageName.equals(process.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
