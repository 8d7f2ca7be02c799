/*
 * Stand-in for Fresco's counting memory cache (Fresco is served only as AARs): its entries, each
 * holding a reference to the cached value, and the keys' holder type.
 */
package cache;

import util.refcount.CloseableReference;

public class ImageCache {
    public interface CacheKeyHolder {
    }

    public static final class CacheEntry {
        public CloseableReference valueRef;
    }
}
