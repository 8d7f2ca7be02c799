/*
 * Edit text that sets a typeface from TypefaceCache, chosen by an XML attribute or by ordinal 2
 * when there are no attributes. The font is not set in the layout editor.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zalsalia.torrens.R;

import styling.Styleable;
import app.rider.support.TypefaceCache;

public class BridjEditText extends AppCompatEditText
{
  public BridjEditText(Context context)
  {
    this(context, null);
  }

  public BridjEditText(Context context, @Nullable AttributeSet attrs)
  {
    this(context, attrs, R.attr.editTextStyle);
  }

  public BridjEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);


    if(!isInEditMode())
    {
      TypedArray a = null;
      if(attrs != null)
      {
        a = context.obtainStyledAttributes(attrs,  Styleable.BridjEditText, 0, 0);
      }

      int fontStyle = 2;
      if(attrs != null)
      {
        fontStyle = TypefaceCache.getTypefaceOrdinal(a.getInteger(0, 1));
        a.recycle();
      }
      setTypeface(TypefaceCache.getTypeface(fontStyle));
    }

    // Order matters. setFocusable(false) also clears focusable-in-touch-mode, and
    // setFocusableInTouchMode(true) turns both back on. The final state comes from the second
    // call, and reversing the two would leave the field unfocusable.
    setFocusable(false);
    setFocusableInTouchMode(true);
  }
}
