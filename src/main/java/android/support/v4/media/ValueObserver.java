package android.support.v4.media;

/**
 * A subscriber that only takes values: each one goes to onValue. Errors and the end are handled
 * as e_2 handles them.
 */
public abstract class ValueObserver extends e_2 {
    @Override
    public final void S(Object value) {
        onValue(value);
    }

    public abstract void onValue(Object value);
}
