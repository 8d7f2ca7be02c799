/*
 * Immutable request body holding a promo code and a passenger list. AutoValue generates the
 * implementation and a Gson type adapter, and the SerializedName keys give the JSON fields
 * promo_code and passengers.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.models.Passenger;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ServiceOfferingsRequest
{
    public static ServiceOfferingsRequest create( String promoCode, List< Passenger > passengers )
    {
        return new AutoValue_ServiceOfferingsRequest( promoCode, passengers );
    }
    
    public static TypeAdapter< ServiceOfferingsRequest > typeAdapter( Gson gson )
    {
      return new AutoValue_ServiceOfferingsRequest.GsonTypeAdapter( gson );
    }
    
    @SerializedName( "promo_code" )
    public abstract String promoCode();
    
    @SerializedName( "passengers" )
    public abstract List< Passenger > passengers();
}
