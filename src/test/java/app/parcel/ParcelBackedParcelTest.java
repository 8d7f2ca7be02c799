/*
 * Writes three numbered fields into one Parcel, rewinds it, and reads them back with seekToField,
 * which only moves forward.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelBackedParcelTest {
    @Test
    public void fieldsWrittenInBlocksAreFoundByIdInTheirOrderOnly() {
        Parcel parcel = Parcel.obtain();
        ParcelBackedParcel out = new ParcelBackedParcel(parcel);
        out.startField(1);
        out.writeInt(7);
        out.startField(2);
        out.writeByteArray(null);
        // Field 2 holds two values, which are read back in the same order.
        out.writeBoolean(true);
        out.startField(3);
        out.writeCharSequence("stop");
        // endBlock marks the end of the fields, so a search for a missing field stops there.
        out.endBlock();

        // The Parcel is shared, so it must be rewound before the reader starts.
        parcel.setDataPosition(0);
        ParcelBackedParcel in = new ParcelBackedParcel(parcel);
        assertTrue(in.seekToField(2));
        assertNull(in.readByteArray());
        assertTrue(in.readBoolean());
        // Field 1 lies before field 2, which was already passed, so seeking back to it fails.
        assertFalse(in.seekToField(1));
        assertTrue(in.seekToField(3));
        assertEquals("stop", in.readCharSequence().toString());
        // A field that was never written is not found.
        assertFalse(in.seekToField(4));
        parcel.recycle();
    }
}
