/*
 * Keeps the current journey stage for one host. It starts at the generic stage and is swapped for
 * a freshly built stage whenever setState gets a known code.
 */
package app.flow;

import app.journey.stage.DropoffDrivingStage;
import app.journey.stage.DropoffNextStopStage;
import app.journey.stage.GenericJourneyStage;

import stages.Stage;

import app.journey.host.JourneyHost;

public class FlowController {
    public final JourneyHost p_flowHost;
    public Stage p_stage;

    public FlowController(JourneyHost stageHost) {
       p_flowHost = stageHost;
       //starting
       p_stage = new GenericJourneyStage(stageHost);
    }

    /**
     * Codes 1, 3 and 4 each build a new stage on the same host. Code 0 throws
     * NullPointerException, and any other code leaves the stage unchanged.
     */
    public void setState(int newState) {
        if (newState == 0) {
            throw null;
        }
        switch (newState) {
            case 1: p_stage = new GenericJourneyStage(p_flowHost); break;
            case 3: p_stage = new DropoffDrivingStage(p_flowHost, 0); break;
            case 4: p_stage = new DropoffNextStopStage(p_flowHost); break;
        }
    }
}
