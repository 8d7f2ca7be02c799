/*
 * Dispatches clicks by the kind code stored with the target. It closes the address picker's
 * activity, pages the date picker back, raises the wheelchair count, forwards presses to the
 * request-trip parent or the QR scanner presenter, or dismisses dialogs. The default passes the
 * view to a static method on the payment sheet activity's class.
 */
package addresspicker;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalsalia.rider.addresspicker.AddressPickerFragment;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.qrscanner.QRScannerFragment;
import com.stripe.android.paymentsheet.PaymentSheetActivity;

import datepicker.DateTimePickerFragment;
import datepicker.PassengerCountDialog;

import dialogs.ConfirmationDialog;

import app.requesttrip.RequestTripFragment;

import app.rider.support.DialogHelper;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch ((this.kind)) {
            case 0: {
                Fragment fragment = (AddressPickerFragment) target;
                // Unlike kind 0 of ActionClickListener, no result is set before finishing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                DateTimePickerFragment fragment = (DateTimePickerFragment) target;
                ViewPager pager = fragment.getViewPager();
                if (pager != null) {
                    // 17 is View.FOCUS_LEFT
                    pager.arrowScroll(17);
                }
                return;
            }
            case 2: {
                PassengerCountDialog dialog = (PassengerCountDialog) target;
                // Wheelchair spaces are capped at the passenger count and at 5
                if (dialog.getSecondaryCount() != dialog.getPassengerCount() && dialog.getSecondaryCount() != 5) {
                    // With 3 passengers and 2 spaces, a click raises spaces to 3 and refreshes the
                    // display; a further click then changes nothing.
                    dialog.setSecondaryCount(dialog.getSecondaryCount() + 1);
                    dialog.updateSecondaryCount();
                }
                return;
            }
            case 3: {
                RequestTripFragment fragment = (RequestTripFragment) target;
                ((FindTripsFragment) fragment.getParentFragment()).onPassengerInfoClicked();
                return;
            }
            case 4: {
                QRScannerFragment fragment = (QRScannerFragment) target;
                fragment.presenter.onCancelClicked();
                return;
            }
            case 5: {
                ConfirmationDialog dialog = (ConfirmationDialog) target;
                dialog.dismiss();
                return;
            }
            // Same action as kind 3 of PickerClickListener.
            case 6: ((DialogHelper) target).dismissDialog();
            return;
            default: PaymentSheetActivity.Q1((PaymentSheetActivity) target, view);
            return;
        }
    }
}
