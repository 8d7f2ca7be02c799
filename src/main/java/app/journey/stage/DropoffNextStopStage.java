package app.journey.stage;

import android.text.TextUtils;
import com.zalsalia.torrens.R;

import app.journey.host.JourneyHost;
import journeystage.BaseJourneyStage;

/**
 * Journey stage shown when the dropoff is the next stop.
 */
public class DropoffNextStopStage extends BaseJourneyStage {

    public DropoffNextStopStage(JourneyHost stageParams) {
        super(stageParams, 2);
    }

    @Override
    public String getDescription() {

        // getDropoff() must be non-null here. Only its name decides the branch, while the text
        // shows the formatted destination.
        String dropoffName = getJourneyInfo().getNextStop().getName();
        if (!TextUtils.isEmpty(dropoffName)) {
            // A dropoff is known: describe it as the next stop.
            return getContext().getString(R.string.journey_stage_desc_dropoff_next_stop,
                    getFormatter().formatLocation(getJourneyInfo().journey.getDestination()));
        }

        // Without a usable dropoff name, this gives the same status text as GenericJourneyStage.
        return getFormatter().formatStatus(getJourneyInfo().journey.getState(), getJourneyInfo().journey.getMessage());
    }

}
