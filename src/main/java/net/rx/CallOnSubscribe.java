/*
 * Runs a Retrofit call synchronously for each Completable subscriber on a fresh clone, completing
 * on a successful response and signalling HttpException otherwise. Unsubscribing cancels that
 * subscriber's clone, and no signal is sent once it has unsubscribed.
 */
package net.rx;

import rx.exceptions.Exceptions;

import retrofit2.Call;
import retrofit2.Response;

import rx.Completable;
import rx.CompletableSubscriber;

import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

public final class CallOnSubscribe implements Completable.OnSubscribe {
    public final Call orginal;

    public CallOnSubscribe(Call orginal) {
        this.orginal = orginal;
    }

    @Override public void call(CompletableSubscriber subscriber) {
        // Clone the call for each new subscriber.
        Call call = orginal.clone();

        // Unsubscribing cancels the call.
        CancelAction cancelAction = new CancelAction(this, call);
        Subscription subscription = BooleanSubscription.create(cancelAction);
        // Handed over before the blocking execute so the subscriber can cancel the call while it
        // is in flight.
        subscriber.onSubscribe(subscription);

        try {
            Response response = call.execute();
            if (!subscription.isUnsubscribed()) {
                if (response.isSuccessful()) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new HttpException(response));
                }
            }
        } catch (Throwable t) {
            // Fatal errors are rethrown instead of being delivered to onError.
            Exceptions.throwIfFatal(t);
            if (!subscription.isUnsubscribed()) {
                subscriber.onError(t);
            }
        }
    }
}
