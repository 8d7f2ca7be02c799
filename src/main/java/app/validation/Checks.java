/*
 * Throws a NullPointerException carrying the message when the value is null, and otherwise returns
 * the value so the check can be used inline.
 */
package app.validation;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
