package app.promo;

/**
 * Callbacks from the promo screen: a code applied, a code removed, the screen left.
 */
public interface PromoCodeListener {
   void onPromoCodeApplied(String code, String estimateId);

   void onPromoCodeRemoved();

   void onPromoCodeDismissed();
}
