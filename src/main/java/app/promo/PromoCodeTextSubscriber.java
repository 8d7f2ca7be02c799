/*
 * Takes each string from the offering URL stream, clears the input field, then stores that string
 * as the state's promo code, replacing any typed code.
 */
package app.promo;

public class PromoCodeTextSubscriber extends android.support.v4.media.e_2 {
    public final PromoCodePresenter presenter;

    public PromoCodeTextSubscriber(PromoCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object value) {
        String promoCode = (String) value;
        PromoCodeView view = this.presenter.view;
        view.clearInput();
        PromoCodeState state = this.presenter.state;
        state.promoCode = promoCode;
    }
}
