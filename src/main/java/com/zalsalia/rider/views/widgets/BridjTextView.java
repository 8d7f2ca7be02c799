/*
 * Text view that applies a cached typeface, an optional underline, and per-side compound drawables
 * with their own tint colours, all from XML attributes. The constructor first reads every
 * attribute into the fields. It then replaces any compound drawables named by the custom
 * attributes, tints each non-null drawable by side, and sets the typeface last. The fields are
 * used only in this one pass, so changing them later does not change what is shown.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import styling.Styleable;

import app.rider.support.TypefaceCache;

public class BridjTextView extends androidx.appcompat.widget.AppCompatTextView
{
  public int fontStyle = 2;
  public boolean underlined = false;

  public int drawableLeftRes = -1;
  public int drawableTopRes = -1;
  public int drawableRightRes = -1;
  public int drawableBottomRes = -1;

  public int leftTint = Color.TRANSPARENT;
  public int topTint = Color.TRANSPARENT;
  public int rightTint = Color.TRANSPARENT;
  public int bottomTint = Color.TRANSPARENT;

  public BridjTextView(Context context)
  {
    this(context, null);
  }

  public BridjTextView(Context context, @Nullable AttributeSet attrs)
  {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public BridjTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);


    TypedArray a = null;
    if(attrs != null)
    {
      a = context.obtainStyledAttributes(attrs,  Styleable.BridjTextView, 0, 0);
    }

    if(attrs != null)
    {
      // Attribute indexes follow the styleable array order, not side order: the left tint is 2,
      // top 7, right 4 and bottom 0.
      fontStyle = TypefaceCache.getTypefaceOrdinal(a.getInteger(9, 1));

      underlined = a.getBoolean(10, false);

      // User defined tints
      leftTint = a.getColor(2, Color.TRANSPARENT);
      topTint = a.getColor(7, Color.TRANSPARENT);
      rightTint = a.getColor(4, Color.TRANSPARENT);
      bottomTint = a.getColor(0, Color.TRANSPARENT);

      // Custom drawable draw
      drawableLeftRes = a.getResourceId(3, -1);
      drawableTopRes = a.getResourceId(8, -1);
      drawableRightRes = a.getResourceId(5, -1);
      drawableBottomRes = a.getResourceId(1, -1);

      a.recycle();
    }

    if(underlined)
    {
      setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    Drawable[] dArray = this.getCompoundDrawables();

    // Sides that are not replaced keep whatever drawable the base constructor already set from the
    // standard XML attributes.
    if(drawableLeftRes > 0) { dArray[0] = ContextCompat.getDrawable(getContext(), drawableLeftRes); }
    if(drawableTopRes > 1) { dArray[1] = ContextCompat.getDrawable(getContext(), drawableTopRes); }
    if(drawableRightRes > 1) { dArray[2] = ContextCompat.getDrawable(getContext(), drawableRightRes); }
    if(drawableBottomRes > 1) { dArray[3] = ContextCompat.getDrawable(getContext(), drawableBottomRes); }

    // Intrinsic bounds give each new drawable a size before it is drawn.
    this.setCompoundDrawablesWithIntrinsicBounds(dArray[0], dArray[1], dArray[2], dArray[3]);

    // Read again so that the loop sees the drawables that were just set.
    Drawable[] dArrayMutate = this.getCompoundDrawables();

    if(dArrayMutate == null || dArrayMutate.length == 0)
    {
      android.util.Log.w("BridjTextView", "applyTints(): getCompoundDrawables() is " + (dArrayMutate == null ? "NULL" : "EMPTY"));
    }
    else
    {
      for (int i = 0; i < dArrayMutate.length; i++)
      {
        Drawable drawable = dArrayMutate[i];

        if (drawable != null)
        {
          // Index order is left, top, right, bottom, the same order getCompoundDrawables uses.
          int tintColorId = 0;
          if (i == 0)
          {
            tintColorId = leftTint;
          }
          else if (i == 1)
          {
            tintColorId = topTint;
          }
          else if (i == 2)
          {
            tintColorId = rightTint;
          }
          else if (i == 3)
          {
            tintColorId = bottomTint;
          }

          // Color.TRANSPARENT is 0, so sides without a tint attribute are left untinted rather
          // than painted clear.
          if (tintColorId != 0)
          {
            PorterDuffColorFilter tintColor = new PorterDuffColorFilter(tintColorId, PorterDuff.Mode.SRC_ATOP);
            // mutate() gives this drawable its own state, so the filter does not reach other views
            // that use the same resource.
            drawable.mutate();
            drawable.setColorFilter(tintColor);
          }
        }
      }
    }

    if(!isInEditMode())
    {
      setTypeface(TypefaceCache.getTypeface(fontStyle));
    }
  }
}
