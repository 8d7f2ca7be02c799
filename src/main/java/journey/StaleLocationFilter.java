/*
 * Predicate that lets a drop-off position through only when the journey's stage time is at most an
 * hour away and the position differs from the one in the view model.
 */
package journey;

import com.google.android.gms.maps.model.LatLng;

import app.model.constants.SettingsManager;
import app.time.ZonedTime;

import org.joda.time.field.FieldUtils;

public class StaleLocationFilter implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public StaleLocationFilter(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object obj) {
        LatLng dropoffLatLng = (LatLng) obj;
        JourneyStateHelper helper = presenter.getJourneyModel();
        long currentTimestampInMillis = new ZonedTime().timestamp;
        long stageTimestampInMillis = helper.journey.getStageDateTime().timestamp;
        // FieldUtils.safeSubtract throws ArithmeticException rather than wrapping on overflow.
        long differenceStamp = FieldUtils.safeSubtract(stageTimestampInMillis, currentTimestampInMillis);

        // Integer division truncates to whole seconds; a stage time in the past gives a negative
        // value, which always passes the hour check.
        differenceStamp = differenceStamp / 1000;
        long difference = differenceStamp;

        SettingsManager.getSettings();

        // Example: a stage 30 minutes away gives 1800 and passes; one 2 hours away gives 7200 and
        // is dropped.
        return difference <= 3600 && !dropoffLatLng.equals(presenter.viewModel.dropoffLocation);
    }
}
