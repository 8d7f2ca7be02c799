package app.journey.stage;

import android.text.TextUtils;
import com.zalsalia.torrens.R;

import app.journey.host.JourneyHost;
import journeystage.BaseJourneyStage;

/**
 * Journey stage shown while driving towards the dropoff.
 */
public class DropoffDrivingStage extends BaseJourneyStage {

    public final int variant;

    public DropoffDrivingStage(final JourneyHost stageParams, int variant) {
        super(stageParams, 2);

        this.variant = variant;
    }

    @Override
    public String getDescription() {
        // Only variant 0 builds dropoff-specific text, and it needs getDropoff() to be non-null.
        // Any other value falls through to the base class default description.
        switch (variant) {
            case 0:
                // The name is only tested here. The text shows the formatted destination and the
                // minutes remaining.
                String dropoffName = getJourneyInfo().getNextStop().getName();
                if (!TextUtils.isEmpty(dropoffName)) {
                    // A dropoff is known: describe the drive towards it.
                    return getContext().getString(R.string.journey_stage_desc_dropoff_driving, getFormatter()
                            .formatLocation(getJourneyInfo().journey.getDestination()), getJourneyInfo().getMinutesRemaining());
                }
                // Otherwise fall back to the generic status text.
                return getFormatter().formatStatus(getJourneyInfo().journey.getState(), getJourneyInfo().journey.getMessage());
            default:
                return getDefaultDescription();
        }


    }
}
