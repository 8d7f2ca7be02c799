/*
 * Models a trip alert read from JSON by Gson, with its category kept as a raw string.
 * TripAlertType lists the known categories with their wire identifiers.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class TripAlert implements Parcelable {
    public enum TripAlertType {
        CLEAR("clear"),
        OTHER("other"),
        DELAY("delay"),
        VEHICLE("vehicle"),
        CANCELLATION("cancellation"),
        TECHNOLOGY("technology"),
        LOCATION_CHANGE("location_change"),
        /**
         * This identifier differs from the constant name, so categories must be matched against
         * getIdentifier rather than name().
         */
        TRAFFIC_ROADBLOCKS("traffic_or_roadblocks"),
        WEATHER("weather");

        private final String m_identifier;

        TripAlertType(String identifier){
            this.m_identifier = identifier;
        }

        public String getIdentifier() {
            return m_identifier;
        }
    }

    @SerializedName("id")
    abstract public String getId();

    @SerializedName("trip_id")
    abstract public String getTripId();

    @SerializedName("category")
    abstract public String getCategory();

    @SerializedName("message")
    abstract public String getMessage();

    /**
     * The timestamps stay as unparsed strings.
     */
    @SerializedName("created_at")
    abstract public String getCreatedAt();

    @SerializedName("updated_at")
    abstract public String getUpdatedAt();
}
