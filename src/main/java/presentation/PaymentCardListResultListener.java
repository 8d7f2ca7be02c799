/*
 * Saves a card returned as a fragment result to the app preferences. The bundle key it reads
 * depends on which screen sent the result.
 */
package presentation;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.zalsalia.rider.account.AccountFragment;
import com.zalsalia.rider.models.creditCard.CreditCard;

import app.rider.support.AppPreferences;

/** The card chosen on the payment list is kept as the rider's card; the account shows it on resume. */
public class PaymentCardListResultListener implements FragmentResultListener {
    public final AccountFragment fragment;
    /**
     * Bundle key the card is read from; subclasses such as NewCardResultListener pass their own.
     */
    public final String cardKey;

    public PaymentCardListResultListener(AccountFragment fragment) {
        this(fragment, "list_payments_new_card_Key");
    }

    /**
     * Package-private, so that subclasses in this package can choose the key.
     */
    PaymentCardListResultListener(AccountFragment fragment, String cardKey) {
        this.fragment = fragment;
        this.cardKey = cardKey;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        CreditCard creditCard = bundle.getParcelable(cardKey);
        // A result with no card under the key (null) is ignored, and the saved card stays
        // unchanged.
        if (creditCard != null) AppPreferences.getInstance(fragment.requireContext()).saveCreditCard(creditCard);
    }
}
