/*
 * Maps each view type to its item provider. A null provider throws ItemProviderException, and a
 * second provider for a view type already in use is ignored, so the first one stays.
 */
package unnamed;

import android.util.SparseArray;

import com.chad.library.adapter.base.util.ItemProviderException;

public class ItemProviderRegistry {
    private SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider itemProvider) {
        if (itemProvider == null) {
            throw new ItemProviderException("ItemProvider can not be null");
        }

        int viewType = itemProvider.getItemViewType();
        if (providers.get(viewType) == null) {
            providers.put(viewType, itemProvider);
        }
    }

    public SparseArray<BaseItemProvider> getProviders() {
        return providers;
    }
}
