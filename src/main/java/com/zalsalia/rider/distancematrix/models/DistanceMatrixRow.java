/*
 * Abstract row of a distance matrix holding its list of elements.
 */
package com.zalsalia.rider.distancematrix.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class DistanceMatrixRow {
    @SerializedName("elements")
    public abstract List<DistanceMatrixElement> getElements();
}
