/*
 * Stand-in for the image pipeline's memory cache contract (Fresco is served only as an AAR): keeps
 * a reference under a key and gives it back.
 */
package cache;

import util.refcount.CloseableReference;

public interface CacheStore {
    CloseableReference<?> cache(Object key, CloseableReference<?> ref);

    CloseableReference<?> get(Object key);
}
