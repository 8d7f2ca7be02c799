package presentation;

import com.zalsalia.rider.account.AccountFragment;

/** The card just added is kept as the rider's card; the account shows it on resume. */
public class NewCardResultListener extends PaymentCardListResultListener {
    public NewCardResultListener(AccountFragment fragment) {
        super(fragment, "add_new_card_Key");
    }
}
