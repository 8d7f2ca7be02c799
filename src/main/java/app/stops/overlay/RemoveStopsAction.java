/*
 * Clears every stop from the overlay when a map projection value arrives, leaving a breadcrumb
 * first. The value must be a MapProjection, or the cast throws before anything is removed.
 */
package app.stops.overlay;

import android.support.v4.media.ValueObserver;

import com.zalsalia.rider.dynamicjourney.stopoverlay.StopOverlayLayout;

import maps.MapProjection;

import app.rider.support.ErrorLogger;

public class RemoveStopsAction extends ValueObserver {

    public final StopOverlayLayout layout;

    public RemoveStopsAction(StopOverlayLayout layout1) {
        layout = layout1;
    }

    @Override
    public void onValue(Object o) {
        MapProjection map = (MapProjection) o;
        ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout", "removeStopsOnMap()");
        layout.removeStops();
    }

}
