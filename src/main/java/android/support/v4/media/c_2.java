package android.support.v4.media;

/**
 * A type only passed as null, to tell apart TaggedValue's constructors that take a kind alone.
 */
public final class c_2 {
    private c_2() {
    }
}
