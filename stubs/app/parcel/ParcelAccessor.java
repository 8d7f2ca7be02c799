/*
 * Stand-in for AndroidX's versioned parcel (served only as an AAR), under the name the code uses:
 * fields written and read by id, and the caches of reflective read and write methods and of
 * classes, shared with nested readers.
 */
package app.parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

public abstract class ParcelAccessor {
    public final t.a_2<String, Method> readMethodCache;
    public final t.a_2<String, Method> writeMethodCache;
    public final t.a_2<String, Class> classCache;

    public ParcelAccessor(t.a_2<String, Method> readMethodCache,
                          t.a_2<String, Method> writeMethodCache,
                          t.a_2<String, Class> classCache) {
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.classCache = classCache;
    }

    public abstract void startField(int id);

    public abstract boolean seekToField(int id);

    public abstract ParcelAccessor createNestedReader();

    public abstract void endBlock();

    public abstract void writeInt(int val);

    public abstract int readInt();

    public abstract boolean readBoolean();

    public abstract void writeBoolean(boolean b);

    public abstract byte[] readByteArray();

    public abstract void writeByteArray(byte[] val);

    public abstract void writeString(String val);

    public abstract String readString();

    public abstract void writeCharSequence(CharSequence val);

    public abstract CharSequence readCharSequence();

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract <T extends Parcelable> T readParcelable();
}
