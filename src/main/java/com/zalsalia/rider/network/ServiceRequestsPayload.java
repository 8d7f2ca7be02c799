/*
 * Immutable JSON body posted to create a service request. It holds the chosen offering id,
 * passengers, wheelchair space count, payment method, origin, destination and promo code.
 * AutoValue generates the value class and its Gson adapter.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.models.Passenger;
import com.zalsalia.rider.models.TripAddress;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload to send to post new service request.
 */
@AutoValue
public abstract class ServiceRequestsPayload
{
    /**
     * Arguments map in order onto the accessors below, with originAddress and destinationAddress
     * becoming origin() and destination().
     */
    public static ServiceRequestsPayload create( long id, List< Passenger > passengers, int numberOfWheelchairSpace, String paymentMethod, TripAddress originAddress, TripAddress destinationAddress, String promoCode )
    {
        return new AutoValue_ServiceRequestsPayload( id, passengers, numberOfWheelchairSpace, paymentMethod, originAddress, destinationAddress, promoCode );
    }
    
    public static TypeAdapter< ServiceRequestsPayload > typeAdapter( Gson gson )
    {
      return new AutoValue_ServiceRequestsPayload.GsonTypeAdapter( gson );
    }
    
    /**
     * Serialised as service_offering_id, so the Java accessor name differs from the JSON key.
     */
    @SerializedName( "service_offering_id" )
    public abstract long id();
    
    @SerializedName( "passengers" )
    public abstract List< Passenger > passengers();
    
    /**
     * Sent under the key mobility_support as a plain count.
     */
    @SerializedName( "mobility_support" )
    public abstract int numberOfWheelchairSpace();
    
    @SerializedName( "payment_method" )
    public abstract String paymentMethod();
    
    @SerializedName( "origin" )
    public abstract TripAddress origin();
    
    @SerializedName( "destination" )
    public abstract TripAddress destination();
    
    @SerializedName( "promo_code" )
    public abstract String promoCode();
}
