package booking;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** The book-trip page as the booking steps reach it: the trip's route drawn, the page closed. */
public interface BookingView {
    void showRoute(List<LatLng> latLngs);

    void closeBooking();
}
