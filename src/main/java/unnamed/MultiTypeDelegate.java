/*
 * Maps each data item to a view type and each view type to a layout resource. Layouts are
 * registered either by position with registerLayoutIds, or as explicit type and id pairs with
 * registerLayoutId. Mixing the two modes throws.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * MultiType DataList Delegate.
 *
 */
public abstract class MultiTypeDelegate<T> {

    private final static int NULL_ITEM_TYPE = -255;

    private boolean arrayMode;

    private boolean pairMode;

    private SparseIntArray layoutIdMap;

    public MultiTypeDelegate() {
    }

    public MultiTypeDelegate(SparseIntArray layoutIdMap) {
        this.layoutIdMap = layoutIdMap;
    }

    protected abstract int getItemType(T entity);

    public final int getItemTypeAt(List<T> data, int position) {
        T bean = data.get(position);
        // A null item gets type -255 without calling getItemType.
        return bean != null ? getItemType(bean) : NULL_ITEM_TYPE;
    }

    public final int getLayoutId(int viewType) {
        // A type with no layout gives -404. The map must come from the constructor or a
        // registration first, since it is otherwise null.
        return layoutIdMap.get(viewType, -404);
    }

    private void putLayoutId(int type, @LayoutRes int layoutResId) {
        if (layoutIdMap == null) {
            layoutIdMap = new SparseIntArray();
        }
        layoutIdMap.put(type, layoutResId);
    }

    public MultiTypeDelegate registerLayoutIds(@LayoutRes int... layoutResIds) {
        // The flag is set before the check, so whichever mode is used second throws.
        // registerLayoutIds(a, b) stores type 0 to a and type 1 to b.
        arrayMode = true;
        checkModeConflict(pairMode);

        for (int i = 0; i < layoutResIds.length; i++) {
            putLayoutId(i, layoutResIds[i]);
        }
        return this;
    }

    public MultiTypeDelegate registerLayoutId(int type, @LayoutRes int layoutResId) {
        pairMode = true;
        checkModeConflict(arrayMode);

        putLayoutId(type, layoutResId);
        return this;
    }

    private void checkModeConflict(boolean conflictMode) {
        if (conflictMode) {
            throw new RuntimeException("Don't mess two register mode");
        }
    }
}
