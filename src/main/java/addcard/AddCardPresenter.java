package addcard;

import app.payment.addcard.AddCardFragment;
import app.payment.addcard.CardSetupRepository;
import rx.Subscription;

/**
 * Adds the card the rider types: the expiry must read MM/YY, then the card is set up through the
 * repository and the outcome goes to the view.
 */
public class AddCardPresenter {
    public final CardSetupRepository repository;
    public AddCardFragment view;
    public Subscription subscription;

    public AddCardPresenter(CardSetupRepository repository) {
        this.repository = repository;
    }

    public void saveCard(String number, String expiry, String cvc) {
        String[] parts = expiry.trim().split("/");
        int month;
        int year;
        try {
            month = Integer.parseInt(parts[0].trim());
            year = 2000 + Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            view.showInvalidExpiry();
            return;
        }
        if (month < 1 || month > 12) {
            view.showInvalidExpiry();
            return;
        }
        stop();
        view.showProgress();
        subscription = repository.addCard(view.getContext(), number.replace(" ", ""), month, year, cvc.trim())
                .subscribe(view::onCardAdded, view::showError);
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
