/*
 * Click dispatcher keyed by caseId, covering payment list and sheet screens, the challenge screen,
 * closing a survey, showing the pickup marker, lowering the passenger count and closing the
 * date-time picker. Each branch casts the stored target to its own type, so a mismatched caseId
 * throws ClassCastException on click.
 */
package datepicker;

import android.view.View;

import app.requesttrip.RequestTripFragment;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.survey.SurveyFragment;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentMethodsAdapter;

import app.trip.TripTimeListener;

public final class SwitchClickListener implements View.OnClickListener
{
    public final Object target;
    public final int caseId;

    public SwitchClickListener(final Object target, final int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    public final void onClick(final View view) {
        switch (this.caseId) {
            // Any caseId outside 0 to 5 falls through to the payment methods adapter.
            default: {
                PaymentMethodsAdapter.d((PaymentMethodsAdapter)this.target, view);
                break;
            }
            case 5: {
                ChallengeFragment.J3((ChallengeFragment)this.target, view);
                break;
            }
            case 4: {
                BaseSheetActivity.l1((BaseSheetActivity)this.target, view);
                break;
            }
            case 3: {
                final androidx.fragment.app.DialogFragment surveyFragment = (SurveyFragment)this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surveyFragment, "this$0");
                surveyFragment.dismiss();
                break;
            }
            case 2: {
                final RequestTripFragment requestTripFragment = (RequestTripFragment)this.target;
                // After the null check the parent display is cast to FindTripsFragment, so any
                // other parent throws ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestTripFragment, "this$0");
                ((FindTripsFragment)requestTripFragment.getParentDisplay()).presenter.showPickupMarker();
                break;
            }
            case 1: {
                final PassengerCountDialog passengerCountDialog = (PassengerCountDialog)this.target;
                final PassengerCountDialog.Companion companion = PassengerCountDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)passengerCountDialog, "this$0");
                // The passenger count stops at 1; a decrement that leaves it below the secondary
                // count pulls the secondary count down too, e.g. 3 passengers with secondary 3
                // become 2 and 2.
                if (passengerCountDialog.getPassengerCount() != 1) {
                    passengerCountDialog.setPassengerCount(passengerCountDialog.getPassengerCount() - 1);
                    if (passengerCountDialog.getSecondaryCount() > passengerCountDialog.getPassengerCount()) {
                        passengerCountDialog.setSecondaryCount(passengerCountDialog.getPassengerCount());
                        passengerCountDialog.updateSecondaryCount();
                    }
                    // The passenger display is refreshed after any secondary adjustment, on every
                    // successful decrement.
                    passengerCountDialog.updatePassengerCount();
                    break;
                }
                break;
            }
            case 0: {
                final DateTimePickerFragment dateTimePickerFragment = (DateTimePickerFragment)this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateTimePickerFragment, "this$0");
                // The parent listener is optional; when present it hears about the close before
                // the fragment dismisses itself.
                final TripTimeListener parentListener = dateTimePickerFragment.getParentListener();
                if (parentListener != null) {
                    parentListener.onPickerClosed();
                }
                dateTimePickerFragment.dismiss();
                break;
            }
        }
    }
}
