/*
 * Mutable holder of the dialog data, shared by the presenter, its filters and its subscribers;
 * passenger count defaults to 1.
 */
package app.promo;

public class PromoCodeState {
   public long offeringId;
   public String offeringUrl;
   public String promoCode;
   public boolean isApplied;
   public int numberOfPassengers = 1;

   /**
    * Returns "" for a null code and the trimmed text otherwise, so this never returns null.
    */
   public String getTrimmedPromoCode() {
      String promoCode = this.promoCode;
      String trimmed;
      if (promoCode == null) {
         trimmed = "";
      } else {
         trimmed = promoCode.trim();
      }

      return trimmed;
   }
}
