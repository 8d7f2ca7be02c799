package com.zalsalia.rider.models;

import android.os.Parcelable;

import json.JsonName;

public abstract class TripAlert implements Parcelable {
    /**
     * getCategory returns a plain string, not this enum, so a category with no matching identifier
     * is still kept as text.
     */
    public enum TripAlertType {
        CLEAR("clear"),
        OTHER("other"),
        DELAY("delay"),
        VEHICLE("vehicle"),
        CANCELLATION("cancellation"),
        TECHNOLOGY("technology"),
        LOCATION_CHANGE("location_change"),
        /**
         * The identifier differs from the constant name here: traffic_or_roadblocks.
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

    @JsonName("id")
    abstract public String getId();

    @JsonName("trip_id")
    abstract public String getTripId();

    @JsonName("category")
    abstract public String getCategory();

    @JsonName("message")
    abstract public String getMessage();

    @JsonName("created_at")
    abstract public String getCreatedAt();

    @JsonName("updated_at")
    abstract public String getUpdatedAt();
}
