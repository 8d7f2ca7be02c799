/*
 * A text view that draws its normal horizontal layout rotated by a quarter turn. onMeasure swaps
 * the measure specs and the resulting size, so text is laid out along the view's height, and
 * onDraw rotates the canvas to match. A bottom vertical gravity selects a counter-clockwise turn
 * and is swapped for top; any other gravity gives a clockwise turn.
 */
package com.zalsalia.rider.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zalsalia.rider.views.widgets.BridjTextView;

public class VerticalTextView extends BridjTextView {
    public final boolean isRotatedClockwise;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int gravity = getGravity();
        // Bottom gravity is changed to top while the horizontal bits are kept, so after a -90°
        // turn the text sits at the start edge of the rotated line.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            isRotatedClockwise = false;
        }
        else {
            isRotatedClockwise = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        // super.onDraw is not called, so the paint colour and drawable state have to be set here
        // before the layout is drawn.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        // A clockwise turn needs the origin at the top-right corner (text reads downward); a
        // counter-clockwise turn needs it at the bottom-left corner (text reads upward).
        if (isRotatedClockwise) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        }
        else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is passed as the width, so lines wrap to the available height, and the
        // measured width and height are then swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
