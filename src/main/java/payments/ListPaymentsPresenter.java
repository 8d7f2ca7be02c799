package payments;

import com.zalsalia.rider.models.creditCard.CreditCard;

/**
 * The rider's payment methods: the card the account holds.
 */
public class ListPaymentsPresenter {
    public final CreditCard card;
    public ListPaymentsFragment view;

    public ListPaymentsPresenter(CreditCard card) {
        this.card = card;
    }

    public void start() {
        view.showCard(card);
    }
}
