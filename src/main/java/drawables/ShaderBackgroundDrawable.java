package drawables;

import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.rider.support.DrawableBitmaps;

/** A drawable repeated to fill the view it backs, as the tile mode says. */
public class ShaderBackgroundDrawable extends BitmapDrawable {
    public ShaderBackgroundDrawable(Drawable tile, Shader.TileMode mode) {
        super(null, DrawableBitmaps.drawableToBitmap(tile, tile.getIntrinsicWidth(), tile.getIntrinsicHeight()));
        setTileModeXY(mode, mode);
    }
}
