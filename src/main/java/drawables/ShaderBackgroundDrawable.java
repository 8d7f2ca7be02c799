package drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** A drawable repeated to fill the view it backs, as the tile mode says. */
public class ShaderBackgroundDrawable extends BitmapDrawable {
    public ShaderBackgroundDrawable(Drawable tile, Shader.TileMode mode) {
        super(null, render(tile));
        setTileModeXY(mode, mode);
    }

    private static Bitmap render(Drawable tile) {
        int width = Math.max(tile.getIntrinsicWidth(), 1);
        int height = Math.max(tile.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tile.setBounds(0, 0, width, height);
        tile.draw(canvas);
        return bitmap;
    }
}
