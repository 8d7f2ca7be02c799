/*
 * Stand-in for Play services' ObjectWrapper (Play services is not served as a jar): wraps one
 * value.
 */
package dynamic;

public final class ValueWrapper<T> implements WrappedObject {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    @Override
    public Object unwrap() {
        return value;
    }
}
