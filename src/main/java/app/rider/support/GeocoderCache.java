package app.rider.support;

import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cache of looked-up addresses.
 */
public class GeocoderCache {
    public static final String LOG_TAG = "GeocoderCache";

    /** The app's one geocoder; the application releases it when it terminates. */
    public static final GeocoderCache GEOCODER = new GeocoderCache();

    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public LruCache<String, CacheEntry> cache = new LruCache<>(50);

    /** An address that can be cached: its display value and the point it stands for. */
    public interface CacheEntry {
        Object getValue();

        Object getPayload();
    }
}
