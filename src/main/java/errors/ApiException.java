package errors;

/**
 * The traveler API refused a request; the message holds the server's error texts.
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
