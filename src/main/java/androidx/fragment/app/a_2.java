package androidx.fragment.app;

/**
 * Helpers the app's code was compiled against: the key each map object is stored under, and a
 * string built from three parts.
 */
public final class a_2 {
    private static final String[] MAP_KEYS = {
            "", "dropoff_marker", "pickup_marker", "dropoff_circle", "pickup_rectangle",
            "route_to_pickup", "route_from_dropoff", "center_circle"};

    private a_2() {
    }

    /** The key of map object kind 1 to 7. */
    public static String a(int kind) {
        return MAP_KEYS[kind];
    }

    public static String c(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
