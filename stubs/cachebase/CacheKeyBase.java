/*
 * Stand-in for Fresco's cache key (Fresco is served only as AARs), under the name the code uses:
 * a key names the address of what it caches.
 */
package cachebase;

public interface CacheKeyBase {
    String getUriString();
}
