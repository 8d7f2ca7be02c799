/*
 * Reads a dimension resource as a whole pixel size for the context.
 */
package app.rider.support;

import android.content.Context;

public class DimenUtils {
    public static int getPixelDimen(Context context, int res) {
        return context.getResources().getDimensionPixelSize(res);
    }
}
