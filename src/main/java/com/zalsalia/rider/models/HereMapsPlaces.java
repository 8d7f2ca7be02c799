/*
 * Holds the list of place items that Gson reads from the items array.
 */
package com.zalsalia.rider.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class HereMapsPlaces {
    @SerializedName("items")
    public List<HereMapsPlaceItem> places;
}
