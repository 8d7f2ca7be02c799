/*
 * Abstract duration given as display text plus a numeric value.
 */
package com.zalsalia.rider.distancematrix.models;

import com.google.gson.annotations.SerializedName;

public abstract class Duration {
    @SerializedName("text")
    public abstract String getText();
    @SerializedName("value")
    public abstract long getValue();
}
