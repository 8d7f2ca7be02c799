package cache;

/**
 * Tells how much room a cached value takes.
 */
public interface Sizer<V> {
    int sizeOf(V value);
}
