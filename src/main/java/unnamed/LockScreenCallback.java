package unnamed;

/**
 * What the lock-screen layout's swipes ask of its host.
 */
public interface LockScreenCallback {
    /**
     * The host implements these to act on lock-screen swipes.
     */
    void onSwipeFinished();

    void onLeftAction();

    void onRightAction();
}
