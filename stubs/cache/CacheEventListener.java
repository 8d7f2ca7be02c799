/* Stand-in for Fresco's cache event listener (Fresco is served only as AARs): told of each lookup. */
package cache;

public interface CacheEventListener {
    void onRequest(Object key);

    void onResponse();

    void onError();
}
