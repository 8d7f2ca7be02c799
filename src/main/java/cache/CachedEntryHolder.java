/*
 * Immutable CacheResult that pairs a loaded ImageInfo with the CacheManager it came from.
 */
package cache;

import cachebase.CacheResult;

import images.ImageInfo;

public class CachedEntryHolder implements CacheResult {

  public final CacheManager owner;
  public final ImageInfo entry;

  public CachedEntryHolder(CacheManager owner, ImageInfo entry) {
    this.owner = owner;
    this.entry = entry;
  }
}
