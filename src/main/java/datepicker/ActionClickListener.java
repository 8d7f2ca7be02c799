/*
 * Routes a view click to one of eight handlers, picked by caseId fixed at construction, each
 * casting the stored target to the screen or dialog it acts on. The handlers cover payment and
 * challenge screens, dialog dismissal, returning a typed QR passcode, hiding a destination pin,
 * lowering a secondary count and switching the date picker to arrival mode. A caseId that does not
 * match the target's type fails with ClassCastException on click.
 */
package datepicker;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.requesttrip.RequestTripFragment;
import app.rider.support.DialogHelper;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.qrscanner.QRScannerActivity;
import com.zalsalia.rider.qrscanner.entercode.EnterQRCodeFragment;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import dialogs.ConfirmationDialog;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener
{
    public final Object target;
    public final int caseId;

    public ActionClickListener(final Object target, final int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    public final void onClick(final View view) {
        // Reset on every click; only the passcode branch uses them.
        QRScannerActivity qrScannerActivity = null;
        boolean b = false;
        switch (this.caseId) {
            // Every caseId outside 0 to 7 goes to the challenge fragment's static handler with the
            // clicked view.
            default: {
                ChallengeFragment.F3((ChallengeFragment)this.target, view);
                break;
            }
            case 7: {
                PaymentSheetActivity.Z1((PaymentSheetActivity)this.target, view);
                break;
            }
            case 6: {
                PaymentOptionsActivity.K1((PaymentOptionsActivity)this.target, view);
                break;
            }
            case 5: {
                ((DialogHelper)this.target).dismissDialog();
                break;
            }
            case 4: {
                final androidx.fragment.app.DialogFragment dialogFragment = (ConfirmationDialog)this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            }
            case 3: {
                final EnterQRCodeFragment enterQRCodeFragment = (EnterQRCodeFragment)this.target;
                final int defaultQRLocationEmptyDrawable = EnterQRCodeFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enterQRCodeFragment, "this$0");
                view.clearFocus();
                final EditText enterPasscodeEditText = enterQRCodeFragment.enterPasscodeEditText;
                if (enterPasscodeEditText == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("enterPasscodeEditText");
                    throw null;
                }
                // Leading and trailing whitespace is trimmed, so a passcode of only spaces counts
                // as empty and the click does nothing.
                final String string = StringsKt.trim((CharSequence) enterPasscodeEditText.getText().toString()).toString();
                if (string.length() > 0) {
                    b = true;
                }
                if (b) {
                    final androidx.fragment.app.FragmentActivity activity = enterQRCodeFragment.getActivity();
                    // If the hosting activity is anything other than the QR scanner, the entered
                    // code is dropped without feedback.
                    if (activity instanceof QRScannerActivity) {
                        qrScannerActivity = (QRScannerActivity)activity;
                    }
                    if (qrScannerActivity != null) {
                        final Intent intent = new Intent();
                        intent.putExtra("scan_qr_pass_data", string);
                        // Result code -1 is Activity.RESULT_OK; the trimmed code is returned under
                        // the "scan_qr_pass_data" extra before the activity finishes.
                        qrScannerActivity.setResult(-1, intent);
                        qrScannerActivity.finish();
                        break;
                    }
                    break;
                }
                break;
            }
            case 2: {
                final RequestTripFragment requestTripFragment = (RequestTripFragment)this.target;
                // After the null check the parent display is cast to FindTripsFragment, so any
                // other parent throws ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestTripFragment, "this$0");
                ((FindTripsFragment)requestTripFragment.getParentDisplay()).presenter.hideDestinationPin();
                break;
            }
            case 1: {
                final PassengerCountDialog passengerCountDialog = (PassengerCountDialog)this.target;
                final PassengerCountDialog.Companion companion = PassengerCountDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)passengerCountDialog, "this$0");
                // The secondary count never drops below zero: a count of 2 becomes 1, while a
                // count of 0 leaves the dialog untouched.
                if (passengerCountDialog.getSecondaryCount() != 0) {
                    passengerCountDialog.setSecondaryCount(passengerCountDialog.getSecondaryCount() - 1);
                    passengerCountDialog.updateSecondaryCount();
                    break;
                }
                break;
            }
            case 0: {
                final DateTimePickerFragment dateTimePickerFragment = (DateTimePickerFragment)this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateTimePickerFragment, "this$0");
                // mViewModel must be set before this click arrives; an unset property raises
                // Kotlin's uninitialized-property exception.
                final DateTimeViewModel viewModel = dateTimePickerFragment.mViewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // false selects arrival mode, and the buttons are redrawn with the same flag so
                // the view matches the model.
                viewModel.setDeparture(false);
                dateTimePickerFragment.updateDepartArriveButtons(false);
                break;
            }
        }
    }
}
