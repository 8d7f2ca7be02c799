package com.zalsalia.rider.distancematrix.models;

import serialization.JsonName;

/**
 * Display text plus numeric value, under the JSON keys "text" and "value".
 */
public abstract class Distance {
    @JsonName("text")
    public abstract String getText();
    @JsonName("value")
    public abstract long getValue();
}
