package ui;

import app.rider.support.ErrorLogger;

/** The saved-locations screen's steps before an editor opens. */
public class SavedLocationsInteractor {
    /** Adding a home starts from no address: the breadcrumb marks the flow. */
    public void prepareAddHome() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("n", "prepareAddHome()");
    }
}
