package app.booking;

/** A screen that keeps the find-trips state in its view model. */
public interface ViewModelHost {
    FindTripsViewModel getViewModel();
}
