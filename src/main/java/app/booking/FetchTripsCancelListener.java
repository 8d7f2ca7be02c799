/*
 * Handles cancellation of a dialog. It leaves a breadcrumb with tag "w" and the message "Fetch
 * Trips Cancelled!" on the presenter's logger, then passes the presenter's
 * searchResultSubscription to f0_2.S.
 */
package app.booking;

import android.content.DialogInterface;

import app.rider.support.ErrorLogger;

import com.google.android.play.core.assetpacks.f0_2;

public class FetchTripsCancelListener implements DialogInterface.OnCancelListener {
    public final PickupPresenter presenter;

    public FetchTripsCancelListener(PickupPresenter pickupPresenter) {
        this.presenter = pickupPresenter;
    }

    @Override
    public void onCancel(DialogInterface it) {
        ErrorLogger logger = presenter.logger;

            logger.leaveBreadcrumb("w", "Fetch Trips Cancelled!");
            f0_2.S(presenter.searchResultSubscription);
    }
}
