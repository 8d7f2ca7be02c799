/*
 * Stores each comments string it is handed in the presenter's view model, trimmed of surrounding
 * whitespace, replacing the previous value.
 */
package com.zalsalia.rider.feedback;

public class TripCommentsSubscriber extends android.support.v4.media.e_2 {
    public final TripFeedbackPresenter presenter;

    public TripCommentsSubscriber(TripFeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        String comments = (String) o;
        presenter.model.comments = comments.trim();
    }
}
