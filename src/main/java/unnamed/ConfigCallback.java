/*
 * Typed result callback for a config request: a result or an error message.
 */
package unnamed;

/**
 * 配置请求的结果
 */
public interface ConfigCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
