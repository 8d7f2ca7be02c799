/* Stand-in for the support-chat SDK's session cache (see prefs.StoreEditor). */
package session;

public class SessionCache {
}
