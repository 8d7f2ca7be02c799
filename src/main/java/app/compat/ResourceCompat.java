/*
 * Reads colours and drawables through the context's resources, passing the context's theme so
 * themed values resolve. Drawable loads are made while holding a shared lock; colour reads take no
 * lock.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Colours and drawables read with the context's theme. */
public final class ResourceCompat {
    /**
     * Held for the whole of each DrawableLoader.getDrawable call, so those loads never overlap.
     */
    public static final Object LOCK = new Object();

    private ResourceCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable getDrawable(Context context, int drawableRes) {
            synchronized (LOCK) {
                return context.getResources().getDrawable(drawableRes, context.getTheme());
            }
        }
    }
}
