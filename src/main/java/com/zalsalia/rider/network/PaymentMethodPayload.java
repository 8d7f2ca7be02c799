/*
 * Declares a card payment payload as two abstract accessors; create builds it as
 * AutoValue_PaymentMethodPayload, and typeAdapter supplies that class's GsonTypeAdapter so Gson
 * can read and write it.
 */
package com.zalsalia.rider.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The card token and its country, sent when a payment method is saved.
 */
public abstract class PaymentMethodPayload
{
    public static PaymentMethodPayload create( String stripeToken, String country )
    {
        return new AutoValue_PaymentMethodPayload( stripeToken, country );
    }

    public static TypeAdapter< PaymentMethodPayload > typeAdapter( Gson gson )
    {
        return new AutoValue_PaymentMethodPayload.GsonTypeAdapter( gson );
    }

    @SerializedName( "stripe_token" )
    public abstract String stripeToken();

    @SerializedName( "country" )
    public abstract String country();
}
