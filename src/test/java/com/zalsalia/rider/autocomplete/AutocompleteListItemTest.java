/*
 * Checks that AutocompleteListItem.parse splits an address string into a main text and a label,
 * sets its type and saved flag, and that a parsed item comes back equal after a trip through a
 * Parcel.
 */
package com.zalsalia.rider.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutocompleteListItemTest {
    @Test
    public void anAddressSplitsIntoItsFirstPartAndTheRestAndSurvivesAParcel() {
        // The first comma-separated part becomes the main text. The remaining parts are trimmed,
        // empty ones are dropped and the rest are joined with ", ", so " Sydney ", " " and "NSW"
        // give "Sydney, NSW".
        AutocompleteListItem item = AutocompleteListItem.parse("1 George St, Sydney , ,NSW", "place-1", true);
        assertEquals("1 George St", item.getMainText());
        assertEquals("Sydney, NSW", item.getLabel());
        assertEquals(1, item.getType());
        assertTrue(item.isSaved());

        AutocompleteListItem single = AutocompleteListItem.parse("Home", null, false);
        // With no comma the label is empty and the type is 0, where the split address above gets
        // type 1.
        assertEquals("", single.getLabel());
        assertEquals(0, single.getType());

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(item, 0);
        // Reading starts from where the Parcel's position points, so it is reset to 0 after
        // writing. Without that the read would start past the written item.
        parcel.setDataPosition(0);
        assertEquals(item, parcel.readParcelable(AutocompleteListItem.class.getClassLoader()));
        parcel.recycle();
    }
}
