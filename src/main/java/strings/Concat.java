package strings;

/**
 * Ends a text put together in a StringBuilder.
 */
public final class Concat {
    private Concat() {
    }

    /** Appends the value and the closing text, and gives the whole text. */
    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
