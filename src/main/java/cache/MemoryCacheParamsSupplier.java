/*
 * Derives memory-cache limits from the heap size that ActivityManager reports for this app. Heaps
 * under 32 MiB get a 4 MiB cache, heaps under 64 MiB get 6 MiB, and larger heaps get a quarter of
 * the heap. Entries are capped at 256, and the remaining limits are left at Integer.MAX_VALUE.
 */
package cache;

import android.app.ActivityManager;

import com.google.common.base.Supplier;

public class MemoryCacheParamsSupplier implements Supplier<CacheParams> {

  public final ActivityManager activityManager;

  public MemoryCacheParamsSupplier(ActivityManager activityManager) {
    this.activityManager = activityManager;
  }

  @Override
  public CacheParams get() {
    // getMemoryClass is in megabytes, so this value is in bytes despite its name. For example, a
    // class of 48 gives 50331648.
    int maxSizeMb = Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);

    int cachingQueueSize;
    if (maxSizeMb < 32 * 1024 * 1024) {
      cachingQueueSize = 4 * 1024 * 1024;
    } else if (maxSizeMb < 64 * 1024 * 1024) {
      cachingQueueSize = 6 * 1024 * 1024;
    } else {
      // A memory class of 256 gives 268435456 bytes, which leaves a 67108864-byte (64 MiB) cache.
      cachingQueueSize = maxSizeMb / 4;
    }

    int cacheSize = cachingQueueSize;
    int maxCacheEntries = 256;
    int maxEvictQueueSize = Integer.MAX_VALUE;
    int maxEvictQueueEntries = Integer.MAX_VALUE;
    int maxCacheEntrySize = Integer.MAX_VALUE;
    return new CacheParams(
      cacheSize, maxCacheEntries, maxEvictQueueSize, maxEvictQueueEntries, maxCacheEntrySize);
  }
}
