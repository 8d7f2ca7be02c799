/*
 * View that draws a track arc with a progress arc over it, inside a square fitted to the view. The
 * constructor reads the limits, angles, widths, cap style and colours from XML attributes, clamps
 * them, derives progressSweep and builds the two stroke paints. onMeasure computes arcBounds, and
 * onDraw uses all of these values. progressSweep is derived only in the constructor, so changing
 * progress or max afterwards does not change the drawn arc.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindInt;
import butterknife.ButterKnife;

import com.zalsalia.torrens.R;

import androidx.core.content.ContextCompat;

import styling.Styleable;

public class ProgressArc extends View
{
  @BindInt(R.integer.progressArcAnimLong)
  public int m_animationDurationLong;

  @BindInt(R.integer.progressArcAnimShort)
  public int m_animationDurationShort;

  // Progress view state
  public int max;
  public int progress;

  // Arch Progress
  public int startAngle;
  public int sweepAngle;
  public int rotationOffset;
  public boolean roundCap;

  // Paints
  public Paint arcPaint;
  public Paint progressPaint;

  // UI Design variables
  public float progressSweep;
  public RectF arcBounds;

  public ProgressArc(Context context)
  {
    this(context, null);
  }

  public ProgressArc(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public ProgressArc(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);

    // default values
    this.max = 100;
    this.progress = 0;

    this.startAngle = 0;
    this.sweepAngle = 180;
    this.rotationOffset = 0;
    this.roundCap = false;

    this.progressSweep = 0;
    this.arcBounds = new RectF();


    // Fills the two animation-duration fields from integer resources.
    ButterKnife.bind(this, this);

    int arcColor = ContextCompat.getColor(context, R.color.senary_white);
    int progressColor = ContextCompat.getColor(context, R.color.tertiary_black);
    Resources resources = context.getResources();
    int progressWidth = resources.getDimensionPixelOffset(R.dimen.progress_width);
    int arcWidth = resources.getDimensionPixelOffset(R.dimen.arc_width);

    // User defined colours
    if (attrs != null)
    {
      // Attribute initialization
      final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ProgressArc, defStyleAttr, 0);

      this.max = a.getInteger(2, max);
      this.progress = a.getInteger(3, progress);

      progressWidth = (int) a.getDimension(5, progressWidth);
      arcWidth = (int) a.getDimension(1, arcWidth);

      this.startAngle = a.getInt(8, startAngle);
      this.sweepAngle = a.getInt(9, sweepAngle);
      this.rotationOffset = a.getInt(6, rotationOffset);

      this.roundCap = a.getBoolean(7, roundCap);

      arcColor = a.getColor(0, arcColor);
      progressColor = a.getColor(4, progressColor);

      a.recycle();
    }

    // Pre caclulate values
    this.progress = progress > max ? max : progress;
    this.progress = progress < 0 ? 0 : progress;

    // Limits the sweep to 0..180 before progressSweep uses it.
    this.sweepAngle = sweepAngle > 180 ? 180 : sweepAngle;
    this.sweepAngle = sweepAngle < 0 ? 0 : sweepAngle;
    // Float division keeps fractions: progress 50 of max 100 over a 180 sweep gives 90 degrees.
    this.progressSweep = (float) progress / max * sweepAngle;
    // A start angle above 180 resets to 0 rather than being capped at 180.
    this.startAngle = startAngle > 180 ? 0 : startAngle;
    this.startAngle = startAngle < 0 ? 0 : startAngle;


    // Arc paint
    Paint arcPaint = new Paint();
    arcPaint.setColor(arcColor);
    arcPaint.setAntiAlias(true);
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeWidth(arcWidth);
    this.arcPaint = arcPaint;

    // Progress arc paint
    Paint m_progressPaint = new Paint();
    m_progressPaint.setColor(progressColor);
    m_progressPaint.setAntiAlias(true);
    m_progressPaint.setStyle(Paint.Style.STROKE);
    m_progressPaint.setStrokeWidth(progressWidth);
    this.progressPaint = m_progressPaint;

    // Both arcs share one cap style, so their ends line up.
    if (roundCap)
    {
      this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
      this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    else
    {
      this.arcPaint.setStrokeCap(Paint.Cap.SQUARE);
      this.progressPaint.setStrokeCap(Paint.Cap.SQUARE);
    }
  }

  /**
   * Angles run clockwise from 3 o'clock. Subtracting 180 puts a start angle of 0 at 9 o'clock, so
   * the default 180-degree sweep arcs over the top to 3 o'clock, with progress filling from the
   * left.
   */
  @Override
  public void onDraw(Canvas canvas)
  {
    // grey out background
    canvas.drawArc(arcBounds, startAngle - 180 + rotationOffset, sweepAngle, false, arcPaint);

    // draw progress quota
    canvas.drawArc(arcBounds, startAngle - 180 + rotationOffset, progressSweep, false, progressPaint);

  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // The square's side is the smaller dimension minus the left padding, centred both ways using
    // integer halves. For example, width 200, height 100 and padding 10 give side 90, top 5 and
    // left 55.
    int min = Math.min(width, height) - getPaddingLeft();
    float top = height / 2 - min / 2;
    float left = width / 2 - min / 2;

    arcBounds.set(left, top, left + min, top + min);

    // arcBounds is set from the incoming specs before super measures. onDraw relies on it, so
    // drawing before the first measure uses an empty rectangle.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
