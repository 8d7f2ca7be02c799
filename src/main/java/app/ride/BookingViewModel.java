/*
 * Holds the booking screen's state and derives map points, addresses, price text and formatted
 * times from it. That state is the current search, the chosen offering, the request, payment and a
 * price override. Most accessors read through searches or the selected offering, so searches must
 * be set before they are called. firstOffering lazily picks the first search result, so calling
 * startLatLng or dropLatLng also fixes selectedOffering.
 */
package app.ride;

import androidx.lifecycle.ViewModel;

import app.rider.support.CommonUtils;
import app.rider.support.DateRangeUtils;
import app.rider.support.TripTimeFormatter;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.OfferingPrice;
import com.zalsalia.rider.models.Passenger;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import app.time.ZonedTime;

import java.util.List;
import java.util.Locale;

public class BookingViewModel extends ViewModel {
    public ServiceRequests request;
    /**
     * Read by every search-based accessor; while it is null those accessors throw
     * NullPointerException.
     */
    public transient ServiceOfferingSearches searches;
    public String label;
    public Journey journey;
    public CreditCard creditCard;
    public PaymentMethod paymentMethod = null;
    /**
     * When non-null, priceText returns this in place of the offering's total price.
     */
    public String priceOverride;
    /**
     * Null until set directly or until firstOffering fills it with the first search result.
     */
    public ServiceOfferings selectedOffering;
    public TripTimeFormatter formatter;

    public LatLng pickupLatLng() {
        return dropAddress().getLatLng();
    }

    public LatLng startLatLng() {
        return firstOffering().getDropoff().getLatLng();
    }

    public Long offeringTimestamp() {
        return selectedOffering == null ? null : selectedOffering.getId();
    }

    public List<ServiceOfferings> offerings() {
        return searches.getServiceOfferings();
    }

    public TripAddress dropAddress() {
        return searches.getOrigin();
    }

    public TripAddress pickupAddress() {
        return searches.getDestination();
    }

    public LatLng dropLatLng() {
        return firstOffering().getPickup().getLatLng();
    }

    public String currency() {
        OfferingPrice meta = selectedOffering == null ? null : selectedOffering.getMeta();
        // Falls back to "AUD" when no offering is selected or the offering has no price meta.
        return meta == null ? "AUD" : meta.getCurrency();
    }

    public String priceText() {
        if (priceOverride != null) {
            return priceOverride;
        }

        OfferingPrice meta = selectedOffering == null ? null : selectedOffering.getMeta();
        return meta == null ? "" : meta.getTotalPrice();
    }

    public List<Passenger> passengers() {
        // Counts of zero or below become one passenger: 0 yields 1, while 3 yields 3.
        int numPax = searches.getNumPax() <= 0 ? 1 : searches.getNumPax();
        return CommonUtils.createPassengers(numPax);
    }

    public ServiceOfferings firstOffering() {
        // Caches the first result as the selection, so later currency and price reads use it; an
        // empty offerings list fails on get(0).
        if (selectedOffering == null) {
            selectedOffering = offerings().get(0);
        }
        return selectedOffering;
    }

    public String formatDate(ServiceOfferings offer) {
        ZonedTime tripTime = offer.getTripTimeRange();
        // The day format is created once and cached on the formatter.
        if (formatter.dayFormatter == null) {
            formatter.dayFormatter = formatter.createFormatter(R.string.day_format_without_time);
        }
        // Upper-casing with Locale.US keeps the result independent of the device locale.
        return tripTime.format(formatter.dayFormatter).toUpperCase(Locale.US);
    }


    /**
     * Uses the drop-off bounds, parsed in the offering's own time zone; an offering with no
     * drop-off has no window.
     */
    public String formatDropWindow(ServiceOfferings offer) {
        if (offer.getDropoff() == null) {
            return "";
        }
        ZonedTime lower = DateRangeUtils.parseDateTime(offer.getDropoff().getLowerBound(), offer.getTimeZone());
        ZonedTime upper = DateRangeUtils.parseDateTime(offer.getDropoff().getUpperBound(), offer.getTimeZone());
        return formatter.formatTimeWindow(lower, upper);

    }

    public String formatPickupWindow(ServiceOfferings offer) {
        // Pickup bounds are parsed in the offering's own time zone, as for the drop-off window.
        ZonedTime lower = DateRangeUtils.parseDateTime(offer.getPickup().getLowerBound(), offer.getTimeZone());
        ZonedTime upper = DateRangeUtils.parseDateTime(offer.getPickup().getUpperBound(), offer.getTimeZone());

        return formatter.formatTimeWindow(lower, upper);
    }

    public boolean hasAssignedRequest() {
        // True only when a request exists and its state is "created" or "unassigned", ignoring
        // case.
        return request != null && (
                "created".equalsIgnoreCase(request.getState()) ||
                        "unassigned".equalsIgnoreCase(request.getState())
        );
    }
}
