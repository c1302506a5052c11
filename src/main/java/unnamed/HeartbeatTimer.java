/*
 * Runs a callback repeatedly through Handler messages: the very first tick comes after
 * initialDelay and every later one after interval. A shared-preferences flag records whether that
 * first tick has happened, so later runs go straight to the regular interval. The timer starts
 * paused. start stores the callback and the timings and then resumes; pause drops every queued
 * message; triggerOnce pauses, runs the callback at once and counts as the first run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

class HeartbeatTimer {

    private static final int MSG_INIT = 0;

    private static final int MSG_FIRST = 1;

    private static final int MSG_RESUME = 2;

    private static final int MSG_TICK = 3;

    /**
     * A Handler built with no arguments binds to the constructing thread's looper, so the callback
     * runs on that thread.
     */
    private Handler handler = new TickHandler();

    private Runnable callback;

    private long interval;

    private long initialDelay;

    private PreferenceHelper prefs;

    private boolean firstUploadDone;

    private boolean paused;

    public HeartbeatTimer() {
        prefs = new PreferenceHelper(SceneAdSdk.getApplication(), "SENSORS_DATA_CONST");
        firstUploadDone = prefs.getBoolean("has_upload_alive_times_first_time", false);
        paused = true;
    }

    void pause() {
        // A first or resume message still queued would schedule a tick, so it goes too.
        handler.removeCallbacksAndMessages(null);
        LogUtils.logi(ActivityUsageTimer.TAG, "计时暂停");
        paused = true;
    }

    void resume() {
        // Only a paused timer queues a message, so repeated resume calls never start a second tick
        // chain.
        if (paused) {
            if (!firstUploadDone) {
                handler.sendEmptyMessage(MSG_FIRST);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        LogUtils.logi(ActivityUsageTimer.TAG, "计时开始/恢复");
        paused = false;
    }

    void start(Runnable callback, long initialDelay, long interval) {
        this.callback = callback;
        this.initialDelay = initialDelay;
        this.interval = interval;
        resume();
    }

    void triggerOnce() {
        pause();
        callback.run();
        // After this the first-tick delay is not used again, and the next resume waits a full
        // interval.
        if (!firstUploadDone) {
            markFirstUploadDone();
        }
    }

    private void markFirstUploadDone() {
        firstUploadDone = true;
        prefs.putBoolean("has_upload_alive_times_first_time", true);
        LogUtils.logi(ActivityUsageTimer.TAG, "第一次上报心跳埋点完成");
    }

    class TickHandler extends Handler {

        private TickHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    // Drops any pending tick and schedules a new one a full interval away.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                case MSG_TICK:
                    callback.run();
                    // 首次心跳消息的arg1携带首次延迟
                    if (msg.arg1 == initialDelay){
                        markFirstUploadDone();
                    }
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                case MSG_FIRST:
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    // Storing the delay in arg1 marks this tick as the first one for the check in
                    // MSG_TICK.
                    message.arg1 = (int) initialDelay;
                    sendMessageDelayed(message, initialDelay);
                    break;
                default:
                    break;
            }
        }
    }

}
