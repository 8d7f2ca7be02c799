/*
 * Renders a drawable onto a new ARGB bitmap of a given pixel size, given directly or read from
 * dimension resources.
 */
package app.rider.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Drawables drawn into bitmaps, for map markers. */
public final class DrawableBitmaps {
    private DrawableBitmaps() {
    }

    /** The drawable resource drawn at the sizes the two dimension resources give. */
    public static Bitmap createBitmapFromResource(Context context, int drawableRes, int widthDimen, int heightDimen) {
        // Loaded with the context's theme so that theme attributes in the drawable resolve.
        Drawable drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
        return drawableToBitmap(drawable,
                context.getResources().getDimensionPixelSize(widthDimen),
                context.getResources().getDimensionPixelSize(heightDimen));
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // Sizes below 1 are raised to 1, since createBitmap rejects zero or negative sizes. A 0 by
        // 24 request gives a 1 by 24 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
