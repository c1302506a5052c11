package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @param <T> the provider bind data type
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    /**
     * One provider per view type. context and data are public fields and stay null until something
     * sets them.
     */
    public Context context;

    public List<T> data;

    /**
     * Returns the view type associated with this item provider.
     *
     * @return type
     */
    public abstract int getItemViewType();

    /**
     * Return the layout resource of provider.
     *
     * @return layout resource
     */
    public abstract int getItemLayoutId();

    /**
     * Binds the item data to the view holder.
     *
     * @param helper {@link BaseViewHolder}
     * @param item   The corresponding data
     */
    public abstract void convert(final V helper, T item, int position);

    public void onItemClick(V helper, final T data, int position) {

    }

    /**
     * The default ignores the long click and returns false.
     */
    public boolean onItemLongClick(V helper, final T data, int position) {
        return false;
    }
}
