/*
 * Parcelable model of one stage of a journey: timing, distance, vehicle, driver, ordered stops,
 * endpoints, pass and alerts, each bound to a JSON key by @SerializedName. The concrete methods
 * derive views from two lists. The stops list yields the pickup and drop-off stops and the first
 * and last stops, and the travel-leg list yields a flat run of map points. The pickup and drop-off
 * lookups return null when nothing matches, while the first and last accessors throw when there
 * are no stops.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class JourneyStage implements Parcelable {

    @SerializedName("dropoff_known")
    public abstract boolean isDropoffKnown();

    @SerializedName("duration")
    public abstract JourneyProperty getDuration();

    @SerializedName("distance")
    public abstract JourneyProperty getDistance();

    @SerializedName("travel_legs")
    public abstract List<JourneyLeg> getTravelLegs();

    @SerializedName("departure_time")
    public abstract String getDepartureTime();

    @SerializedName("arrival_time")
    public abstract String getArrivalTime();

    @SerializedName("prepare_to_alight")
    public abstract boolean isPrepareToAlight();

    @SerializedName("mode")
    public abstract String getMode();

    @SerializedName("vehicle")
    public abstract Vehicle getVehicle();

    @SerializedName("driver")
    public abstract Driver getDriver();

    @SerializedName("stops")
    public abstract List<JourneyStop> getStops();

    @SerializedName("origin")
    public abstract JourneyAddress getOrigin();

    @SerializedName("destination")
    public abstract JourneyAddress getDestination();

    @SerializedName("time_zone")
    public abstract JourneyTimeZone getTimeZone();

    /**
     * Boxed Integer, unlike the primitive fields, so this value can be null, and unboxing a null
     * into an int throws NullPointerException.
     */
    @SerializedName("num_pax")
    public abstract Integer getNumPax();

    @SerializedName("trip_name")
    public abstract String getTripName();

    @SerializedName("trip_id")
    public abstract String getTripId();

    @SerializedName("trip_status")
    public abstract String getTripStatus();

    @SerializedName("pickup_scheduled_time")
    public abstract String getPickupScheduledTime();

    @SerializedName("pass")
    public abstract JourneyPass getPass();

    @SerializedName("alerts")
    public abstract List<TripAlert> getAlerts();

    /** The stop the rider boards at: the stage's stop marked as the pickup, or null. */
    public JourneyStop getCurrentStop() {
        return firstStop(JourneyStop::isPickup);
    }

    /** The stop the rider leaves at: the stage's stop marked as the drop-off, or null. */
    public JourneyStop getNextStop() {
        return firstStop(JourneyStop::isDropoff);
    }

    /** The stage's first stop with the mark, or null. */
    private JourneyStop firstStop(Predicate<JourneyStop> mark) {
        final List<JourneyStop> stops = getStops();
        // A null stops list yields null here, whereas getFirstStop and getLastStop throw
        // IllegalStateException for the same input.
        if (stops != null) {
            for (JourneyStop stop : stops) {
                // Returns on the first match, so if several stops carry the mark, the earliest in
                // list order wins.
                if (mark.test(stop)) return stop;
            }
        }
        return null;
    }

    /**
     * Flattens the travel legs into map points, two per leg in list order: the leg's origin, then
     * its destination. For legs A and B the result is [A origin, A destination, B origin, B
     * destination], so a point shared by adjacent legs appears twice. A null or empty legs list
     * gives an empty list, never null.
     */
    public List<LatLng> getLegPoints() {
        final List<JourneyLeg> legs = getTravelLegs();
        final int zise = legs == null ? 0 : legs.size();
        // The capacity is only a starting size; the list grows to twice the leg count as points
        // are added.
        List<LatLng> legPoints = new ArrayList<>(zise);
        if (zise > 0) {
            for (JourneyLeg leg : legs) {
                LatLng boardingPoint = leg.getOrigin().getLatLng();
                LatLng dropOffPoint = leg.getDestination().getLatLng();
                legPoints.add(boardingPoint);
                legPoints.add(dropOffPoint);
            }
        }

        return legPoints;
    }

    /**
     * Throws rather than returning null when the list is null or empty, so callers must know that
     * stops exist.
     */
    public JourneyStop getLastStop() {
        final List<JourneyStop> stops = getStops();
        if (stops != null && !stops.isEmpty()) {
            return stops.get(stops.size() - 1);
        } else {
            throw new IllegalStateException("No stops available!");
        }
    }

    /**
     * Uses the same throw-on-null-or-empty rule as getLastStop; this stop need not be the pickup
     * stop, which getCurrentStop finds by its mark.
     */
    public JourneyStop getFirstStop() {
        final List<JourneyStop> stops = getStops();
        if (stops != null && !stops.isEmpty()) {
            return stops.get(0);
        } else {
            throw new IllegalStateException("No stops available!");
        }
    }
}
