package app.promo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

/**
 * Receives offering status updates on the view scheduler, already filtered to times when no code
 * is applied.
 */
public class PromoStatusSubscriber extends android.support.v4.media.e_2 {
    public final PromoCodePresenter presenter;

    public PromoStatusSubscriber(PromoCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object value) {
        // Editor action 6 (done) on the code input applies the entered promo code
        if (((TextViewEditorActionEvent) value).actionId() == 6) {
            this.presenter.applyPromoCode();
        }

    }
}
