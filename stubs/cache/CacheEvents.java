/* Stand-in for the image pipeline's memory cache listener (Fresco is served only as an AAR). */
package cache;

public interface CacheEvents {
    void onPut();

    void onMiss();

    void onHit(Object key);
}
