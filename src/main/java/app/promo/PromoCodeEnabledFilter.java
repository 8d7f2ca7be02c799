package app.promo;

import functions.ExecutorProvider;

public class PromoCodeEnabledFilter implements ExecutorProvider {
    public final PromoCodePresenter presenter;

    public PromoCodeEnabledFilter(PromoCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object value) {
        // Same rule as PromoCodeNotAppliedFilter: blocks every item once a code is applied.
        return !this.presenter.state.isApplied;
    }
}
