/*
 * Holds the endpoints object that Gson fills from the configuration JSON; @Keep stops the shrinker
 * from removing it.
 */
package com.zalsalia.rider.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep public class Configuration {

  @SerializedName("endpoints") public Endpoints endpoints;
}
