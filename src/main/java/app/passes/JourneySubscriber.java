/*
 * Handles the outcome of a journey request for the passes presenter. A journey dismisses the
 * progress dialog and opens the journey details screen through the list fragment's router. A
 * failure dismisses the dialog and shows an error dialog with a generic fallback string.
 */
package app.passes;

import app.rider.support.ErrorLogger;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.passes.PassesListFragment;
import com.zalsalia.torrens.R;

import errors.ExpectedError;

public class JourneySubscriber extends android.support.v4.media.e_2 {
    public final PassesPresenter presenter;

    public JourneySubscriber(PassesPresenter passesPresenter) {
        this.presenter = passesPresenter;
    }

    @Override
    public void S(Object o) {
        Journey journey = (Journey) o;
        presenter.progressDialog.dismissProgressDialog();
        presenter.logger.leaveBreadcrumb("i", "Launching Journey Screen...");

        // presenter.view must be a PassesListFragment, or this cast throws ClassCastException.
        PassesListFragment listFragment = (PassesListFragment) presenter.view;
        ErrorLogger.INSTANCE.leaveBreadcrumb("PassesListFragment", "showJourney()");
        listFragment.router.showJourneyDetails(journey);
    }

    @Override
    public void c(Throwable th) {
        // ExpectedError skips the warning log, but the user still sees the error dialog.
        if (!(th instanceof ExpectedError)) {
            presenter.logger.reportWarning("i", "Failed to Fetch Journey! " + th.getMessage(), th);
        }

        presenter.progressDialog.dismissProgressDialog();
        presenter.progressDialog.showThrowableError(th, R.string.oops_something_went_wrong, null);
    }

}
