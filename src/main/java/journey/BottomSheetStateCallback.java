/*
 * Bottom-sheet callback for the journey fragment that logs every state change as a breadcrumb.
 * When the sheet collapses, it reattaches the stage adapter to the stage list and scrolls back to
 * the selected stage. It reads and writes the fragment's fields directly, so those fields must be
 * set before the sheet changes state.
 */
package journey;

import android.view.View;

import com.zalsalia.rider.dynamicjourney.DynamicJourneyFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.rider.support.ErrorLogger;

public class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final DynamicJourneyFragment fragment;

    public BottomSheetStateCallback(DynamicJourneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onStateChanged(View bottomSheet, int newState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("DynamicJourneyFragment", "onStateChanged() - " + newState);
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            int selectedPosition = fragment.currentStagePosition;
            // Skipped when the list or adapter is not yet created, so a collapse before the views
            // exist does nothing.
            if (fragment.m_journeyStageRecyclerView != null && fragment.journeyStageAdapter != null) {
                // Setting the adapter rebinds all rows, so the position read above is restored
                // afterwards to keep the selection.
                fragment.m_journeyStageRecyclerView.setAdapter(fragment.journeyStageAdapter);
                fragment.m_journeyStageRecyclerView.scrollToPosition(selectedPosition);
                fragment.currentStagePosition = selectedPosition;
            }
        }
    }

    @Override public void onSlide(View bottomSheet, float slideOffset) {}
}
