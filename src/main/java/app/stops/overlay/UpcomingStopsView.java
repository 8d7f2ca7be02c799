/*
 * Presenter-facing contract for the upcoming stops feature: accept a new stop list, trigger a
 * refresh and release resources.
 */
package app.stops.overlay;

import com.zalsalia.rider.models.JourneyStop;

import mvp.BaseDialogView;

import java.util.List;

public interface UpcomingStopsView extends BaseDialogView {

    void updateUpcomingStops2(List<JourneyStop> stopsToView);

    void refreshStops();

    void destroy();

}
