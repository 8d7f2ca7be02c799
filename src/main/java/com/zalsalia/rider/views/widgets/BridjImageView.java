/*
 * Image view tinted from a ColorStateList, taken from attribute 0 or passed to setColorFilter. The
 * colour that matches the current drawable state is applied as a colour filter.
 * drawableStateChanged reapplies it whenever states such as pressed or focused change.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import styling.Styleable;

public class BridjImageView extends ImageView
{
  public ColorStateList tintList;

  public BridjImageView(Context context)
  {
    this(context, null);
  }

  public BridjImageView(Context context, @Nullable AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public BridjImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);


    if(attrs!=null)
    {
      TypedArray a = getContext().obtainStyledAttributes(attrs,  Styleable.BridjImageView, 0, 0);

      // User defined colours
      tintList = a.getColorStateList(0);

      a.recycle();
    }
  }

  public void setColorFilter(ColorStateList tintList)
  {
    this.tintList = tintList;
    // Falls back to colour 0 when no state in the list matches.
    setColorFilter(tintList.getColorForState(getDrawableState(), 0));
  }

  @Override
  public void drawableStateChanged()
  {
    super.drawableStateChanged();
    // Only stateful lists are reapplied; a null list leaves the current filter in place.
    if (tintList != null && tintList.isStateful())
    {
      setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }
  }
}
