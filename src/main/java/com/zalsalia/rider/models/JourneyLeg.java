/*
 * Declares one journey leg as an origin address, a destination address and a list of instruction
 * strings, each bound to JSON by SerializedName.
 */
package com.zalsalia.rider.models;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class JourneyLeg implements Parcelable {

  @SerializedName("origin") public abstract JourneyAddress getOrigin();

  @SerializedName("destination") public abstract JourneyAddress getDestination();

  @SerializedName("instructions") public abstract List<String> getInstructions();
}
