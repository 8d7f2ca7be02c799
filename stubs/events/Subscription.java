/* Stand-in for the event library's subscription handle that a cancel callback receives. */
package events;

public interface Subscription {
}
