/*
 * Turns each emitted Response into its body for the downstream subscriber when successful and into
 * an HttpException error otherwise, passing errors and completion straight through.
 */
package net.rx;

import retrofit2.Response;

import rx.Subscriber;

public class ResponseSubscriber extends Subscriber {
    public final Subscriber downstream;

    public ResponseSubscriber(ResponseOperator operator, Subscriber subscriber, Subscriber downstream) {
        // The true flag shares the subscriber's subscription list, so unsubscribing either one
        // unsubscribes both.
        super(subscriber, true);
        this.downstream = downstream;
    }

    @Override public void onNext(Object item) {
        Response response = (Response) item;
        if (response.isSuccessful()) {
            downstream.onNext(response.body());
        } else {
            downstream.onError(new HttpException(response));
        }
    }

    @Override public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override public void onCompleted() {
        downstream.onCompleted();
    }
}
