/*
 * Stand-in for Fresco's encoded image (Fresco is served only as AARs): the bytes read for a key,
 * held by its own reference, and the key they were read for.
 */
package images;

import cachebase.CacheKeyBase;

import util.refcount.CloseableReference;

public class ImageInfo {
    public final CloseableReference content;
    public CacheKeyBase cacheKey;

    public ImageInfo(CloseableReference content) {
        this.content = CloseableReference.cloneOrNull(content);
    }
}
