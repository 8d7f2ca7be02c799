package app.drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A drawable resource, or null when the context cannot load it. */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        try {
            return context.getDrawable(drawableRes);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
