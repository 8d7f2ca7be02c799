package errors;

import java.io.IOException;

/**
 * The server refused the rider's auth token: it expired, was signed out, or was never issued.
 */
public class ExpiredTokenException extends IOException {
    public ExpiredTokenException(String message) {
        super(message);
    }
}
