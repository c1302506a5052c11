/*
 * Singleton that listens for screen-on, screen-off and user-present broadcasts and, for each of
 * them, posts a 200 ms delayed start of the lock-screen activity that runs only while CityConfig
 * reports it open. getInstance keeps the application context; start or setEnabled(true) registers
 * the receivers, and setEnabled(false) or the static unregister methods remove them. At screen off
 * it records whether the ROM is Huawei or OPPO, and that flag decides whether the next screen-on
 * or the next user-present event launches the activity. Lock-screen wallpaper and view-style
 * settings are kept in PreferenceStore.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.oppo.wallpaper.activity.SuoPingActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class LockScreenManager {
	private static final String logTag = "LockScreenUtil";

	private static volatile LockScreenManager instance;

	private static String suopingKey = "IS_HAVE_SUOPING";

	private Context context;

	/**
	 * Passed to SuoPingActivity.start: set to true on screen-on or user-present and to false on
	 * screen-off before each launch.
	 */
	private boolean wakePending;
	private boolean enabled = true;
	/**
	 * Starts false, so until the first screen-off event the user-present branch is the one that
	 * launches.
	 */
	private boolean huaweiOrOppo = false;

	private BroadcastReceiver screenReceiver;
	private BroadcastReceiver timeReceiver;
	/**
	 * Created together with the manager and handed out as the same instance by getAdSession.
	 */
	private final AdSession adSession = new AdSession();


	// 通过反射调用 checkOpNoThrow 检查 op 10021 是否允许
	private boolean checkOpAllowed(Context c) {

		// Any reflection or invocation failure is logged and reported as not allowed.
		AppOpsManager manager = (AppOpsManager) c.getSystemService(Context.APP_OPS_SERVICE);
		try {
			Class cls = manager.getClass();
			Class[] types = new Class[] {int.class, int.class, String.class};
			Method checkOpNoThrowMethod = cls.getMethod("checkOpNoThrow", types);

			int mode = (Integer)checkOpNoThrowMethod.invoke(manager, 10021, android.os.Process.myUid(), c.getPackageName());
			return (mode == AppOpsManager.MODE_ALLOWED);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}



	/**
	 * Inner receiver that reads and writes the manager's enabled, wakePending and huaweiOrOppo
	 * fields and triggers unlockTask.
	 */
	final class ScreenReceiver extends BroadcastReceiver {

		private ScreenReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (TextUtils.isEmpty(action)) return;

            if (action.equals(Intent.ACTION_SCREEN_ON)) { //开屏
                if (!enabled) {
                    LogUtils.d(logTag, "宿主app设置了不打开");
                    return;
                }
                // On Huawei or OPPO ROMs the launch happens at screen-on; on other ROMs it waits
                // for the user-present broadcast.
                if (huaweiOrOppo) {

                    wakePending = true;
					unlockTask.run();
                }

			} else if (TextUtils.equals(Intent.ACTION_USER_PRESENT, action)) {
				if (!huaweiOrOppo) {
					LogUtils.d(logTag, "祥云天气解锁 ACTION_USER_PRESENT");

					wakePending = true;
					unlockTask.run();
				}
            } else if (TextUtils.equals(Intent.ACTION_SCREEN_OFF, action)) {

                // Re-detects the ROM at each screen-off, then launches with wakePending false, so
                // the activity is started while the screen goes dark as well.
                huaweiOrOppo = LockScreenManager.isHuaweiOrOppo(context);

                wakePending = false;
                unlockTask.run();
            }

        }
    }

	final class TimeTickReceiver extends BroadcastReceiver {

		private TimeTickReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (TextUtils.isEmpty(action)) return;


			if (TextUtils.equals(Intent.ACTION_TIME_TICK,action)
					|| TextUtils.equals(Intent.ACTION_TIME_CHANGED, action)
					|| TextUtils.equals(Intent.ACTION_DATE_CHANGED, action)
					|| TextUtils.equals(Intent.ACTION_TIMEZONE_CHANGED, action)
					) {
				// 时间变化时不做处理
			}
		}
	}


	/**
	 * wakePending is read when the delayed runnable runs, not when it is posted, so an event
	 * arriving within the 200 ms changes the value the activity receives.
	 */
	private Runnable unlockTask = new Runnable() {
		@Override
		public void run() {
			LogUtils.d(logTag,"++++++++ 执行打开锁屏 +++++++" + checkOpAllowed(context));

			if (context == null) return;

			LogUtils.d(logTag,"++++++++ 执行打开锁屏 +++++++" + checkOpAllowed(context));
			ThreadUtils.postMainThreadDelayed(new Runnable() {
                @Override
                public void run() { if (CityConfig.isSuoPingOpen()) SuoPingActivity.start(context, wakePending); }
            },200L);
		}
	};

	/**
	 * Keeping the application context means the singleton holds no reference to a shorter-lived
	 * activity or service.
	 */
	private LockScreenManager(Context context) {
		this.context = context.getApplicationContext();
		enabled = true;
	}

	/**
	 * Only the first caller's context is used; context arguments on later calls are ignored once
	 * the instance exists.
	 */
	public static LockScreenManager getInstance(Context context) {
		if (instance == null) {
			synchronized (LockScreenManager.class) {
				if (instance == null) {
					instance = new LockScreenManager(context);
				}
			}
		}

		return instance;
	}

    /**
     * Registration is idempotent: each register method does nothing while its receiver field is
     * non-null.
     */
    public synchronized void start() {
		if (enabled) {
            registerScreenReceiver();
			registerTimeReceiver();
		}

	}

	/**
	 * Stores the flag before registering so the screen receiver sees the new value; disabling
	 * unregisters both receivers through the static methods.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;

		if (this.enabled) {
            registerScreenReceiver();
			registerTimeReceiver();
		} else {
            unregisterScreenReceiver();
			unregisterTimeReceiver();
		}
	}

	private void registerScreenReceiver() {
		if (screenReceiver == null) {
			screenReceiver = new ScreenReceiver();
			IntentFilter screenFilter = new IntentFilter();
			screenFilter.addAction(Intent.ACTION_SCREEN_ON);
			screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
			screenFilter.addAction(Intent.ACTION_USER_PRESENT);
			// The highest priority asks the system to deliver to this receiver ahead of other
			// receivers of these broadcasts.
			screenFilter.setPriority(Integer.MAX_VALUE);
			context.registerReceiver(screenReceiver, screenFilter);
		}
	}

	private void registerTimeReceiver() {
		if (timeReceiver == null) {
			timeReceiver = new TimeTickReceiver();
			IntentFilter timerFilter = new IntentFilter();
			timerFilter.addAction(Intent.ACTION_TIME_TICK);
			timerFilter.addAction(Intent.ACTION_TIME_CHANGED);
			timerFilter.addAction(Intent.ACTION_DATE_CHANGED);
			timerFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			context.registerReceiver(timeReceiver, timerFilter);
		}
	}

	/**
	 * Acts on the singleton, not on a passed instance. The field is cleared after unregistering so
	 * that a later register call creates and registers a new receiver.
	 */
	public static synchronized void unregisterScreenReceiver() {
		if (instance != null && instance.context != null) {
            if (instance.screenReceiver != null) {
                instance.context.unregisterReceiver(instance.screenReceiver);
                instance.screenReceiver = null;
            }
        }
	}

	public static synchronized void unregisterTimeReceiver() {
		if (instance != null && instance.context != null) {
			if (instance.timeReceiver != null) {
				instance.context.unregisterReceiver(instance.timeReceiver);
				instance.timeReceiver = null;
			}
		}
	}

    public AdSession getAdSession() {
        return adSession;
    }

    /**
     * The context argument is not used; detection relies only on RomUtils.
     */
    public static boolean isHuaweiOrOppo(Context c) { return RomUtils.isHuawei() || RomUtils.isOppo(); }

    public static boolean isKeyguardSecure(Context c) {
        try {
            KeyguardManager km = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
            // Reports false below API 16 and false if the keyguard service call throws.
            return android.os.Build.VERSION.SDK_INT < 16  ? false : km.isKeyguardSecure();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On JELLY_BEAN and later it asks KeyguardManager; below that it relies on reflection and
     * reports false on any failure.
     */
    private boolean isInKeyguardRestrictedMode(Context c) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            KeyguardManager km = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
            return km.inKeyguardRestrictedInputMode();
        }

        // 低版本通过反射调用 LockPatternUtils.isSecure
        String pakName = "com.android.internal.widget.LockPatternUtils";
        try {
            Class<?> class_ = Class.forName(pakName);
            Constructor<?> cons = class_.getConstructor(Context.class);
            cons.setAccessible(true);
            Object util = cons.newInstance(c);


            Method method = class_.getMethod("isSecure");
            return ((Boolean) method.invoke(util)).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The stored interval defaults to 0 when it has never been set; the setter writes it with
     * apply, which saves asynchronously.
     */
    public long getWallpaperChangeInterval() {
        PreferenceStore mPreferenceStore = PreferenceStore.from(AppHolder.getInstance().getApplication());
        return mPreferenceStore.getLong("lock_Screen_Wallpaper_Change_Interval", 0);
    }

    public void setWallpaperChangeInterval(long interval) {
		PreferenceStore mPreferenceStore = PreferenceStore.from(AppHolder.getInstance().getApplication());
		mPreferenceStore.putLong("lock_Screen_Wallpaper_Change_Interval", interval);
		mPreferenceStore.apply();
    }

	public void setViewStyle( int style) {
		PreferenceStore ps = PreferenceStore.from(AppHolder.getInstance().getApplication());
		ps.putInt("lock_screen_view_style", style);
		ps.apply();
	}

    public int getViewStyle() {
        PreferenceStore ps = PreferenceStore.from(AppHolder.getInstance().getApplication());
		return ps.getInt("lock_screen_view_style", 0);
	}

    public int getWallpaperCount() {
        PreferenceStore mPreferenceStore = PreferenceStore.from(AppHolder.getInstance().getApplication());
		return mPreferenceStore.getInt("lock_screen_wallpaper_count", 0);
    }

    public void setWallpaperCount(int tranCount) {
	    PreferenceStore ps = PreferenceStore.from(AppHolder.getInstance().getApplication());
		ps.putInt("lock_screen_wallpaper_count", tranCount);
		ps.apply();
    }

	/**
	 * Reads the last change time from PreferenceStore; it is 0 until setLastWallpaperChangeTime
	 * has stored a value.
	 */
	public long getLastWallpaperChangeTime() {
        PreferenceStore ps = PreferenceStore.from(AppHolder.getInstance().getApplication());
		return ps.getLong("lock_screen_wallpaper_change_last_time_wallpaper", 0);
	}

	public void setLastWallpaperChangeTime(long lastTime) {
		PreferenceStore ps = PreferenceStore.from(AppHolder.getInstance().getApplication());
		ps.putLong("lock_screen_wallpaper_change_last_time_wallpaper", lastTime);
		ps.apply();
	}
}
