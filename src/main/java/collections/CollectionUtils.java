package collections;

import java.util.Collection;

/** Sizing for a list built from another sequence. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The collection's size, or the default when the sequence is not a collection. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
