package journey;

import com.google.android.gms.maps.model.LatLng;

import app.model.constants.SettingsManager;

public class StaleLocationFilter implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public StaleLocationFilter(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes a dropoff only when the stage time is at most 3600 away after dividing by 1000. A
     * dropoff equal to the stored one is also dropped.
     */
    @Override public Object call(Object obj) {
        LatLng dropoffLatLng = (LatLng) obj;
        JourneyStateHelper helper = presenter.getJourneyModel();
        long currentTimestampInMillis = vn.d_2.d(new vn.a_2());
        long stageTimestampInMillis = vn.d_2.d(helper.journey.getStageDateTime());
        long differenceStamp = qc.e_2.K(stageTimestampInMillis, currentTimestampInMillis);

        differenceStamp = differenceStamp / 1000;
        long difference = differenceStamp;

        SettingsManager.getSettings();

        return difference <= 3600 && !dropoffLatLng.equals(presenter.viewModel.dropoffLocation);
    }
}
