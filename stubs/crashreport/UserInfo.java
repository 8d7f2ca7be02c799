/* Stand-in for the crash reporter's user (Bugsnag Android is served only as an AAR): who a report is about. */
package crashreport;

public final class UserInfo {
    public final String id;
    public final String email;
    public final String name;

    public UserInfo(String id, String email, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
    }
}
