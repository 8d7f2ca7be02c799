/*
 * Measures a cache entry by handing the value inside its valueRef to the wrapped Sizer.
 */
package cache;

public class EntrySizer implements Sizer<ImageCache.CacheEntry> {

  public final Sizer delegate;

  public EntrySizer(ImageCache imageCache, Sizer delegate) {
    this.delegate = delegate;
  }

  @Override
  public int sizeOf(ImageCache.CacheEntry entry) {
    return this.delegate.sizeOf(entry.valueRef.get());
  }
}
