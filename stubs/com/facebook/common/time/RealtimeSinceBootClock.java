/* Stand-in for Fresco's clock (Fresco is served only as AARs): the time since boot, in milliseconds. */
package com.facebook.common.time;

import android.os.SystemClock;

public final class RealtimeSinceBootClock {
    private static final RealtimeSinceBootClock INSTANCE = new RealtimeSinceBootClock();

    public static RealtimeSinceBootClock get() {
        return INSTANCE;
    }

    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
