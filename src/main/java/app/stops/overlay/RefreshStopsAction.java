/*
 * Redraws the stop markers once a map projection arrives. Existing stops are removed first so the
 * previous markers do not linger, then the given stop list is added against that projection, and a
 * refresh is scheduled with zero delay.
 */
package app.stops.overlay;

import android.support.v4.media.ValueObserver;

import com.zalsalia.rider.dynamicjourney.stopoverlay.StopOverlayLayout;

import java.util.List;

import maps.MapProjection;

import app.rider.support.ErrorLogger;

public class RefreshStopsAction extends ValueObserver {

    public final StopOverlayLayout layout;
    public final List stops;

    public RefreshStopsAction(StopOverlayLayout layout1, List stops) {
        layout = layout1;
        this.stops = stops;
    }

    @Override
    public void onValue(Object o) {
        MapProjection map = (MapProjection) o;
        ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout", "refreshStopsOnMap()");
        layout.removeStops();
        layout.addMarkersAndRefresh(map, stops);
        layout.scheduleRefresh(0L);
    }

}
