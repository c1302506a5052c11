/*
 * Contract for receiving byte-count progress from a transfer and for flagging it as cancelled.
 * ProgressTracker implements it.
 */
package unnamed;

public interface ProgressCallback {
	void onProgress(long current, long total, boolean finished);

	boolean isCancelled();

	void cancel();
}
