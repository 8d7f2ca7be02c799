/*
 * Shows the presenter's card as a card-ending label. The layout is inflated and the label found
 * before the presenter starts, because starting calls back into showCard.
 */
package payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.nav.BaseFragment;

import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.torrens.R;

/**
 * Lists the rider's payment methods.
 */
public class ListPaymentsFragment extends BaseFragment {
    public final ListPaymentsPresenter presenter;
    public TextView cardLabel;

    public ListPaymentsFragment(ListPaymentsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_payment_methods, container, false);
        cardLabel = view.findViewById(R.id.payment_method_label);
        // This must follow the findViewById above. start calls showCard on the presenter's view,
        // which writes to cardLabel, so the presenter's view must already be this fragment.
        presenter.start();
        return view;
    }

    public void showCard(CreditCard card) {
        // Formats the card's last four digits into the card_ending string resource.
        cardLabel.setText(getString(R.string.card_ending, card.lastFour));
    }
}
