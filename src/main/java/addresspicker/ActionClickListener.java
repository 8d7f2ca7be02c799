/*
 * Routes a click to one of several screens: the constructor stores a target and a kind code, and
 * onClick switches on the kind, casts the target to the type that kind expects, and acts on it. A
 * kind paired with the wrong target type fails with ClassCastException on click. The branches
 * close the address picker with a result, report list or time-window picks, page the date picker
 * forward, return passenger counts, or forward presses to parent fragments and presenters. Kind 7
 * and the default pass the view to static methods on the target's class.
 */
package addresspicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalsalia.rider.addresspicker.AddressPickerFragment;
import com.zalsalia.rider.autocomplete.viewholders.AutocompleteViewHolder;
import com.zalsalia.rider.booking.booktrip.BookTripFragment;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.qrscanner.QRScannerFragment;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import datepicker.DateTimePickerFragment;
import datepicker.PassengerCountDialog;

import app.requesttrip.RequestTripFragment;

import timewindow.WindowAdapter;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch ((this.kind)) {
            case 0: {
                Fragment fragment = (AddressPickerFragment) target;
                Intent intent = new Intent();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // The result is set before finish so that the finishing activity carries it.
                    // Both steps are skipped when the fragment is no longer attached to an
                    // activity.
                    activity.setResult(23426, intent);
                }
                Activity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
                return;
            }
            case 1: {
                AutocompleteViewHolder holder = (AutocompleteViewHolder) target;
                holder.listener.onItemClicked(holder.listItem, holder.getAdapterPosition());
                return;
            }
            case 2: {
                WindowAdapter.WindowHolder holder = (WindowAdapter.WindowHolder) target;
                int adapterPosition = holder.getAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, returned while the row is detached or being
                // laid out. Otherwise the position read above indexes the view model's offerings
                // list, so position 2 selects the third offering.
                if (holder.getAdapterPosition() != -1 && holder.item != null) {
                    BookTripFragment fragment = (BookTripFragment) holder.listener;
                    fragment.viewModel.selectedOffering = fragment.viewModel.offerings().get(adapterPosition);
                }
                return;
            }
            case 3: {
                DateTimePickerFragment fragment = (DateTimePickerFragment) target;
                ViewPager pager = fragment.getViewPager();
                if (pager != null) {
                    // 66 is View.FOCUS_RIGHT
                    pager.arrowScroll(66);
                }
                return;
            }
            case 4: {
                PassengerCountDialog dialog = (PassengerCountDialog) target;
                Bundle bundle = new Bundle();
                bundle.putInt("totalPassengersCount", dialog.getPassengerCount());
                bundle.putInt("wheelchairSpaceCount", dialog.getSecondaryCount());
                // The bundle is posted under "requestKey" on the parent fragment manager, so a
                // listener registered there with that key receives both counts. The dialog is
                // dismissed afterwards.
                dialog.getParentFragmentManager().setFragmentResult("requestKey", bundle);
                dialog.dismiss();
                return;
            }
            case 5: {
                RequestTripFragment fragment = (RequestTripFragment) target;
                ((FindTripsFragment) fragment.getParentFragment()).onLeaveLaterClicked();
                return;
            }
            case 6: {
                QRScannerFragment fragment = (QRScannerFragment) target;
                fragment.presenter.onEnterCodeClicked();
                return;
            }
            case 7: BaseSheetActivity.r1((BaseSheetActivity) target, view);
            return;
            default: InformationZoneView.c((InformationZoneView) target, view);
            return;
        }
    }
}
