/*
 * Typed outcome callback: onSuccess carries the result, onFailure a message.
 */
package unnamed;

public interface ActivationCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
