package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A load-more footer that shows one of the loading, fail or end views for each status, and none
 * for the default status.
 */
public abstract class LoadMoreView {

    /**
     * Statuses are plain ints. convert ignores any other value and leaves visibility as it was.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int status) {
        this.mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }


    /**
     * Every branch sets all three views, so a recycled holder never keeps a view from its previous
     * status.
     */
    public void convert(BaseViewHolder holder) {
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_FAIL:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_END:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, true);
                break;
            case STATUS_DEFAULT:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
        }
    }

    private void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void setLoadFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // A load-end id of 0 means the layout has no end view, so the end view is skipped.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }

    /**
     * set the loadmore view has load end view or not.
     *
     * @param loadEndGone true if has not load end view
     */
    public final void setLoadEndGone(boolean loadEndGone) {
        this.mLoadMoreEndGone = loadEndGone;
    }

    /**
     * If has load end view or not.
     *
     * @return true: has not load end view; false: has load end view.
     */
    public final boolean isLoadEndGone() {

        // If load end layout id was return 0; the loadEndMoreGone must be true.
        if (getLoadEndViewId() == 0) {
            return true;
        } else {
            return mLoadMoreEndGone;
        }
    }

    /**
     * If has load end view or not.
     *
     * @return true: has not load end view; false: has load end view.
     * @see #getLoadEndViewId()
     */
    @Deprecated
    public boolean isLoadEndMoreGone() {
        // Unlike isLoadEndGone, this does not treat a zero load-end id as gone.
        return mLoadMoreEndGone;
    }


    /**
     * The loading and fail ids must name views in this layout. Only the end id may be 0.
     */
    @LayoutRes
    public abstract int getLoadMoreLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
