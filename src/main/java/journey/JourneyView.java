/*
 * View contract the journey presenter drives. It shows stops, stages, alerts, surveys, wifi
 * details, cancellation prompts and snackbars, and it toggles loading, cancel and traffic display.
 * It also reports bottom-sheet, map-interaction, title and status state back to the presenter.
 */
package journey;

import com.zalsalia.rider.models.JourneyStop;
import com.zalsalia.rider.models.SurveyOption;
import com.zalsalia.rider.wifi.WifiInfo;

import app.trip.summary.SummaryBase;
import mvp.BaseView;

import java.util.List;

public interface JourneyView extends BaseView {

    void showJourneyStops(List<JourneyStop> stops);

    void refreshStages();

    void scrollToStage(int oldPosition, int newPosition);

    void setSelectedStage(int newPosition);

    String getJourneyTitle();

    void showBookingCancelled();

    void dismissSurvey();

    void showCancelConfirmation(String message);

    void showSurvey(List<SurveyOption> options, int feedback);

    void showSnackbar(int stringResId, String stringResIdString);

    void clearOverlays();

    void showDriverDetails();

    void updateMapBounds();

    /**
     * VehicleLocationCallback checks this and refits the map only while the sheet is showing.
     */
    boolean isBottomSheetHidden();

    boolean isMapInteractive();

    void onMapMoved();

    void showAlerts(List<SummaryBase> tripStatuses);

    void setLoading(boolean loading);

    void setCancelEnabled(boolean enabled);

    void showWifiInfo(WifiInfo wifiInfo);

    void setShowTraffic(boolean showTraffic);

    void hideLoadingIndicator();

    String getJourneyStatus();
}
