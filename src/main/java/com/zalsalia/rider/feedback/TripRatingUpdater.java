/*
 * Copies each Float it is handed into the presenter model's rating; TripFeedbackPresenter.start
 * subscribes it to rating bar changes.
 */
package com.zalsalia.rider.feedback;

public class TripRatingUpdater extends android.support.v4.media.e_2 {
    public final TripFeedbackPresenter presenter;

    public TripRatingUpdater(TripFeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        Float ratingValue = (Float) o;
        presenter.model.rating = ratingValue;
    }
}
