/*
 * Checks that ids from the ColorRes, DrawableRes and StyleableRes tables resolve through the
 * Robolectric application context. The color id should give a state list with distinct enabled and
 * disabled colors, the drawable id an 18-pixel-wide bitmap, and the styleable id a three-attribute
 * array. Each expected value is read back through the same context, so a wrong id shows up as a
 * mismatch.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The packed resources reach the app through the R ids that the resource tables hold. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTablesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colorStateListTellsStatesApart() {
        ColorStateList text = context.getColorStateList(ColorRes.common_google_signin_btn_text_dark);
        // A negated attribute id asks for the state being absent, so the two lookups land on
        // different items; the fallback 0 comes back only when no item matches.
        int enabled = text.getColorForState(new int[] {android.R.attr.state_enabled}, 0);
        int disabled = text.getColorForState(new int[] {-android.R.attr.state_enabled}, 0);
        assertEquals(context.getColor(ColorRes.common_google_signin_btn_text_dark_default), enabled);
        assertEquals(context.getColor(ColorRes.common_google_signin_btn_text_dark_disabled), disabled);
        assertNotEquals(enabled, disabled);
    }

    @Test
    public void drawableIdsLoadImages() {
        Drawable icon = context.getDrawable(DrawableRes.googleg_standard_color_18);
        assertTrue(icon instanceof BitmapDrawable);
        assertEquals(18, icon.getIntrinsicWidth());
    }

    @Test
    public void styleableIndexesReadTheirAttributes() {
        // With a null attribute set, nothing comes from a view, so colorScheme keeps the -1
        // default; recycle() hands the array back once it has been read.
        TypedArray defaults = context.obtainStyledAttributes(null, StyleableRes.SignInButton);
        assertEquals(3, StyleableRes.SignInButton.length);
        assertEquals(-1, defaults.getInt(StyleableRes.SignInButton_colorScheme, -1));
        defaults.recycle();
    }
}
