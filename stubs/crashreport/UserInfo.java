/* Stand-in for the crash reporter's user (Bugsnag Android is served only as an AAR): who a report is about. */
package crashreport;

public final class UserInfo {
}
