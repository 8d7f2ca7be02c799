package app.util;

/**
 * Puts keys and messages together from a prefix and the rest.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String build(String prefix, String rest) {
        return prefix + rest;
    }

    public static String join(String prefix, String rest) {
        return build(prefix, rest);
    }

    public static String concat(String prefix, String rest) {
        return build(prefix, rest);
    }
}
