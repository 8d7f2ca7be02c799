/*
 * Stand-in for the support-chat SDK's push handler type (Helpshift; support chat is not rebuilt).
 */
package push;

public interface PushHandler {
}
