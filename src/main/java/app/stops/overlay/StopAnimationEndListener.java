/*
 * When an animation finishes, runs the scale-down animation on the stop the overlay currently
 * points at; the index is not advanced here.
 */
package app.stops.overlay;

import com.zalsalia.rider.dynamicjourney.stopoverlay.StopOverlayLayout;

import callbacks.FinishListener;

public class StopAnimationEndListener implements FinishListener {

    public final StopOverlayLayout layout;

    public StopAnimationEndListener(StopOverlayLayout step) {
        layout = step;
    }

    @Override
    public void onFinish() {
        layout.animateOneStop(layout.currentStopIndex, layout.scaleDownAnimation);
    }

}
