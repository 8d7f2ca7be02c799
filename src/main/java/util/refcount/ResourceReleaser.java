package util.refcount;

/**
 * Frees a value once the last reference to it is closed.
 */
public interface ResourceReleaser<T> {
    void release(T value);
}
