package com.zalsalia.rider.models;

import androidx.annotation.Keep;

import serialization.SerializedName;

@Keep public class Configuration {

  @SerializedName("endpoints") public Endpoints endpoints;
}
