/*
 * Button that can draw its label turned a quarter turn either way. The constructor reads a
 * rotation value and a font style from XML attributes into textRotation and the typeface.
 * onMeasure and onDraw both branch on textRotation, so the measured box and the drawn text are
 * swapped together. A change to one branch has to be matched in the other, or the text no longer
 * fits its box.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalsalia.torrens.R;

import rotation.PickupActions;
import styling.Styleable;
import app.rider.support.TypefaceCache;

public class BridjButton extends AppCompatButton
{
  // 1 draws the text horizontally, 3 rotates it by 90 degrees, any other value by -90 degrees
  public int textRotation = 1;

  public BridjButton(Context context)
  {
    this(context, null);
  }

  public BridjButton(Context context, @Nullable AttributeSet attrs)
  {
    this(context, attrs, R.attr.buttonStyle);
  }

  public BridjButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);


    TypedArray a = null;
    if(attrs != null)
    {
      a = context.obtainStyledAttributes(attrs,  Styleable.BridjButton, 0, 0);
    }

    // Without XML attributes the font ordinal stays 2 and textRotation stays 1, so the text is
    // horizontal.
    int fontStyle = 2;
    if(attrs != null)
    {
      fontStyle = TypefaceCache.getTypefaceOrdinal(a.getInteger(1, 1));

      // Attribute 0 is an index into PickupActions.values(), and the value stored at that index
      // becomes textRotation, not the index itself. An index past the end throws instead of
      // falling back to horizontal.
      int textRotationIndex = a.getInteger(0, 0);
      int[] values = PickupActions.values();
      if (textRotationIndex >= values.length)
      {
        throw new IllegalArgumentException("Invalid TextRotation Ordinal");
      }
      this.textRotation = values[textRotationIndex];

      a.recycle();
    }

    if(!isInEditMode())
    {
      setTypeface(TypefaceCache.getTypeface(fontStyle));
    }
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    if (textRotation == 1)
    {
      super.onDraw(canvas);
    }
    else
    {
      TextPaint paint = getPaint();
      paint.setColor(getCurrentTextColor());
      paint.setTypeface(getTypeface());
      paint.setTextSize(getTextSize());
      paint.drawableState = getDrawableState();

      canvas.save();

      // For 3 the origin moves to the top-right corner and the canvas turns clockwise, so text
      // reads top to bottom. Otherwise the origin moves to the bottom-left and the canvas turns
      // counter-clockwise, so text reads bottom to top.
      if (textRotation == 3)
      {
        canvas.translate(getWidth(), 0);
        canvas.rotate(90);
      }
      else
      {
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
      }

      // Offsets along the rotated axes: x by the left padding, and y down to a baseline that
      // centres the glyphs in the line height. For example, text size 30 and line height 40 give
      // 30 - 5 = 25, plus the right padding.
      canvas.translate(getPaddingLeft(), getTextSize() - ((getLineHeight() - getTextSize()) / 2) + getPaddingRight());

      // Draws the Layout directly, because super.onDraw would draw the text unrotated. The paint
      // was primed above so the layout uses the current colour, typeface, size and state.
      getLayout().draw(canvas);

      canvas.restore();
    }
  }


  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if(textRotation == 1)
    {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    else
    {
      // Passes the specs swapped, so the available height limits the text length, then swaps the
      // result back. For example, if super measures 120 by 40, the width becomes 40 plus
      // horizontal padding and the height 120 plus vertical padding.
      super.onMeasure(heightMeasureSpec, widthMeasureSpec);
      int width = getMeasuredHeight() + getPaddingLeft() + getPaddingRight();
      int height = getMeasuredWidth() + getPaddingTop() + getPaddingBottom();
      setMeasuredDimension(width, height);
    }
  }
}
