/*
 * Reserves space below each row in getItemOffsets and paints into that space in onDraw, using a
 * color read once in the constructor.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.torrens.R;

/** A one-pixel line under every row but the last. */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public ListDividerDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.tertiary_black));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets a 1px gap at its bottom, the last included. onDraw leaves the last
        // child's gap unpainted.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The loop covers laid-out children only, so the skipped one is the last child on screen,
        // not necessarily the adapter's last item.
        for (int index = 0; index < parent.getChildCount() - 1; index++) {
            View child = parent.getChildAt(index);
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
