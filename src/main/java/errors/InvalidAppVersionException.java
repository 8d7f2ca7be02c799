package errors;

/**
 * The server has locked this app version out.
 */
public class InvalidAppVersionException extends AppVersionException {
    public InvalidAppVersionException(String message) {
        super(message);
    }
}
