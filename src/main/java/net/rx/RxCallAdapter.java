/*
 * Adapts a Retrofit call into a Completable that only reports success or failure, optionally
 * subscribed on a given scheduler.
 */
package net.rx;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

import rx.Completable;
import rx.Scheduler;

public class RxCallAdapter implements CallAdapter {
    public final Scheduler scheduler;

    public RxCallAdapter(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Void fits because the Completable built here never passes a body on.
     */
    @Override public Type responseType() {
        return Void.class;
    }

    @Override public Object adapt(Call call) {
        Completable request = Completable.create(new CallOnSubscribe(call));
        // The blocking execute then runs on this scheduler; with null it runs on the subscribing
        // thread.
        if (scheduler != null) {
            return request.subscribeOn(scheduler);
        }
        return request;
    }
}
