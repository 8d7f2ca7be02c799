package app.promo;

/**
 * Callbacks to leave the promo screen or to show a promo message.
 */
public interface PromoCodeListener {
   void goBack();

   void showHome();

   void showPromoMessage(String title, String message);
}
