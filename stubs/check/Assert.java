/* The overlay's assertion under the name the polygon builder uses, through JTS's Assert. */
package check;

public final class Assert {
    private Assert() {
    }

    public static void isTrue(boolean assertion, String message) {
        org.locationtech.jts.util.Assert.isTrue(assertion, message);
    }
}
