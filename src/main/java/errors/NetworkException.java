package errors;

import java.io.IOException;

/**
 * The server could not be reached.
 */
public class NetworkException extends IOException implements ExpectedError {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
