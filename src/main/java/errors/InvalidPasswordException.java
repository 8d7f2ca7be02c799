package errors;

/**
 * The traveler API refused a password change because the current password was wrong.
 */
public class InvalidPasswordException extends ApiException {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
