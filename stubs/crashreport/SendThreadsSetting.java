/* Stand-in for the crash reporter's thread-sending policy (Bugsnag Android is served only as an AAR): when reports carry every thread. */
package crashreport;

public enum SendThreadsSetting {
}
