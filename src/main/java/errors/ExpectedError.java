package errors;

/**
 * An error the app expects in normal use, such as an unreachable server: it is shown to the rider
 * but not reported as a warning.
 */
public interface ExpectedError {
}
