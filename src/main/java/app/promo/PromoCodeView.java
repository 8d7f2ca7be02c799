/*
 * Display operations the presenter calls: initial state, applied code with remove button, empty or
 * invalid code errors, success, and dismissal.
 */
package app.promo;

public interface PromoCodeView extends mvp.BaseView {
   void clearInput();

   void dismiss();

   void hideRemoveButton();

   void showAppliedCode(String promoCode);

   void showEmptyCodeError();

   void showInitialState();

   void showInvalidCodeError();

   void showRemoveButton();

   void showSuccess(String promoCode, String message);
}
