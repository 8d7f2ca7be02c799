/*
 * Span that draws its text in a typeface from TypefaceCache, chosen by a font-style number.
 */
package com.zalsalia.rider.views.widgets;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import app.rider.support.TypefaceCache;

@SuppressLint("ParcelCreator")
public class BridjTypefaceSpan extends TypefaceSpan
{
	public final Typeface typeface;

	public BridjTypefaceSpan(int fontStyle)
	{
		// The family name is null because both update methods apply the typeface field directly.
		super((String) null);
		typeface = TypefaceCache.getTypeface(fontStyle);
	}

	@Override
	public void updateDrawState(TextPaint ds)
	{
		applyTypeface(ds, typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint)
	{
		applyTypeface(paint, typeface);
	}

	public static void applyTypeface(Paint paint, Typeface tf)
	{
		int oldStyle;

		Typeface old = paint.getTypeface();
		if (old == null)
		{
			oldStyle = 0;
		}
		else
		{
			oldStyle = old.getStyle();
		}

		// Styles the previous typeface had but the new one lacks are faked on the paint. For
		// example, an old BOLD_ITALIC typeface over a NORMAL tf gives fake 3, which turns on fake
		// bold and a -0.25 skew.
		int fake = oldStyle & ~tf.getStyle();
		if ((fake & Typeface.BOLD) != 0)
		{
			paint.setFakeBoldText(true);
		}

		if ((fake & Typeface.ITALIC) != 0)
		{
			paint.setTextSkewX(-0.25f);
		}

		paint.setTypeface(tf);
	}
}
