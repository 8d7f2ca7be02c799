/*
 * Rx predicate that passes a value only while no code is applied; start() places it on the editor
 * action stream.
 */
package app.promo;

import rx.functions.Func1;

public class PromoCodeNotAppliedFilter implements Func1 {
    public final PromoCodePresenter presenter;

    public PromoCodeNotAppliedFilter(PromoCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object value) {
        return !this.presenter.state.isApplied;
    }
}
