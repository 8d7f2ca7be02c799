/*
 * Checks the order in which CacheFetchCallable.call() looks for one CacheKey. An entry staged in
 * the CacheManager's entry store wins; failing that, bytes on the disk come back wrapped in a new
 * ImageInfo; failing both, the result is null. A set cancellation flag throws
 * CancellationException instead. The fields are rebuilt for each test, so every test starts with
 * an empty CacheManager.
 */
package cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.net.Uri;

import images.ImageInfo;
import imagepipeline.ImageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class CacheFetchCallableTest {
    private final CacheManager cache = new CacheManager();
    private final CacheKey key = new CacheKey("https://img.example/a.png",
            new ImageRequest(Uri.parse("https://img.example/a.png")), null, null, null, null);

    @Test
    public void aFetchTakesTheStagedEntryElseReadsTheDiskElseGivesNothing() throws Exception {
        assertNull(new CacheFetchCallable(cache, new AtomicBoolean(), key).call());

        cache.disk.put(key, new byte[] {1, 2});
        ImageInfo read = new CacheFetchCallable(cache, new AtomicBoolean(), key).call();
        assertSame(key, read.cacheKey);
        // The disk bytes come back inside CacheManager.Bytes as the content of an ImageInfo tagged
        // with the key it was fetched for.
        assertArrayEquals(new byte[] {1, 2}, ((CacheManager.Bytes) read.content.get()).data);

        ImageInfo staged = new ImageInfo(null);
        cache.entryStore.staged.put(key, staged);
        // The staged entry wins even though the disk also holds the key, and call() sets the key
        // on that same object.
        assertSame(staged, new CacheFetchCallable(cache, new AtomicBoolean(), key).call());
        assertSame(key, staged.cacheKey);
    }

    @Test
    public void aCancelledFetchLooksNowhere() throws Exception {
        // The disk holds the key, so the exception can only come from the cancellation flag, not
        // from a miss.
        cache.disk.put(key, new byte[] {1});
        try {
            new CacheFetchCallable(cache, new AtomicBoolean(true), key).call();
            fail();
        } catch (CancellationException expected) {
        }
    }
}
