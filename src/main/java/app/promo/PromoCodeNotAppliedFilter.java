package app.promo;

import functions.ExecutorProvider;

public class PromoCodeNotAppliedFilter implements ExecutorProvider {
    public final PromoCodePresenter presenter;

    public PromoCodeNotAppliedFilter(PromoCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object value) {
        // Ignores the emitted value; lets items through only while no code is applied.
        return !this.presenter.state.isApplied;
    }
}
