/*
 * Stand-in for RxAndroid's rx.android.schedulers.AndroidSchedulers (RxAndroid is served only as an
 * AAR): mainThread() runs work on the main looper through a Handler.
 */
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = from(Looper.getMainLooper());

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    public static Scheduler from(Looper looper) {
        Handler handler = new Handler(looper);
        return Schedulers.from(handler::post);
    }
}
