package android.support.v4.media;

/**
 * Puts a text together in a StringBuilder: c appends the value and a closing character.
 */
public final class b_2 {
    private b_2() {
    }

    public static String c(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
