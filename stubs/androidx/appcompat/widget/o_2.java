/*
 * Stand-in for the logging helper the app reaches under the obfuscated name
 * androidx.appcompat.widget.o_2 (not served as a jar): warnings with a format, to Logcat.
 */
package androidx.appcompat.widget;

import android.util.Log;

public final class o_2 {
    private o_2() {
    }

    /** A warning tagged with the class's simple name. */
    public static void u0(Class<?> source, String format, Object... args) {
        w0(source.getSimpleName(), format, args);
    }

    /** A warning under the tag. */
    public static void w0(String tag, String format, Object... args) {
        Log.w(tag, String.format(null, format, args));
    }
}
