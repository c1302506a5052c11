/*
 * Supplies the library's stock load-more layout and the ids of its loading, load-failed and
 * load-end views, which LoadMoreView shows or hides by status.
 */
package unnamed;

import com.chad.library.R;

public final class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int getLoadMoreLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
