/*
 * Draws a row of page-indicator dots, one per page, with the current page filled in the active
 * colour and the rest in the inactive colour. Radius and colours come from styled attributes,
 * falling back to resource defaults. onMeasure sizes the view from numPages and radius, and onDraw
 * lays out dots at the same spacing. The setters only change state and redraw; they do not request
 * a new measure.
 */
package com.zalsalia.rider.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalsalia.torrens.R;

import androidx.core.content.ContextCompat;

import styling.Styleable;

public class CircleIndicator extends View {

    public final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays 0 unless set from attributes, defaults or setRadius, and at 0 every dot has zero size.
     */
    public float radius = 0;
    public int currentPage = 0;
    public int numPages = 0;

    public CircleIndicator(final Context context, AttributeSet attrs) {
        super(context, attrs);

        float defaultRadius = getResources().getDimension(R.dimen.circle_indicator_default_radius);
        int inactiveColor = ContextCompat.getColor(context, R.color.senary_white);
        int activeColor = ContextCompat.getColor(context, R.color.tertiary_black);
        TypedArray a = null;
        if (attrs != null) {
            a = context.obtainStyledAttributes(attrs, Styleable.CircleIndicator, 0, 0);
        }
        if (a != null) {
            // attribute indexes: 0 = inactive color, 1 = radius, 2 = active color
            radius = a.getDimension(1, defaultRadius);
            inactiveColor = a.getColor(0, inactiveColor);
            activeColor = a.getColor(2, activeColor);
            a.recycle();
        }
        else {
            radius = defaultRadius;
        }

        inactivePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        inactivePaint.setColor(inactiveColor);
        activePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        activePaint.setColor(activeColor);

        // Gives the layout preview four dots with the third one active.
        if (isInEditMode()) {
            // force the indicators to show in the layout editor
            currentPage = 2;
            numPages = 4;
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (numPages <= 0) {
            // nothing to do
            return;
        }
        // An out-of-range page is clamped to the last one. That call invalidates, so this pass
        // draws nothing and the next one draws the clamped state. A negative currentPage is not
        // clamped, and no dot then matches it, so none is active.
        if (currentPage >= numPages) {
            // current page is invalid => reset
            setCurrentPage(numPages - 1);
            return;
        }
        // draw indicator
        float itemSpace = 3 * radius;
        float cy = getPaddingTop() + radius;
        float cx = getPaddingLeft() + radius;
        for (int page = 0; page < numPages; page++) {
            canvas.drawCircle(cx + page * itemSpace, cy, radius, (page == currentPage) ? activePaint
                                                                                       : inactivePaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = 0, measuredHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        }
        else {
            if (numPages <= 0) {
                measuredWidth = 0;
            }
            else {
                float itemSpace = 2 * radius;
                float extraSpace = getPaddingLeft() + getPaddingRight();
                // Dot diameters plus one radius per gap, plus padding, plus 1 to cover truncation.
                // With 3 pages, radius 4 and no padding, this gives 3·8 + 2·4 + 1 = 33, and the
                // last dot ends at 32. In UNSPECIFIED mode the value is used uncapped.
                measuredWidth = (int) (numPages * itemSpace + extraSpace + (numPages - 1) * radius + 1);
                if (widthMode == MeasureSpec.AT_MOST) {
                    measuredWidth = Math.min(measuredWidth, widthSize);
                }
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        }
        else {
            // With no pages and a non-EXACTLY mode, the height stays 0. Otherwise it is one
            // diameter plus vertical padding plus 1 (9 for radius 4 with no padding).
            if (numPages > 0) {
                measuredHeight = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
                if (heightMode == MeasureSpec.AT_MOST) {
                    measuredHeight = Math.min(measuredHeight, heightSize);
                }
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    /**
     * Any value is accepted; onDraw handles values past the last page.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }


    public void setNumPages(int numPages) {
        this.numPages = numPages;
        invalidate();
    }


    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }


}
