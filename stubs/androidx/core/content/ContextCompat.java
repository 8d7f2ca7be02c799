/*
 * Stand-in for AndroidX Core's ContextCompat (served only as an AAR): the platform's own calls.
 */
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Calls the platform's Context methods directly, without AndroidX's fallbacks for older Android
 * versions.
 */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static android.content.res.ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
