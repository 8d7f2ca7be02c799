/*
 * Holds the login and external login URLs that Gson fills from the login and external_login keys.
 */
package com.zalsalia.rider.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep public class Endpoints {

  @SerializedName("login") public String login_url;

  @SerializedName("external_login") public String external_login_url;
}
