package android.support.v4.media;

/**
 * Starts the string builders that the app's log and description texts are put together with.
 */
public final class f_2 {
    private f_2() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
