package app.booking;

import rx.functions.Action1;

/** Once the finished results arrive, the searching animation gives way to the screen's content. */
public class SearchErrorCallback implements Action1<Object> {
    public final PickupPresenter presenter;

    public SearchErrorCallback(PickupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object result) {
        presenter.view.showProgress();
    }
}
