package errors;

/**
 * A part of the app was used in a state that does not allow it, or a request could not be done.
 */
public class FragmentStateException extends IllegalStateException {
    public FragmentStateException(String message) {
        super(message);
    }
}
