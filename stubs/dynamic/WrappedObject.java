/*
 * Stand-in for Play services' IObjectWrapper (Play services is not served as a jar): a value
 * handed across the maps interface.
 */
package dynamic;

public interface WrappedObject {
    Object unwrap();
}
