/*
 * Receives the outcome of a booking request for the presenter. On success it casts the value to a
 * Journey, and on failure it takes the Throwable. Each path leaves an analytics breadcrumb, then
 * hands off to the matching static handler on TripListPresenter.
 */
package app.ride;

import android.support.v4.media.e_2;

import com.zalsalia.rider.models.Journey;

public class BookTripCallback extends e_2 {

    public final TripListPresenter presenter;

    public BookTripCallback(TripListPresenter presenter) {
        this.presenter = presenter;
    }

  @Override
  public void S(Object result) {
    Journey journey = (Journey) result;
    /*
     * Report book trip finished booking
     */
    presenter.analytics.leaveBreadcrumb("l", "bookTrip(): Book Trip Success");
    TripListPresenter.onBookSucceeded(presenter, journey);
  }

  @Override
  public void c(Throwable throwable) {
        /*
         * Report book trip failed
         */
    presenter.analytics.leaveBreadcrumb("l", "Book Trip Failed");
    TripListPresenter.onBookFailed(presenter, throwable);
  }
}
