/*
 * Stand-in for the image pipeline's start-up state (Fresco; an AAR, not served as a jar): whether
 * the pipeline has been started in this process.
 */
package imaging;

public final class BitmapDescriptorHelper {
    public static boolean initialized;

    private BitmapDescriptorHelper() {
    }
}
