/*
 * Listens to bottom-sheet state changes for a FindTripsFragment. Every change is logged as a
 * breadcrumb with the numeric state. Reaching the expanded state forwards onSheetExpanded to the
 * presenter of the fragment's pending BookTripFragment. Slide progress is ignored.
 */
package app.booking;

import android.view.View;

import app.rider.support.ErrorLogger;

import com.zalsalia.rider.booking.booktrip.BookTripFragment;
import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FindTripsBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final FindTripsFragment fragment;

    public FindTripsBottomSheetCallback(FindTripsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStateChanged(View bottomSheet, int state) {
        ErrorLogger logger = ErrorLogger.INSTANCE;
        String logTag = FindTripsFragment.autocompleteResultAction;
        logger.leaveBreadcrumb(
                "FindTripsFragment",
                "onStateChanged() - " + state);

        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            BookTripFragment fragment1 = fragment.getPendingSearchReference();
            // getPendingSearchReference may return null, and then the expanded state has no
            // further effect beyond the breadcrumb.
            if (fragment1 != null) {
                fragment1.presenter.onSheetExpanded();
            }
        }

    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {/*do nothing*/}
}
