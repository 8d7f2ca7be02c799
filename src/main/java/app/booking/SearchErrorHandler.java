package app.booking;

import com.zalsalia.torrens.R;

import rx.functions.Action1;

/** A failed search stops the animation and shows why, its own message or a generic one. */
public class SearchErrorHandler implements Action1<Throwable> {
    public final PickupPresenter presenter;

    public SearchErrorHandler(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        presenter.view.showProgress();
        presenter.bookingController.showThrowableError(error, R.string.oops_something_went_wrong, null);
    }
}
