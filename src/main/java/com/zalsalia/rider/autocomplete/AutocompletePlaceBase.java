package com.zalsalia.rider.autocomplete;

import serialization.JsonKey;

/**
 * Base for a place suggestion. Each getter's JsonKey gives the field name it is serialized under.
 */
public abstract class AutocompletePlaceBase {
    @JsonKey("description")
    public abstract String getDescription();

    @JsonKey("place_id")
    public abstract String getPlaceId();
}
