/*
 * Forwards a result or an error to a callback only when the callback is non-null, so callers can
 * pass null to ignore the outcome.
 */
package unnamed;

/**
 * 回调可为空
 */
public class ConfigCallbacks {

    public static <T> void notifySuccess(ConfigCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void notifyError(ConfigCallback<?> callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }
}
