/*
 * Map stop marker drawn as a filled, anti-aliased circle in the theme's primary colour. Its
 * diameter comes from a dimension resource. The view sizes and places itself so that its bottom
 * centre sits on the anchor point. Any layout params supplied from outside are ignored in favour
 * of ones computed from size and anchor.
 */
package marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import androidx.core.content.ContextCompat;

public class StopMarkerView extends MarkerView {

    public final Context context;

    public float size;

    public Paint backgroundPaint;

    public StopMarkerView(Context context, LatLng position, Point anchor, String title) {
        super(context, position, anchor, title);

        this.context = context;

        // Pixel size from resources, used as both the width and the height of the view.
        this.size = context.getResources().getDimensionPixelSize(R.dimen.dynamic_journey_map_stop_marker_size);

        setupBackgroundPaint(context);
    }

    private void setupBackgroundPaint(Context context) {
        this.backgroundPaint = new Paint();

        this.backgroundPaint.setColor(ContextCompat.getColor(context, R.color.primary_theme));

        this.backgroundPaint.setAntiAlias(true);
    }

    public final void updateLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        final int width = (int) size;
        final int height = (int) size;

        layoutParams.width = width;
        layoutParams.height = height;

        // With size 24 and anchor (100, 200), the left margin is 88 and the top margin is 176, so
        // the circle's bottom centre lands on the anchor.
        layoutParams.leftMargin = m_anchor.x - (width / 2);
        layoutParams.topMargin = m_anchor.y - height;

        // Calls the superclass directly, because calling this class's override would loop back
        // into updateLayoutParams.
        super.setLayoutParams(layoutParams);
    }

    @Override
    public void onDraw(Canvas canvas) {

        final float radius = size / 2.0F;
        // Centring at (radius, radius) makes the circle fill the size-by-size box exactly.
        canvas.drawCircle(radius, radius, radius, backgroundPaint);

        super.onDraw(canvas);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The passed params are discarded, so callers cannot resize or move the marker this way.
        updateLayoutParams();
    }
}
