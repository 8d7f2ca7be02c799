package app.rider.support;

import android.util.LruCache;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.TripAddress;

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

    public boolean containsItem(String key) {
        return cache.get(key) != null;
    }

    /** The entry under the key (a point as TripAddress.formatLatLng writes it), or null. */
    public CacheEntry getItem(String key) {
        return cache.get(key);
    }

    /** Keeps the entry under its point's formatted key. */
    public void putItem(CacheEntry entry) {
        cache.put(TripAddress.formatLatLng((LatLng) entry.getPayload()), entry);
    }

    /** An address that can be cached: its display value and the point it stands for. */
    public interface CacheEntry {
        Object getValue();

        Object getPayload();
    }
}
