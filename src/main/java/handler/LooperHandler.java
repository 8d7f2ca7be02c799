package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler that runs what it is given on the looper's thread.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
