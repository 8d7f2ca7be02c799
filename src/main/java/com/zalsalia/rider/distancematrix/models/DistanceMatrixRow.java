package com.zalsalia.rider.distancematrix.models;

import java.util.List;

import serialization.JsonName;

/**
 * One row of the matrix, holding one element per destination.
 */
public abstract class DistanceMatrixRow {
    @JsonName("elements")
    public abstract List<DistanceMatrixElement> getElements();
}
