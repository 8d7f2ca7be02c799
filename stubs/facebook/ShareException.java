/* Stand-in for the Facebook SDK's exception (a social service, not rebuilt). */
package facebook;

public class ShareException extends RuntimeException {
    public ShareException(String message) {
        super(message);
    }
}
