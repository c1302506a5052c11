package unnamed;

/**
 * The lock screen's "more" button, handled by its host.
 */
public interface LocationCallBack {
    /**
     * The lock screen's host implements this to handle the more tap.
     */
    void onMoreClick();
}
