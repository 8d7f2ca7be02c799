package com.zalsalia.rider.models;

import android.os.Parcelable;

/**
 * Both bounds are held as raw strings under snake_case JSON keys.
 */
public abstract class ArrivalWindow implements Parcelable {

    @annotations.JsonField("lower_bound")
    public abstract String getLowerBound();

    @annotations.JsonField("upper_bound")
    public abstract String getUpperBound();

}
