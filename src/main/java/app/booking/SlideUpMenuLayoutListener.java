/*
 * Adjusts the fragment's slide-up menu height on the first global layout pass, subtracting the
 * booking_trip_alert_area dimension from its measured height.
 */
package app.booking;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.rider.support.DimenUtils;

import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.torrens.R;

public class SlideUpMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FindTripsFragment fragment;

    public SlideUpMenuLayoutListener(FindTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Once measured, shrink the menu by the alert area height.
        int height = fragment.m_slideUpMenu.getMeasuredHeight();
        // Removed on the first callback so the reduction happens once; if it stayed registered,
        // the requestLayout below would trigger another pass and shrink the menu again each time.
        fragment.m_slideUpMenu.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = fragment.m_slideUpMenu.getLayoutParams();
        layoutParams.height = height - DimenUtils.getPixelDimen(fragment.context, R.dimen.booking_trip_alert_area);
        fragment.m_slideUpMenu.requestLayout();
    }
}
