/*
 * Contract the stop presenter draws through: show a first list, render anchor data, schedule a
 * delayed refresh and set an update flag.
 */
package app.stops.overlay;

import com.zalsalia.rider.models.JourneyStop;

import model.AnchorPointData;

import java.util.List;

public interface StopOverlayView {

    void showStops(List<JourneyStop> stopList);

    void renderStops(AnchorPointData data);

    void scheduleRefresh(long delay);

    void setUpdateStopFlag(boolean update);

}
