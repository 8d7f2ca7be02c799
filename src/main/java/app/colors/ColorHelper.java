package app.colors;

/** Colour arithmetic. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The colour with its alpha channel replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
