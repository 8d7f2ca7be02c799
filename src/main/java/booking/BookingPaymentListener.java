package booking;

import com.zalsalia.rider.models.PaymentMethod;

/** The screen behind a payment page: told the method chosen, and when the page is to close. */
public interface BookingPaymentListener {
    void onPaymentMethodSelected(PaymentMethod method);

    void closePaymentScreen();
}
