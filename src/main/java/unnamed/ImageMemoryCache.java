/*
 * Sizes Universal Image Loader's LRU memory cache at one eighth of the app's memory class, using
 * the large-heap class when largeHeap is true.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * Universal Image Loader 的内存缓存: 应用可用内存的 1/8, 大堆时按大堆计算
 */
public class ImageMemoryCache extends LruMemoryCache {

    public ImageMemoryCache(boolean largeHeap, Context context) {
        super(cacheSize(largeHeap, context));
    }

    private static int cacheSize(boolean largeHeap, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryMb = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
        // A 256 MB class gives 268435456 / 8 = 33554432 bytes.
        return memoryMb * 1024 * 1024 / 8;
    }
}
