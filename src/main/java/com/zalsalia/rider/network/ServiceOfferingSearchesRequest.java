/*
 * Immutable AutoValue body for the trip search request that RestClient.createTrip builds. The
 * constants name the JSON key each property is written under, and the generated Gson adapter from
 * typeAdapter does the writing.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.models.Passenger;
import com.zalsalia.rider.models.TripAddress;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ServiceOfferingSearchesRequest {

    private static final String FIELD_ORIGIN = "origin";

    private static final String FIELD_DESTINATION = "destination";

    private static final String FIELD_TRAVELING_AT = "traveling_at";

    private static final String FIELD_DEPARTING = "departing";

    private static final String FIELD_PASSENGERS = "passengers";

    private static final String FIELD_IS_TEST = "test";

    private static final String FIELD_MOBILITY_SUPPORT = "mobility_support";

    @SerializedName(FIELD_ORIGIN)
    public abstract TripAddress origin();

    @SerializedName(FIELD_DESTINATION)
    public abstract TripAddress destination();

    @SerializedName(FIELD_PASSENGERS)
    public abstract List<Passenger> passengers();

    /**
     * Count of wheelchair spaces, sent under mobility_support as a plain int.
     */
    @SerializedName(FIELD_MOBILITY_SUPPORT)
    public abstract int numberOfWheelchairSpace();

    @SerializedName(FIELD_TRAVELING_AT)
    public abstract String travellingAt();

    @SerializedName(FIELD_DEPARTING)
    public abstract boolean isDeparting();

    @SerializedName(FIELD_IS_TEST)
    public abstract boolean testTrip();

    /**
     * Arguments map in order to the abstract properties; departBy fills travellingAt. AutoValue's
     * generated constructor rejects null for reference properties, so origin, destination,
     * passengers and departBy must be non-null.
     */
    public static ServiceOfferingSearchesRequest create(TripAddress origin, TripAddress destination, List<Passenger> passengers, int numberOfWheelchairSpace, String departBy, boolean isDeparting, boolean isTest) {
        return new AutoValue_ServiceOfferingSearchesRequest(origin, destination, passengers, numberOfWheelchairSpace, departBy, isDeparting, isTest);
    }

    /**
     * Supplies the generated Gson adapter, which uses the SerializedName keys above.
     */
    public static TypeAdapter<ServiceOfferingSearchesRequest> typeAdapter(Gson gson) {
        return new AutoValue_ServiceOfferingSearchesRequest.GsonTypeAdapter(gson);
    }
}
