package util;

/**
 * Values kept as numbers from 1 upward in place of a list of named kinds (journey stages, summary
 * kinds, media types): the numbers in order, a value's position, and equality.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The values 1 to count, in order. */
    public static int[] range(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    /** The value's position from 0. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static boolean isSameStage(int first, int second) {
        return first == second;
    }
}
