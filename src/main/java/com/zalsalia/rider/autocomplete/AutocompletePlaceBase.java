/*
 * Abstract read-only place with a description and a place id, each getter annotated with its JSON
 * key.
 */
package com.zalsalia.rider.autocomplete;

import com.google.gson.annotations.SerializedName;

public abstract class AutocompletePlaceBase {
    @SerializedName("description")
    public abstract String getDescription();

    @SerializedName("place_id")
    public abstract String getPlaceId();
}
