/* Stand-in for the Facebook SDK's CallbackManager (a sign-in/social service, not rebuilt). */
package facebook;

public interface CallbackManager {
}
