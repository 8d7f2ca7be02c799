/*
 * Handles the result of the feedback request posted by rateTripButtonPressed, naming an analytics
 * event for success or error, closing the progress dialog and finishing through
 * showSubmittedAndDismiss.
 */
package com.zalsalia.rider.feedback;

import app.rider.support.Analytics.AnalyticsEvent;

public class TripSubmitSubscriber extends android.support.v4.media.e_2 {
    public final TripFeedbackPresenter presenter;

    public TripSubmitSubscriber(TripFeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Throwable t) {
        AnalyticsEvent event = presenter.buildAnalyticsEvent();
        event.name = "mobile:ux:feedback:view:rate-trip-error";
        event.addProperty("error", t.getMessage());
        event.addProperty("context", t.getClass().getSimpleName());
        presenter.analytics.dismissProgressDialog();
        TripFeedbackPresenter.showSubmittedAndDismiss(presenter);
    }

    @Override
    public void S(Object o) {
        presenter.logger.leaveBreadcrumb("TripFeedbackPresenter", "Feedback Submitted");
        presenter.buildAnalyticsEvent().name = "mobile:ux:feedback:view:rate-trip-success";
        presenter.analytics.dismissProgressDialog();
        TripFeedbackPresenter.showSubmittedAndDismiss(presenter);
    }
}
