package app.payment.addcard;

import android.content.Context;

import com.stripe.android.Stripe;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.network.ConfirmCardSetUpPayload;
import com.zalsalia.rider.network.RestClient;

import app.rider.support.AppPreferences;
import rx.Observable;

/**
 * Sets a card up for later payments: the traveler API opens a setup intent, Stripe confirms the
 * card against it, the API keeps the confirmed card, and the app stores it as the rider's card.
 */
public class CardSetupRepository {

    public Observable<CreditCard> addCard(Context context, String number, int expiryMonth, int expiryYear, String cvc) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        Stripe stripe = new Stripe(context, preferences.getStripePublishableKey());
        return RestClient.INSTANCE.createStripeSetupIntent()
                .flatMap(intent -> Observable.<String>create(subscriber -> stripe.confirmCardSetup(
                        intent.getClientSecret(), number, expiryMonth, expiryYear, cvc,
                        new Stripe.ApiResultCallback<String>() {
                            @Override
                            public void onSuccess(String paymentMethodId) {
                                subscriber.onNext(paymentMethodId);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Exception error) {
                                subscriber.onError(error);
                            }
                        })))
                .flatMap(paymentMethodId -> RestClient.INSTANCE.confirmCardSetup(new ConfirmCardSetUpPayload(paymentMethodId)))
                .doOnNext(preferences::saveCreditCard);
    }
}
