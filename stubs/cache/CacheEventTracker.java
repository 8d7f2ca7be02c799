/* Stand-in for Fresco's cache statistics tracker (Fresco is served only as AARs). */
package cache;

public interface CacheEventTracker {
}
