/* Stand-in for the crash reporter's module base (Bugsnag Android is served only as an AAR): a part of the reporter that holds its collaborators. */
package core;

public abstract class BaseModule {
}
