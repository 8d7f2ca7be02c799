/* Stand-in for the crash reporter's report store (Bugsnag Android is served only as an AAR). */
package core;

public interface Store {
}
