package com.zalsalia.rider.models;

import android.os.Parcelable;

import json.JsonName;

import java.util.List;

public abstract class TravelRule implements Parcelable {


    @JsonName("zone_id")
    public abstract Integer getZoneId();


    /**
     * Location ids are strings, while the zone id is a nullable Integer.
     */
    @JsonName("connected_location_ids")
    public abstract List<String> getConnectedLocationIds();
}
