/*
 * Leaves a single breadcrumb under the SurveyFragment tag when the survey's validation fails, and
 * does nothing else.
 */
package survey;

import app.rider.support.ErrorLogger;

/** The cancellation survey's event log. */
public class MapMarkerFactory {
    public void onPostCancellationSurveyValidationFailed() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SurveyFragment", "onPostCancellationSurveyValidationFailed()");
    }
}
