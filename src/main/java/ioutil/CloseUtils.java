package ioutil;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes what may be null, and may swallow the IOException that closing throws.
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void close(Closeable closeable, boolean swallowIOException) throws IOException {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (!swallowIOException) {
                throw e;
            }
            Log.w("CloseUtils", "IOException thrown while closing Closeable.", e);
        }
    }
}
