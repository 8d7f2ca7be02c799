/*
 * Frames tagged fields on an Android Parcel as blocks: an int size, an int field id, then the
 * field's values. Writers call startField before each field and endBlock after the last one,
 * because a block's size is only written when the next startField or endBlock runs. Readers call
 * seekToField, which hops from block to block by size until it meets the id, and then read the
 * values in the order they were written. createNestedReader bounds a child reader by the current
 * block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import text.StringConcat;

public class ParcelBackedParcel extends ParcelAccessor {

    public final Parcel parcel;
    /**
     * Position of each field's size placeholder, keyed by id, so that endBlock can find it again.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    public final int startOffset;
    public final int endOffset;

    /**
     * Stays -1 until the first startField, so the endBlock that call makes patches nothing.
     */
    public int currentField = -1;
    /**
     * Start of the next unread block; seekToField moves it forward by each block's size.
     */
    public int nextFieldOffset = 0;
    public int currentFieldId = -1;
    public final String prefix;

    public ParcelBackedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new t.a_2<String, Method>(), new t.a_2<String, Method>(),
                new t.a_2<String, Class>());
    }

    public ParcelBackedParcel(Parcel parcel,
                              int startOffset,
                              int endOffset,
                              String prefix,
                              t.a_2<String, Method> readMethodCache,
                              t.a_2<String, Method> writeMethodCache,
                              t.a_2<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.nextFieldOffset = startOffset;
        this.prefix = prefix;
    }

    @Override
    public void startField(int id) {

        endBlock();

        currentField = id;
        // The recorded position is the placeholder's, so the stored size also counts the 8 header
        // bytes.
        offsets.put(currentField, parcel.dataPosition());
        // Placeholder for the block size, filled in by endBlock()
        parcel.writeInt(0);
        parcel.writeInt(id);
    }

    @Override
    public boolean seekToField(int id) {

        // Ids are ordered by their string form, so passing a larger one means the field is absent
        while (nextFieldOffset < endOffset) {
            if (currentFieldId == id) {
                return true;
            }
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            // Example: a block at 100 that holds one int has size 12 (size, id, value), so the
            // next header is read at 112, and the Parcel is left just past the id, where the
            // field's values start.
            parcel.setDataPosition(nextFieldOffset);
            int blockSize = parcel.readInt();
            currentFieldId = parcel.readInt();
            nextFieldOffset += blockSize;
        }
        // When the range runs out, the last header that was read may still be the one wanted.
        return currentFieldId == id;
    }

    @Override
    public ParcelAccessor createNestedReader() {
        // If no block has been scanned yet, the child reads to this reader's end; otherwise it
        // reads to the end of the current block. It starts at the Parcel's present position and
        // shares this reader's caches.
        int offset = nextFieldOffset == startOffset ? endOffset : nextFieldOffset;
        ParcelAccessor nestedAccessor = new ParcelBackedParcel(parcel,
                parcel.dataPosition(), offset, StringConcat.concat(new StringBuilder(), prefix, "  "),
                readMethodCache, writeMethodCache, classCache);
        return nestedAccessor;
    }

    @Override
    public void endBlock() {
        if (currentField >= 0) {
            int startOffset = this.offsets.get(currentField);
            int endOffset = parcel.dataPosition();
            // Write the block size over the placeholder at the start of the field
            parcel.setDataPosition(startOffset);
            parcel.writeInt(endOffset - startOffset);
            parcel.setDataPosition(endOffset);
        }
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean b) {
        parcel.writeInt(b ? 1 : 0);
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // The -1 that writeByteArray writes for null gives back null.
        if (length < 0) {
            return null;
        }

        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);

        return bytes;
    }

    @Override
    public void writeByteArray(byte[] val) {
        if (val != null) {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelBackedParcel.class.getClassLoader());
    }
}
