/*
 * Measures how long the app stays in the foreground and how often one named activity is created
 * per day, then hands both values to a WorkManager upload. The daily creation count and its day
 * key live in shared preferences and are reloaded on construction. The first resume of the named
 * activity creates a HeartbeatTimer, which runs HeartbeatTask after 60 s and then every 3 minutes.
 * Each run enqueues an upload and then resets the timer on the main thread. From then on,
 * lifecycle callbacks from any activity start, keep and flush timing, except for activities whose
 * names match the whitelist.
 */
package unnamed;

import android.app.Activity;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.obraren.sceneadsdk.activityUsageTimeUpload.UploadWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Calendar;

public class ActivityUsageTimer {
    static final String TAG = "UsageTimer";
    public static final String KEY_CREATE_ACTIVITY_TIMES_TODAY = "key_create_activity_times_today";
    public static final String KEY_ALIVE_TIME = "aliveTime";
    // 首次上报的延迟（60秒）
    private static final int HEARTBEAT_INTERVAL = 60 * 1000;
    // 之后每3分钟进行一次心跳上报动作
    private static final int HEARTBEAT_PERIOD = 3 * 60 * 1000;
    /**
     * Entries are matched as substrings of an activity's simple class name, so a name such as
     * "MyOnePixelActivity" also counts as whitelisted.
     */
    public static final String[] WHITE_LIST = {
            "OnePixelActivity",
            "OnePActivity",
            "LSActivity",
            "CSActivity",
            "Xmoss",
    };
    private PreferenceHelper prefs;
    /**
     * Null until the target activity is first resumed; isHeartbeatRunning treats this null check
     * as the switch for all time tracking.
     */
    private HeartbeatTimer heartbeatTimer;
    private final String activityName; // 需要监听的Activity（完整类名/包名.类名）
    private int createTimesToday; // 记录当天创建界面的次数
    /**
     * Day key in the form year * 1000 + day of year; the day of year never exceeds 366, so every
     * day gets a distinct key.
     */
    private int createDate; //用于判定是否是同一天，决定是否重置createTimesToday数值
    /**
     * Zero means not timing, and getElapsedMillis then reports 0.
     */
    private long startTime; // 界面活跃起始时间
    private long elapsedMillis; // 界面活跃时长
    /**
     * Set to true only when the app goes to the background, so the following resetTimer stops
     * timing instead of restarting it.
     */
    private boolean uploadPending;
    /**
     * Posted to the main thread after each upload to reset the timer state.
     */
    private final Runnable heartbeatRunnable = this::onUploadTriggered;
    private void onUploadTriggered() {
        LogUtils.logi(TAG, "成功触发上报任务，重置计时器状态");
        resetTimer();
    }

    public ActivityUsageTimer(String activityName) {
        this.activityName = activityName;
        this.startTime = 0;
        this.elapsedMillis = 0;
        this.uploadPending = false;
        initPrefs();
    }

    private void initPrefs() {
        prefs = new PreferenceHelper(SceneAdSdk.getApplication(), "SENSORS_DATA_CONST");
        //从本地获取 当天界面创建次数
        createTimesToday = prefs.getInt("record_activity_create_times");
        //获取记录的日期，如果不等于今天，则重置次数并将记录更新到这一天
        createDate = prefs.getInt("record_activity_create_date");
        // The year is part of the date, so the same day a year later counts as a new day.
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // A stored day other than today resets the count in memory only; the reset reaches
        // preferences on the next saveCounters.
        if (createDate != today) {
            createTimesToday = 0;
            createDate = today;
        }
    }

    public void onActivityCreated(Activity activity) {
        // Only the exact canonical class name held in activityName is counted; other activities
        // leave the count untouched.
        if (!isTargetActivity(activity)) return;
        updateCreateTimes(true);
        saveCounters();
    }
    private void updateCreateTimes(boolean increase) {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        //同一天则按需递增，不是同一天则从1重新计数
        if (createDate == today) {
            if (increase) {
                createTimesToday++;
            }
        } else {
            createTimesToday = 1;
            createDate = today;
        }
    }

    private void saveCounters() {
        prefs.putInt("record_activity_create_times", createTimesToday);
        prefs.putInt("record_activity_create_date", createDate);
    }

    private boolean isHeartbeatRunning() {
        return heartbeatTimer != null;
    }
    public void onActivityResumed(Activity activity, int resumeTimes) {
        //启动心跳进程，只启动一次
        if (heartbeatTimer == null && isTargetActivity(activity)) {
            heartbeatTimer = new HeartbeatTimer();
            // start resumes the timer. If no first upload is stored yet, the first tick comes
            // after 60 s; otherwise it comes after 3 minutes.
            heartbeatTimer.start(new HeartbeatTask(), HEARTBEAT_INTERVAL, HEARTBEAT_PERIOD);
            LogUtils.logi(ActivityUsageTimer.TAG, "开始监听时长心跳");
        }
        // Until the target activity has been resumed once, no activity's lifecycle is timed.
        if (!isHeartbeatRunning()) return;
        LogUtils.logi(TAG, "开始或继续计时");
        // 如果已连续接收过活动，则不修改开始时间
        if (startTime != 0) {
            // 继续接收活动
            elapsedMillis = getElapsedMillis();
            LogUtils.logi(TAG, "继续之前的计数，当前时长：" + getAliveSeconds() + "s");
        } else {
            // 首次接收活动数
            String activityClassName = activity.getClass().getSimpleName();
            // A whitelisted activity resumed while not timing leaves timing off until a
            // non-whitelisted one resumes.
            if (!inWhiteList(activityClassName)) {
                startTime = System.currentTimeMillis();
                if (heartbeatTimer != null) {
                    // Right after start this call has no effect because the timer is no longer
                    // paused, so no second tick chain is queued; after a background flush it
                    // schedules ticks again.
                    heartbeatTimer.resume();
                }
                LogUtils.logi(TAG, "开始计时");
            } else {
                LogUtils.logw(TAG, "白名单中的界面，不参与计时 " + activityClassName);
            }
        }
    }

    public void onActivityStopped(Activity activity, int activityCount) {
        if (!isHeartbeatRunning()) return;
        //没有活动界面（应用回到后台）时，直接进行埋点上报
        elapsedMillis = getElapsedMillis();
        // activityCount 0 means no started activity remains, so the app has left the foreground.
        if (activityCount == 0) {
            String activityClassName = activity.getClass().getSimpleName();
            if (!inWhiteList(activityClassName)) {
                LogUtils.logi(TAG, "返回桌面或其它原因，应用回到后台 ，直接上报计时埋点");
                // Must be set before triggerOnce: the task it runs ends in resetTimer, which then
                // sets startTime to 0 and stops timing until the next resume.
                uploadPending = true;
                // triggerOnce pauses the heartbeat, dropping queued ticks, then uploads at once
                // and marks the first upload as done.
                heartbeatTimer.triggerOnce();
            } else {
                LogUtils.logw(TAG, "当前界面记录在白名单中，不立即上报：" + activity.getClass().getSimpleName());
                // A whitelisted last activity neither uploads nor stops the clock, so its time
                // goes into the next upload.
                return;
            }
        }
        //打印当前存活的时间
        LogUtils.logi(TAG, "当前时长：" + getAliveSeconds() + "s");
    }

    /**
     * @return 返回true代表白名单的界面，不记时
     */
    private boolean inWhiteList(String className) {
        for (String white : WHITE_LIST) {
            if (className.contains(white)) {
                return true;
            }
        }
        return false;
    }

    private void uploadUsage() {
        Data.Builder builder = new Data.Builder();
        elapsedMillis = getElapsedMillis();
        //当日界面创建次数
        updateCreateTimes(false);
        saveCounters();
        builder.putInt(KEY_ALIVE_TIME, (int) elapsedMillis);
        builder.putInt(KEY_CREATE_ACTIVITY_TIMES_TODAY, createTimesToday);
        // Both values travel as the request's input Data for UploadWorker.
        OneTimeWorkRequest uploadRequest = new OneTimeWorkRequest.Builder(UploadWorker.class).setInputData(builder.build()).build();
        WorkManager workManager = WorkManager.getInstance(SceneAdSdk.getApplication());
        workManager.enqueue(uploadRequest);
    }

    private boolean isTargetActivity(Activity activity) {
        // Compares the full canonical name, for example "pkg.MainActivity", exactly against
        // activityName.
        return activity.getClass().getCanonicalName().equals(activityName);
    }

    /**
     * 直接重置使用时长即可
     */
    private void resetTimer() {
        // After a background flush timing stops until the next resume. After a periodic tick
        // timing restarts at once, so each upload covers only the time since the previous one.
        if (uploadPending) {
            uploadPending = false;
            startTime = 0;
            // 已经计时，先暂停
        } else {
            //已经重置数据，开始下一次计时
            startTime = System.currentTimeMillis();
        }
        elapsedMillis = 0;
    }

    private int getAliveSeconds() {
        // Integer division truncates, so 59999 ms logs as 59 s.
        return (int) (elapsedMillis / 1000L);
    }

    /**
     * @return 当前时长（毫秒）
     */
    private long getElapsedMillis() {
        // Not timing (startTime 0) counts as nothing, not as the whole time since 1970.
        return startTime == 0 ? 0 : System.currentTimeMillis() - startTime;
    }

    /**
     * Each run uploads the current usage, then resets the timer on the main thread.
     */
    class HeartbeatTask implements Runnable {

        private HeartbeatTask() {
        }

        @Override
        public void run() {
            // The upload reads the values first, so the reset on the main thread clears them only
            // after they are in the request.
            uploadUsage();
            ThreadUtils.runOnMainThread(heartbeatRunnable);
        }
    }
}
