package com.zalsalia.rider.distancematrix.models;

import serialization.JsonName;

/**
 * Text and value pair that TextValueTypeAdapter writes as "text" and "value".
 */
public abstract class Duration {
    @JsonName("text")
    public abstract String getText();
    @JsonName("value")
    public abstract long getValue();
}
