/*
 * Stand-in for RxBinding's RatingBarRatingChangeOnSubscribe (RxBinding is served only as an AAR):
 * a rating bar's rating, now and at each change.
 */
package com.jakewharton.rxbinding.widget;

import android.widget.RatingBar;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class RatingBarRatingChangeOnSubscribe implements Observable.OnSubscribe<Float> {
    private final RatingBar view;

    public RatingBarRatingChangeOnSubscribe(RatingBar view) {
        this.view = view;
    }

    @Override
    public void call(Subscriber<? super Float> subscriber) {
        view.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(rating);
            }
        });
        subscriber.add(Subscriptions.create(() -> view.setOnRatingBarChangeListener(null)));
        subscriber.onNext(view.getRating());
    }
}
