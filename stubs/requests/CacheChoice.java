/* Stand-in for Fresco's cache choice (Fresco is served only as AARs): which disk cache a request uses. */
package requests;

public enum CacheChoice {
    SMALL,
    DEFAULT
}
