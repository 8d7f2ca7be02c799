/*
 * Builds the add-card form and passes the three raw field texts to the presenter when save is
 * tapped. The presenter calls back into this fragment: showProgress before the card is set up,
 * showInvalidExpiry when the expiry fails to parse, then showError or onCardAdded. onStop stops
 * the presenter's running subscription and dismisses the dialogs, so no result arrives after the
 * screen stops.
 */
package app.payment.addcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import addcard.AddCardPresenter;
import app.rider.support.DialogHelper;
import app.ui.nav.BaseFragment;

import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.torrens.R;

/**
 * The add-card screen: the card's number, expiry and CVC, and a button that saves the card.
 */
public class AddCardFragment extends BaseFragment {
    public final AddCardPresenter presenter;
    public DialogHelper dialogs;
    public EditText numberInput;
    public EditText expiryInput;
    public EditText cvcInput;

    /** The form the platform calls when it makes the screen anew, as after a rotation. */
    public AddCardFragment() {
        // Only this constructor links the presenter back to the fragment. A caller of the other
        // constructor must set presenter.view itself before saveCard runs, because saveCard calls
        // the view on every path.
        this(new AddCardPresenter(new CardSetupRepository()));
        presenter.view = this;
    }

    public AddCardFragment(AddCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_card, container, false);
        // dialogs is made here, so onStop and every callback below depend on onCreateView having
        // run first.
        dialogs = new DialogHelper(getActivity());
        numberInput = view.findViewById(R.id.card_number_input);
        expiryInput = view.findViewById(R.id.card_expiry_input);
        cvcInput = view.findViewById(R.id.card_cvc_input);
        // The texts are read when the button is tapped, so what is sent is what the fields hold at
        // that moment. Trimming and space removal happen in the presenter.
        view.findViewById(R.id.save_card_button).setOnClickListener(button -> presenter.saveCard(
                numberInput.getText().toString(), expiryInput.getText().toString(), cvcInput.getText().toString()));
        return view;
    }

    @Override
    public void onStop() {
        // The subscription is ended before the dialogs are dismissed, so a late result cannot open
        // a dialog on a screen that has stopped.
        presenter.stop();
        dialogs.dismissAll();
        super.onStop();
    }

    public void showProgress() {
        dialogs.showLoadingRes(R.string.loading_dialog_msg);
    }

    /**
     * The presenter checks the expiry before calling showProgress, so no progress dialog is open
     * here to dismiss.
     */
    public void showInvalidExpiry() {
        expiryInput.setError(getString(R.string.add_card_invalid_expiry));
    }

    public void showError(Throwable error) {
        // showProgress ran before the card setup started, so its dialog is closed before the error
        // is shown.
        dialogs.dismissProgressDialog();
        dialogs.showThrowableError(error, R.string.oops_something_went_wrong, null);
    }

    /** The card is the rider's now; the screen closes. */
    public void onCardAdded(CreditCard card) {
        dialogs.dismissProgressDialog();
        // Leaves the screen by popping the back stack, after the progress dialog is closed.
        getFragmentManager().popBackStack();
    }
}
