package handlers;

import com.zalsalia.rider.drawer.DrawerPresenter;
import com.zalsalia.rider.models.Journey;

import rx.functions.Func1;

/**
 * A failed look-up of the rider's upcoming journey (none booked, or offline) counts as no upcoming
 * journey, so the drawer drops its row and the polling goes on.
 */
public class JourneyErrorHandler implements Func1<Throwable, Journey> {
    public final DrawerPresenter presenter;

    public JourneyErrorHandler(DrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Journey call(Throwable error) {
        presenter.logger.leaveBreadcrumb("h", "getUpcomingJourney() failed: " + error.getMessage());
        return null;
    }
}
