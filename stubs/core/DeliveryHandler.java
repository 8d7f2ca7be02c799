/* Stand-in for the crash reporter's report delivery (Bugsnag Android is served only as an AAR). */
package core;

public interface DeliveryHandler {
}
