package journeystage;

import android.content.Context;
import android.text.TextUtils;

import com.zalsalia.rider.models.JourneyAddress;

import app.journey.host.JourneyHost;
import journey.JourneyPresenter;
import journey.JourneyStateHelper;
import stages.Stage;

/**
 * A journey header's stage. Its helpers cast the host to JourneyPresenter, as the item builders
 * do, to reach the journey and its context.
 */
public abstract class BaseJourneyStage implements Stage {
    public final JourneyHost host;
    public final int kind;

    public BaseJourneyStage(JourneyHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public Context getContext() {
        return ((JourneyPresenter) host).host.getAppContext();
    }

    public JourneyStateHelper getJourneyInfo() {
        return ((JourneyPresenter) host).getJourneyModel();
    }

    public BaseJourneyStage getFormatter() {
        return this;
    }

    /** The place's name, else its address, else an empty text. */
    public String formatLocation(JourneyAddress address) {
        if (!TextUtils.isEmpty(address.getName())) {
            return address.getName();
        }
        return TextUtils.isEmpty(address.getAddress()) ? "" : address.getAddress();
    }

    /** The journey's message where it has one, else its state. */
    public String formatStatus(String status, String message) {
        return TextUtils.isEmpty(message) ? status : message;
    }

    public String getDefaultDescription() {
        JourneyStateHelper journey = getJourneyInfo();
        return formatStatus(journey.journey.getState(), journey.journey.getMessage());
    }
}
