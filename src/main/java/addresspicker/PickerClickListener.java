/*
 * Dispatches clicks for the address search field, the date-time picker and the request-trip
 * screen, choosing the action by the kind code stored with the target. The confirm branch takes
 * the date from the page shown in the date pager and the hour and minute from the TimePicker. It
 * joins them into a ZonedTime, reports it to the parent listener, and then dismisses. Another
 * branch opens that picker, seeded from the trip view model. The remaining kinds dismiss a dialog
 * or pass the view to static methods on the target's class.
 */
package addresspicker;

import com.zalsalia.torrens.R;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.zalsalia.rider.addresspicker.AddressPickerFragment;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.models.DateTimeInfo;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.stripe3ds2.views.InformationZoneView;
import com.stripe.android.view.PaymentMethodsAdapter;



import datepicker.DatePagerAdapter;
import datepicker.DateTimePickerFragment;
import datepicker.DateTimeViewModel;

import app.trip.TripTimeListener;

import app.requesttrip.RequestTripFragment;

import app.rider.support.DialogHelper;

import app.time.ZonedTime;


import java.util.List;

public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public PickerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch ((this.kind)) {
            case 0: {
                AddressPickerFragment fragment = (AddressPickerFragment) target;
                fragment.searchEditText.setText("");
                return;
            }
            case 1: {
                DateTimePickerFragment fragment = (DateTimePickerFragment) target;
                DatePagerAdapter adapter = fragment.getPagerAdapter();
                ZonedTime selected;
                if (adapter != null) {
                    ViewPager pager = fragment.getViewPager();
                    // Without a pager, position 0 picks the first date. Otherwise the current page
                    // index is used, so page 2 takes the third entry of the adapter's date list.
                    int position = pager != null ? pager.getCurrentItem() : 0;
                    List items = adapter.getDates();
                    DateTimeInfo info = (DateTimeInfo) items.get(position);
                    if (info != null) {
                        selected = info.getDateTime();
                    } else {
                        selected = null;
                    }
                } else {
                    selected = null;
                }
                // Falls back to a default-constructed ZonedTime when there is no adapter or that
                // page's entry is null. Only its year, month and day are used below.
                if (selected == null) {
                    selected = new ZonedTime();
                }
                int year = selected.dateTime.getYear();
                int month = selected.dateTime.getMonthOfYear();
                int day = selected.dateTime.getDayOfMonth();
                // TimePicker.getHour and getMinute exist from API 23. Older devices use
                // getCurrentHour and getCurrentMinute, which return Integer.
                int sdk = Build.VERSION.SDK_INT;
                int hour;
                if (sdk >= 23) {
                    View root = fragment.getView();
                    // Requires the fragment's view to exist and to contain the time picker;
                    // otherwise this call throws NullPointerException.
                    hour = ((TimePicker) (root == null ? null : root.findViewById(R.id.timePicker))).getHour();
                } else {
                    View root = fragment.getView();
                    Number currentHour = ((TimePicker) (root == null ? null : root.findViewById(R.id.timePicker)))
                            .getCurrentHour();
                    hour = currentHour.intValue();
                }
                int minute;
                if (sdk >= 23) {
                    View root = fragment.getView();
                    minute = ((TimePicker) (root == null ? null : root.findViewById(R.id.timePicker)))
                            .getMinute();
                } else {
                    View root = fragment.getView();
                    Number currentMinute = ((TimePicker) (root == null ? null
                            : root.findViewById(R.id.timePicker))).getCurrentMinute();
                    minute = currentMinute.intValue();
                }
                // The page supplies only the date, so any time of day it held is replaced by the
                // picker's hour and minute.
                ZonedTime time = new ZonedTime(year, month, day, hour, minute);
                TripTimeListener listener = fragment.getParentListener();
                if (listener != null) {
                    DateTimeViewModel viewModel = fragment.mViewModel;
                    // The view model's departure flag is sent with the time. With no parent
                    // listener the choice is discarded, but the dialog still closes.
                    listener.onTimeSelected(viewModel.getDeparture(), time);
                }
                fragment.dismiss();
                return;
            }
            case 2: {
                RequestTripFragment requestTrip = (RequestTripFragment) target;
                FindTripsFragment fragment = (FindTripsFragment) requestTrip.getParentFragment();
                ZonedTime dateTime = fragment.tripViewModel.paymentOptions;
                // With no stored time, the picker starts from a new ZonedTime with its seconds set
                // to 0.
                if (dateTime == null) {
                    ZonedTime now = new ZonedTime();
                    dateTime = now.withSecondOfMinute(0);
                }
                boolean arriveBy = fragment.tripViewModel.transientFlag;
                DateTimePickerFragment picker = new DateTimePickerFragment();
                Bundle bundle = new Bundle();
                // The argument keys come from the new picker instance. The flag and the start time
                // are stored under them before show.
                bundle.putBoolean(picker.getDepartKey(), arriveBy);
                bundle.putSerializable(picker.getDateTimeKey(), dateTime);
                picker.setArguments(bundle);
                // Shown through the parent FindTripsFragment's child fragment manager and tagged
                // with the picker's simple class name.
                picker.show(fragment.getChildFragmentManager(), DateTimePickerFragment.class.getSimpleName());
                return;
            }
            case 3: ((DialogHelper) target).dismissDialog();
            return;
            case 4: PaymentSheetAddPaymentMethodFragment.I3((PaymentSheetAddPaymentMethodFragment) target, view);
            return;
            case 5: InformationZoneView.b((InformationZoneView) target, view);
            return;
            default: PaymentMethodsAdapter.b((PaymentMethodsAdapter) target, view);
            return;
        }
    }
}
