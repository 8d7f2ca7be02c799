package strings;

/**
 * Keys of the journey map's markers, lines and circle, by number: each number has its own key,
 * the same on every call, so a later call replaces or removes what an earlier one drew.
 */
public final class StringIds {
    private StringIds() {
    }

    public static String get(int id) {
        return "journey_map_" + id;
    }
}
