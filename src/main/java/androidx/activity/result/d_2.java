package androidx.activity.result;

/**
 * Names of the journey screen's stages, kept as indexes from 1 (boarding) to 6 (completed):
 * the names the screen's state is parcelled under, logged and reported with.
 */
public final class d_2 {
    private static final String[] NAMES = {"BOARDING", "AT_STOP", "WELCOME_ABOARD", "DRIVING", "DROP_OFF_NEXT", "COMPLETED"};

    private d_2() {
    }

    /** The stage's name; an index outside 1 to 6 is given as its number. */
    public static String a(int stage) {
        return stage >= 1 && stage <= NAMES.length ? NAMES[stage - 1] : String.valueOf(stage);
    }

    public static String e(int stage) {
        return a(stage);
    }

    public static String f(int stage) {
        return a(stage);
    }
}
