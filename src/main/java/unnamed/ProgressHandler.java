/*
 * Main-thread Handler that unpacks progress messages and hands start, progress and finish events,
 * with the ProgressTracker it serves, to abstract hooks. Each message carries a ProgressModel in
 * obj. The tracker is held weakly, so once it has been collected, messages are dropped instead of
 * delivered.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obraren.wifi_safe.interf.ProgressModel;

import java.lang.ref.WeakReference;

public abstract class ProgressHandler extends Handler {

	/**
	 * 下载中
	 */
	public static final int MSG_PROGRESS = 0x01;
	/**
	 * 开始下载
	 */
	public static final int MSG_START=0x02;
	/**
	 * 下载完成
	 */
	public static final int MSG_FINISH=0x03;

	// weak reference to progress listener
	private final WeakReference<ProgressTracker> listenerRef;

	/**
	 * create progress view handler with custom listener
	 *
	 * @param listener progress listener
	 */
	public ProgressHandler(ProgressTracker listener) {
		// Bound to the main looper so the hooks run on the UI thread, whichever thread sends the
		// messages.
		super(Looper.getMainLooper());
		// Weak so that messages still pending in the main queue do not keep the tracker alive.
		this.listenerRef = new WeakReference<ProgressTracker>(listener);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case MSG_PROGRESS: {
				ProgressTracker listener = listenerRef.get();
				if (listener != null) {
					// For these three codes obj must be a ProgressModel; any other object fails
					// the cast.
					ProgressModel progress = (ProgressModel) message.obj;
					onProgress(listener, progress.getCurrentBytes(), progress.getContentLength(), progress.isDone());
				}
				break;
			}
			case MSG_START: {
				ProgressTracker listener = listenerRef.get();
				if (listener != null) {
					ProgressModel progress = (ProgressModel) message.obj;
					onStart(listener, progress.getCurrentBytes(), progress.getContentLength(), progress.isDone());
				}
				break;
			}
			case MSG_FINISH: {
				ProgressTracker listener = listenerRef.get();
				if (listener != null) {
					ProgressModel progress = (ProgressModel) message.obj;
					onFinish(listener, progress.getCurrentBytes(), progress.getContentLength(), progress.isDone());
				}
				break;
			}
			default:
				// Any other message code goes to the base Handler.
				super.handleMessage(message);
		}
	}

	public abstract void onStart(ProgressTracker tracker, long currentBytes, long totalBytes, boolean done);
	public abstract void onProgress(ProgressTracker tracker, long currentBytes, long totalBytes, boolean done);
	public abstract void onFinish(ProgressTracker tracker, long currentBytes, long totalBytes, boolean done);

}
