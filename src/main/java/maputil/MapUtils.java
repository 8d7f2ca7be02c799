package maputil;

/** Sizing for a hash map that is to hold a known number of entries. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A capacity at which the entries fit under the default load factor of 0.75. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }
}
