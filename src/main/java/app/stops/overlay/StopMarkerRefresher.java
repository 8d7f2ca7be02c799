/*
 * Repositions every stop marker for a new map projection. Each view's stored geographic position
 * is converted to a screen point, which becomes its anchor before its layout is recomputed and it
 * is redrawn.
 */
package app.stops.overlay;

import android.graphics.Point;
import android.support.v4.media.ValueObserver;

import com.zalsalia.rider.dynamicjourney.stopoverlay.StopOverlayLayout;

import maps.MapProjection;

import marker.StopMarkerView;

import app.rider.support.ErrorLogger;

public class StopMarkerRefresher extends ValueObserver {

    public final StopOverlayLayout overlay;

    public StopMarkerRefresher(StopOverlayLayout layout) {
        this.overlay = layout;
    }

    @Override
    public void onValue(Object o) {
        MapProjection map = (MapProjection) o;
        for (int i = 0; i < overlay.stopViews.size(); i++) {
            Point point = map.toScreenLocation(overlay.stopViews.get(i).m_position);
            // A failure while updating one view is reported and the loop moves on to the next, so
            // one bad marker does not stop the rest; the projection call above sits outside this
            // guard.
            try {
                if (overlay.stopViews.size() > 0) {
                    overlay.stopViews.get(i).m_anchor = point;
                    StopMarkerView view = overlay.stopViews.get(i);
                    view.m_anchor = point;
                    view.updateLayoutParams();
                    view.invalidate();
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportError("StopOverlayLayout",
                     "refresh(): " + e.getMessage(), e);
            }
        }
    }
}
