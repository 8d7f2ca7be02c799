/*
 * Builds the custom text view and button from Robolectric attribute sets and checks what each
 * reads from its attributes. For the text view that is its font style, its cached typeface, its
 * underline flag and its left drawable; for the button it is the text rotation value.
 */
package com.zalsalia.rider.views.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.robolectric.RuntimeEnvironment;

import com.zalsalia.torrens.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.rider.support.FontUtils;
import app.rider.support.TypefaceCache;

@RunWith(RobolectricTestRunner.class)
public class BridjWidgetsTest {
    /**
     * The widgets are built on the Robolectric application context, so no activity is needed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void textViewTakesTypefaceUnderlineAndSideDrawablesFromItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.typeface, "bold")
                .addAttribute(R.attr.underlined, "true")
                .addAttribute(R.attr.leftDrawable, "@drawable/ic_bus")
                .build();
        BridjTextView view = new BridjTextView(app, attrs);

        assertEquals(FontUtils.BOLD, view.fontStyle);
        assertNotNull(view.getTypeface());
        // assertSame shows the view takes the very instance TypefaceCache holds for BOLD, not a
        // fresh typeface.
        assertSame(TypefaceCache.getTypeface(FontUtils.BOLD), view.getTypeface());
        assertNotSame(TypefaceCache.getTypeface(FontUtils.REGULAR), view.getTypeface());
        assertTrue((view.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        // getCompoundDrawables orders left, top, right, bottom. Index 0 is the leftDrawable, and
        // index 2, the right, stays null because no right drawable was set.
        Drawable[] sides = view.getCompoundDrawables();
        assertNotNull(sides[0]);
        assertEquals(null, sides[2]);
    }

    @Test
    public void buttonTurnsItsTextByTheRotationItsAttributeNames() {
        // With no attributes the rotation is 1; the "clockwise" value gives 3.
        assertEquals(1, new BridjButton(app).textRotation);
        AttributeSet turned = Robolectric.buildAttributeSet().addAttribute(R.attr.textRotation, "clockwise").build();
        assertEquals(3, new BridjButton(app, turned).textRotation);
    }
}
