/*
 * Loads one ImageInfo for a cache key, meant to run on a worker thread. It first checks the shared
 * cancellation flag, then tries the owner's in-memory entryStore. On a miss it reads the bytes
 * through CacheManager.readEntry and wraps them in a new ImageInfo tagged with the key. A failed
 * read or wrap gives null instead of an exception, and an interrupt noticed at the end releases
 * the result's content and throws InterruptedException.
 */
package cache;

import cachebase.CacheKeyBase;

import images.ImageInfo;

import util.refcount.CloseableReference;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CacheFetchCallable implements Callable<ImageInfo> {

  public final CacheKeyBase key;

  public final AtomicBoolean cancelled;

  public final CacheManager owner;

  public CacheFetchCallable(CacheManager owner, AtomicBoolean cancelled, CacheKeyBase key) {
    this.owner = owner;
    this.cancelled = cancelled;
    this.key = key;
  }

  @Override
  public ImageInfo call() throws Exception {
    // The flag is shared with whoever created this task, so setting it before the task starts
    // makes the task stop here without touching the store.
    if (this.cancelled.get()) {
      throw new CancellationException();
    }

    ImageInfo result = this.owner.entryStore.get(this.key);
    if (result != null) {
      key.getUriString();
      result.cacheKey = key;
    } else {
      key.getUriString();

      try {
        CloseableReference bytesRef = CloseableReference.of(CacheManager.readEntry(this.owner, this.key));

        try {
          result = new ImageInfo(bytesRef);

          result.cacheKey = key;

        } finally {
          if (bytesRef != null) {
            bytesRef.close();
          }
        }
      } catch (Exception e) {
        // Callers must treat null as a miss, because every read or decode error ends here.
        return null;
      }
    }

    // Thread.interrupted also clears the interrupt flag, so the thrown InterruptedException is the
    // only remaining sign of the interrupt.
    if (Thread.interrupted()) {
      CloseableReference.closeQuietly(result.content);

      throw new InterruptedException();
    } else {
      return result;
    }
  }
}
