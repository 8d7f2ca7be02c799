package display;

/** The smallest-width buckets (in dp) the developer screen sorts a device into. */
public final class ScreenSizes {
    public static final int[] BUCKETS = {320, 360, 400, 480, 600, 720, 800};

    private ScreenSizes() {
    }
}
