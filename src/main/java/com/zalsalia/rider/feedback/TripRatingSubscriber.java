/*
 * Leaves a fixed breadcrumb under the presenter's tag whenever its handler runs, ignoring the
 * value it receives.
 */
package com.zalsalia.rider.feedback;

public class TripRatingSubscriber extends android.support.v4.media.e_2 {
    public final TripFeedbackPresenter presenter;

    public TripRatingSubscriber(TripFeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        presenter.logger.leaveBreadcrumb("TripFeedbackPresenter", "rateTrip() - 0 rating submitted");
    }
}
