/*
 * Chains stop animations: each finish advances the overlay's shared index and scales up the next
 * stop view, and once the index passes the last view the stops are reset.
 */
package app.stops.overlay;

import com.zalsalia.rider.dynamicjourney.stopoverlay.StopOverlayLayout;

import callbacks.FinishListener;

public class StopAnimationChainListener implements FinishListener {

    public final StopOverlayLayout layout;

    public StopAnimationChainListener(StopOverlayLayout step) {
        layout = step;
    }

    @Override
    public void onFinish() {
        layout.currentStopIndex++;
        // For example, with three views, finishing at index 2 moves it to 3, which is not less
        // than 3, so resetStops runs.
        if (layout.currentStopIndex >= layout.stopViews.size()) {
            layout.resetStops();
        } else {
            layout.animateOneStop(layout.currentStopIndex, layout.scaleUpAnimation);
        }
    }

}
