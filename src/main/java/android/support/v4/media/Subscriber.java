package android.support.v4.media;

/**
 * A subscriber that takes values and errors; the end of the stream needs nothing.
 */
public abstract class Subscriber<T> extends rx.Subscriber<T> {
    @Override
    public void onCompleted() {
    }
}
