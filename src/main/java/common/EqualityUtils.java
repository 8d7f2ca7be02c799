package common;

public final class EqualityUtils {
    private EqualityUtils() {
    }

    /** True when both are null or the first equals the second. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
