/*
 * Drives the promo code dialog around a shared PromoCodeState, with PromoCodeService for input
 * streams and validation. start() renders the applied or initial state and subscribes to two
 * service streams. Editor actions go to PromoStatusSubscriber, which calls applyPromoCode, and
 * offering URL strings are stored as the code. Both streams are filtered out while a code is
 * applied. applyPromoCode sends the trimmed code for validation and hands the result to
 * ApplyPromoCodeSubscriber, which calls back into this presenter's view, messages and analytics.
 * stop() passes all three subscriptions to f0_2.S and dismisses dialogs, so start and stop are
 * meant to be called in pairs.
 */
package app.promo;

import android.os.Bundle;

import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.rider.support.Analytics.AnalyticsEvent;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.trip.rx.ExpiredTokenRetry;

import mvp.BaseDialogView;
import rx.Subscription;
import rx.Scheduler;

public class PromoCodePresenter implements BaseDialogView {
   public final DialogHelper messages;
   public final ErrorLogger logger;
   public final Scheduler computationScheduler;
   public final Scheduler viewScheduler;
   public final PromoCodeView view;
   public final PromoCodeService service;
   public final PromoCodeContract contract;
   public final PromoCodeState state;
   /**
    * These three fields are null until first assigned and are replaced on each start() or
    * validation request.
    */
   public Subscription offeringsSubscription;
   public Subscription offerUrlSubscription;
   public Subscription validateSubscription;

   /**
    * Logger, dialog helper and schedulers are read from the contract once here. The initial code
    * and the applied flag come from the caller, so start() can show a code that is already
    * applied.
    */
   public PromoCodePresenter(PromoCodeContract contract, PromoCodeView view, PromoCodeService service, String offeringUrl, long offeringId, String promoCode, boolean isApplied, int numberOfPassengers) {
      this.state = new PromoCodeState();
      this.contract = contract;
      this.view = view;
      this.service = service;
      this.logger = contract.getLogger();
      this.messages = contract.createDialogHelper();
      this.computationScheduler = contract.getComputationScheduler();
      this.viewScheduler = contract.getViewScheduler();
      this.state.offeringUrl = offeringUrl;
      this.state.offeringId = offeringId;
      this.state.promoCode = promoCode;
      this.state.isApplied = isApplied;
      this.state.numberOfPassengers = numberOfPassengers;
   }

   public void onActionButtonPressed() {
      ErrorLogger logger = this.logger;
      android.support.v4.media.d_2.c(new StringBuilder("actionButtonPressed(): isPromoCodeApplied ["),
              this.state.isApplied, "];", logger, "PromoCodePresenter");
      // With a code applied, the action button acts as remove. State is cleared to an empty code
      // and not applied, and the view is reset before dismissal; otherwise the button applies the
      // entered code.
      if (this.state.isApplied) {
         this.logger.leaveBreadcrumb("PromoCodePresenter", "removeButtonPressed()");
         AnalyticsEvent event = this.buildAnalyticsEvent();
         event.name = "mobile:ux:promo:user:remove-pressed";
         PromoCodeState state = this.state;
         state.isApplied = false;
         state.promoCode = "";
         this.view.hideRemoveButton();
         this.view.showInitialState();
         this.view.dismiss();
      } else {
         this.applyPromoCode();
      }

   }

   public final void applyPromoCode() {
      ErrorLogger logger = this.logger;
      logger.leaveBreadcrumb("PromoCodePresenter",
              new StringBuilder("applyButtonPressed(): promoCode [").append(this.state.getTrimmedPromoCode()).append("];")
              .toString());
      // Input made only of whitespace trims to empty and is rejected with no request; for example
      // "   " shows the empty-code error.
      if (this.state.getTrimmedPromoCode().isEmpty()) {
         this.view.showEmptyCodeError();
      } else {
         AnalyticsEvent event = this.buildAnalyticsEvent();
         event.name = "mobile:ux:promo:user:apply-pressed";
         String offeringUrl = this.state.offeringUrl;
         // The trimmed code is sent, so " ABC " is validated as "ABC".
         String promoCode = this.state.getTrimmedPromoCode();
         int numberOfPassengers = this.state.numberOfPassengers;
         this.logger.leaveBreadcrumb("PromoCodePresenter", "applyPromoCode(): promoCode [" + promoCode + "]; offeringUrl [" + offeringUrl + "]; numberOfPassengers [" + numberOfPassengers + "];");
         // The previous validation subscription is passed to f0_2.S before a new request may
         // replace the field.
         f0_2.S(this.validateSubscription);
         // When the service reports it is unavailable, no request is made and validateSubscription
         // keeps its old reference.
         if (!this.service.isAvailable()) {
            this.logger.leaveBreadcrumb("PromoCodePresenter", "Network Unavailable");
            this.messages.showNotConnectedDialog(null);
         } else {
            // ApplyPromoCodeSubscriber dismisses this progress dialog on both success and error.
            this.messages.showLoadingRes(R.string.promo_code_validating_msg);
            // ExpiredTokenRetry wraps the request with this presenter, view and contract. The
            // subscriber gets the same trimmed code for its message and events.
            this.validateSubscription = this.service.validatePromoCode(offeringUrl, promoCode, numberOfPassengers).compose(new ExpiredTokenRetry<>(this, this.view, this.contract)).subscribe(new ApplyPromoCodeSubscriber(this, promoCode));
         }
      }
   }

   /**
    * Every event gets the screen, the trimmed code, the offering id and the passenger count, read
    * from the state at call time. Callers then set their own name; "promo_code" is used only when
    * create() left the name null.
    */
   public final AnalyticsEvent buildAnalyticsEvent() {
      AnalyticsEvent event = AnalyticsEvent.create();
      event.properties.put("screen", "promo_code");
      if (event.name == null) {
         event.name = "promo_code";
      }

      event.addProperty("promo_code", this.state.getTrimmedPromoCode());
      event.addProperty("offering-id", String.valueOf(this.state.offeringId));
      event.addProperty("num_pax", String.valueOf(this.state.numberOfPassengers));
      return event;
   }

   /**
    * Nothing is written to the bundle.
    */
   @Override
   public void saveState(Bundle bundle) {
   }

   @Override
   public void start() {
      this.logger.leaveBreadcrumb("PromoCodePresenter", "start()");
      // The first render depends only on the applied flag; an applied code is shown trimmed,
      // together with the remove button.
      if (this.state.isApplied) {
         this.view.showAppliedCode(this.state.getTrimmedPromoCode());
         this.view.showRemoveButton();
      } else {
         this.view.showInitialState();
      }

      // Each field's earlier subscription is passed to f0_2.S before it is replaced, which keeps
      // repeated start() calls from stacking references.
      f0_2.S(this.offeringsSubscription);
      // Editor actions are dropped while a code is applied. The others are delivered on the view
      // scheduler to PromoStatusSubscriber, which applies the code on the done action.
      this.offeringsSubscription = this.service.observeOfferingStatus().filter(new PromoCodeNotAppliedFilter(this)).observeOn(this.viewScheduler).subscribe(new PromoStatusSubscriber(this));
      f0_2.S(this.offerUrlSubscription);
      // Offering URL strings are filtered on the computation scheduler. Surviving strings then
      // reach PromoCodeTextSubscriber on the view scheduler, which clears the input and stores the
      // string as the code.
      this.offerUrlSubscription = this.service.observeOfferingUrls().observeOn(this.computationScheduler).filter(new PromoCodeEnabledFilter(this)).observeOn(this.viewScheduler).subscribe(new PromoCodeTextSubscriber(this));
   }

   @Override
   public void stop() {
      this.logger.leaveBreadcrumb("PromoCodePresenter", "stop()");
      // The validation subscription is included, so a request still in flight is also passed to
      // f0_2.S before the dialog helper's dismissAll runs.
      f0_2.S(this.offeringsSubscription);
      f0_2.S(this.offerUrlSubscription);
      f0_2.S(this.validateSubscription);
      this.messages.dismissAll();
   }

   /**
    * Cancel leaves the state untouched and only dismisses the view; unlike remove, it keeps an
    * applied code.
    */
   public void onCancelPressed() {
      this.logger.leaveBreadcrumb("PromoCodePresenter", "cancelButtonPressed()");
      AnalyticsEvent event = this.buildAnalyticsEvent();
      event.name = "mobile:ux:promo:user:cancel-pressed";
      this.view.dismiss();
   }
}
