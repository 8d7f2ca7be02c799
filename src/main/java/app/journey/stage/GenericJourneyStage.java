package app.journey.stage;

import app.journey.host.JourneyHost;
import journeystage.BaseJourneyStage;

/**
 * A generic journey stage that always shows the formatted status text.
 */
public class GenericJourneyStage extends BaseJourneyStage {

    public GenericJourneyStage(final JourneyHost stageParams) {
        super(stageParams, 2);
    }

    /**
     * This ignores dropoff details entirely and depends only on the journey status and status
     * message.
     */
    @Override
    public String getDescription() {
        return getFormatter().formatStatus(getJourneyInfo().journey.getState(), getJourneyInfo().journey.getMessage());
    }
}
