/*
 * Stand-in for Play services' LifecycleDelegate (Play services is not served as a jar): the part
 * of a map view that exists once the view is created.
 */
package dynamic;

public interface LifecycleDelegate {
}
