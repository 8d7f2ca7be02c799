/* Stand-in for the event library's listener that a registry holds. */
package events;

public interface Listener {
}
