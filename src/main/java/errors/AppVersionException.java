package errors;

/**
 * This version of the app may no longer be used.
 */
public class AppVersionException extends RuntimeException {
    public AppVersionException(String message) {
        super(message);
    }
}
