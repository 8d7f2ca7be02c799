/*
 * Dialog view for choosing a payment method: progress, the default and selected methods, the
 * method list, card details and errors.
 */
package app.ride;

import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.creditCard.CreditCard;

import mvp.BaseDialogView;

public interface PaymentMethodView extends BaseDialogView {

    void showProgress();

    void hideProgress();

    void showDefaultPaymentMethod(PaymentMethod paymentMethod);

    void showPaymentMethodList();

    void showPaymentMethodSelected(PaymentMethod paymentMethod);

    void hidePaymentMethods();

    /**
     * Takes a string resource id rather than message text.
     */
    void showErrorMessage(int messageId);

    void showCreditCard(CreditCard cardFromUser);

    void showCardDetails(String lastFour, String note);

    /** The booking sheet has been pulled fully open. */
    void onSheetExpanded();
}
