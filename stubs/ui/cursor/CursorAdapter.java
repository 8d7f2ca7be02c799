/*
 * Stand-in for AndroidX's cursor adapter (served only as an AAR), under the name the code uses:
 * an adapter over a cursor's rows, whose cursor can be changed for another.
 */
package ui.cursor;

import android.content.Context;
import android.database.Cursor;

public abstract class CursorAdapter implements CursorFilter.CursorHost {
    public final Context mContext;
    public Cursor mCursor;

    public CursorAdapter(Context context, Cursor c, boolean autoRequery) {
        this.mContext = context;
        this.mCursor = c;
    }

    /** Puts the cursor in place and closes the one it replaces. */
    public void changeCursor(Cursor cursor) {
        Cursor old = mCursor;
        if (old == cursor) {
            return;
        }
        mCursor = cursor;
        if (old != null) {
            old.close();
        }
    }
}
