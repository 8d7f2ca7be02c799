/*
 * Empty CacheKeyHolder implementation that carries no state and no behaviour.
 */
package cache;

public class NoOpCacheKeyHolder implements ImageCache.CacheKeyHolder {
}
