/*
 * Reads a CreditCard parcelable under the key "add_new_card_Key" from a fragment result and hands
 * it to FindTripsFragment.selectCreditCard for the held fragment.
 */
package app.booking;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.models.creditCard.CreditCard;

public class NewCardResultListener implements FragmentResultListener {
    public final FindTripsFragment fragment;

    public NewCardResultListener(FindTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // getParcelable yields null for a missing key, and that null is passed on unchanged.
        CreditCard creditCard = bundle.getParcelable("add_new_card_Key");

        FindTripsFragment.selectCreditCard(fragment, creditCard);
    }
}
