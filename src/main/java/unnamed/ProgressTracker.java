/*
 * Turns raw progress callbacks from any thread into throttled main-thread notifications tagged
 * with a request id. onProgress posts a start message on the first call, a progress message at
 * most about every 100 ms, and a finish message whenever done is true. TrackerHandler receives
 * these on the main thread and calls the int-id overloads that subclasses implement. cancel only
 * stops further posting; it does not stop the transfer itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obraren.wifi_safe.interf.ProgressModel;

public abstract class ProgressTracker implements ProgressCallback {
    private  int requestId;
    /**
     * 刷新 UI 界面时最小的时间间隔，毫秒
     */
    private static final int UPDATE_INTERVAL_MS = 100;
    private Handler handler;
    private boolean startNotified = false;
    /**
     * Set at construction, then reset when the start message is sent, so the first progress
     * message comes at least 100 ms after start.
     */
    private long lastUpdateTime = System.currentTimeMillis();
    private boolean cancelled = false;

    public ProgressTracker(int requestId) {
        this.requestId=requestId;
        // Each tracker owns its handler, while the handler holds the tracker only weakly.
        this.handler = new TrackerHandler(this,requestId);
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes, boolean done) {
        // Once cancelled, nothing more is posted, not even the finish message.
        if (isCancelled()) {
            return;
        }

        // Trace: the first call sends start, a call 50 ms later sends nothing unless done, and a
        // call at 120 ms sends progress.
        if (!startNotified) {
            startNotified = true;
            lastUpdateTime = System.currentTimeMillis();
            Message msg = Message.obtain();

            msg.obj = new ProgressModel(currentBytes, totalBytes, done);
            msg.what = ProgressHandler.MSG_START;
            handler.sendMessage(msg);
        }

        // The first call never passes this check, because lastUpdateTime was just reset above.
        if (System.currentTimeMillis() - lastUpdateTime >= UPDATE_INTERVAL_MS) {
            lastUpdateTime = System.currentTimeMillis();
            Message msg = Message.obtain();

            msg.obj = new ProgressModel(currentBytes, totalBytes, done);
            msg.what = ProgressHandler.MSG_PROGRESS;
            handler.sendMessage(msg);
        }

        // Finish ignores throttling. A done call can send progress and finish together, and a
        // first call with done true sends start then finish.
        if (done) {
            Message msg = Message.obtain();

            msg.obj = new ProgressModel(currentBytes, totalBytes, done);
            msg.what = ProgressHandler.MSG_FINISH;
            handler.sendMessage(msg);
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        // Only sets the flag; the transfer keeps running and can read it through isCancelled.
        cancelled = true;
    }

    public void onStart(int requestId, long currentBytes, long totalBytes, boolean done) {
        // do nothing by default
    }

    /**
     * Subclass hook run on the main thread. It is a different method from the three-argument
     * onProgress above, which runs on the caller's thread.
     */
    public abstract void onProgress(int requestId, long currentBytes, long totalBytes, boolean done);

    public void onFinish(int requestId, long currentBytes, long totalBytes, boolean done) {
        // do nothing by default
    }

    /**
     * Static, so it keeps no implicit reference to the tracker; it keeps its own copy of the
     * request id.
     */
    static class TrackerHandler extends ProgressHandler {
        private  int requestId;
        public TrackerHandler(ProgressTracker listener,int requestId) {
            super(listener);
            this.requestId=requestId;
        }

        @Override
        public void onStart(ProgressTracker tracker, long currentBytes, long totalBytes, boolean done) {
            if (tracker != null) {
                tracker.onStart(requestId, currentBytes, totalBytes, done);
            }
        }

        @Override
        public void onProgress(ProgressTracker tracker, long currentBytes, long totalBytes, boolean done) {
            if (tracker != null) {
                tracker.onProgress(requestId, currentBytes, totalBytes, done);
            }
        }

        @Override
        public void onFinish(ProgressTracker tracker, long currentBytes, long totalBytes, boolean done) {
            if (tracker != null) {
                tracker.onFinish(requestId, currentBytes, totalBytes, done);
            }
        }
    }
}
