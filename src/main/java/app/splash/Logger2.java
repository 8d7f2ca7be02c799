package app.splash;

import android.util.Log;

/**
 * Logging and text helpers for the support-chat and network code.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** The items' texts joined by the delimiter; a null list gives null. */
    public static String join(Iterable<?> items, String delimiter) {
        if (items == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) {
                joined.append(delimiter);
            }
            joined.append(item);
        }
        return joined.toString();
    }

    public static void v(String tag, String message, Throwable throwable) {
        Log.v(tag, message, throwable);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
