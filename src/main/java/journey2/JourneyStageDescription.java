/*
 * Builds the text shown for one journey stage. Type 0 gets a walking message that includes the
 * walk leg's duration converted to minutes. Every other type falls back to the base class default
 * description.
 */
package journey2;

import com.zalsalia.torrens.R;

import com.zalsalia.rider.models.JourneyStage;
import stages.BaseStageDescription;

public class JourneyStageDescription extends BaseStageDescription {
    public final int stageType;
    public JourneyStageDescription(JourneyStage stage, int stageType) {
        super(stage, 2);
        this.stageType = stageType;
    }
    @Override
    public String getDescription() {
        switch (stageType) {
            case 0: // walk
                // The duration is cast to int before the minute conversion, so any fractional part
                // is dropped first.
                return getContext().getString(R.string.journey_stage_desc_walk_to_destination, getTimeConverter().toMinutes((int) getStage().getLeg().getWalk().getDuration()));
        }
        return getDefaultDescription();
    }
}
