/*
 * Declares a parcelable value holding two string bounds, read from and written to JSON under the
 * keys lower_bound and upper_bound.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

public abstract class ArrivalWindow implements Parcelable {

    @com.google.gson.annotations.SerializedName("lower_bound")
    public abstract String getLowerBound();

    @com.google.gson.annotations.SerializedName("upper_bound")
    public abstract String getUpperBound();

}
