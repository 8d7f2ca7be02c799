/*
 * Stand-in for RxBinding's RxView (RxBinding is served only as an AAR): a view's clicks as a
 * stream, listening until unsubscribed.
 */
package com.jakewharton.rxbinding.view;

import android.view.View;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class RxView {
    private RxView() {
    }

    public static Observable<Void> clicks(View view) {
        return Observable.unsafeCreate(subscriber -> {
            view.setOnClickListener(v -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            });
            subscriber.add(Subscriptions.create(() -> view.setOnClickListener(null)));
        });
    }
}
