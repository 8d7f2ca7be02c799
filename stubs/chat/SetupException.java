/*
 * Stand-in for the support-chat SDK's set-up error (Helpshift; not served as a jar).
 */
package chat;

public class SetupException extends Exception {
    public SetupException(String message) {
        super(message);
    }
}
