/*
 * Gson maps the JSON keys named in @SerializedName onto these public fields; for example "success"
 * fills success_message.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.models.User;

import com.google.gson.annotations.SerializedName;

public class TransportConnectAuthAPIResponse {
    @SerializedName("opal_connect_cache_id")
    public String  transport_connect_cache_id;
    @SerializedName("user")
    public User user;
    @SerializedName("success")
    public String success_message;
}
