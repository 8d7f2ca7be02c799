/* Stand-in for Fresco's cache lookup result (Fresco is served only as AARs): what a cache hands back. */
package cachebase;

public interface CacheResult {
}
