package android.support.v4.media;

/**
 * Word arithmetic for the big-number code.
 */
public final class a_2 {
    private a_2() {
    }

    /** x * y + carry + addend, for unsigned 32-bit words held in longs. */
    public static long b(long x, long y, long carry, long addend) {
        return x * y + carry + addend;
    }
}
