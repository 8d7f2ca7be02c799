package app.booking;

import rx.functions.Action1;

/** Once the server has taken the search, the screen shows its searching animation. */
public class SearchStartCallback implements Action1<Object> {
    public final PickupPresenter presenter;

    public SearchStartCallback(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object result) {
        presenter.view.hideTitle();
    }
}
