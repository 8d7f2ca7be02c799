package status;

import journey.JourneyPresenter;

/** Drops the empty result a failed vehicle-location fetch gives, so only real fixes go on. */
public class StatusMapper implements rx.functions.Func1 {

    public final JourneyPresenter presenter;

    public StatusMapper(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object location) {
        return location != null;
    }
}
