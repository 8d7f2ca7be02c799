/*
 * Pins what CircularRange.isWithinWrappingRange(start, end, value) returns for a range that wraps
 * past midnight, a plain range, and a bound left at -1. Values are tried on either side of the
 * bounds and on the bounds themselves.
 */
package app.util.range;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** isWithinWrappingRange answers true for values outside the range, as its comment says. */
public class CircularRangeTest {
    @Test
    public void wrappingRangeCoversTheNight() {
        // From 22 to 6 the span wraps: 23 and 3 lie inside it and give false, while 10 lies
        // outside it and gives true.
        assertTrue(CircularRange.isWithinWrappingRange(22, 6, 10));
        assertFalse(CircularRange.isWithinWrappingRange(22, 6, 23));
        assertFalse(CircularRange.isWithinWrappingRange(22, 6, 3));
    }

    @Test
    public void plainRangeKeepsItsBoundsInside() {
        // Both bounds of the plain range count as inside, so 6 and 22 give false, while 23 gives
        // true.
        assertFalse(CircularRange.isWithinWrappingRange(6, 22, 6));
        assertFalse(CircularRange.isWithinWrappingRange(6, 22, 22));
        assertTrue(CircularRange.isWithinWrappingRange(6, 22, 23));
    }

    @Test
    public void unsetBoundAcceptsEverything() {
        // A -1 in either bound position gives true whatever the value is.
        assertTrue(CircularRange.isWithinWrappingRange(-1, 6, 3));
        assertTrue(CircularRange.isWithinWrappingRange(6, -1, 3));
    }
}
