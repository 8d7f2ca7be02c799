package app.rider.support;

/**
 * The cache of looked-up addresses.
 */
public class GeocoderCache {

    /** An address that can be cached: its display value and the point it stands for. */
    public interface CacheEntry {
        Object getValue();

        Object getPayload();
    }
}
