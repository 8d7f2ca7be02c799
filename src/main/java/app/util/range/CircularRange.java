package app.util.range;

public class CircularRange {

    /**
     * Example: start 22 and end 6 wrap around. Value 10 gives true and value 23 gives false.
     */
    public static boolean isWithinWrappingRange
                    (int rangeStart, int rangeEnd, int value) {
        // -1 marks an unset bound
        if (rangeStart == -1 || rangeEnd == -1) {
            return true;
        }
        // true when value lies outside the range; a range with start > end wraps around
        return rangeStart <= rangeEnd
                ? (value < rangeStart || value > rangeEnd)
                : value < rangeStart && value > rangeEnd;
    }

}
