/*
 * Joins a prefix, an int and a suffix into one string, so concat("n", 7, "s") returns "n7s"; a
 * null prefix or suffix prints as "null".
 */
package app.text;

/** Text joined from parts. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
