/*
 * Request body for Transport Connect registration, serialized by Gson under the JSON key names
 * given in @SerializedName.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

public class TransportConnectRegisterRequest {
    @SerializedName("opal_connect_cache_id")
    public String transport_connect_cache_id;
    @SerializedName("device_id")
    public String device_id;
    /**
     * The constructor leaves this alone, so every instance sends "android" unless a caller
     * overwrites the public field.
     */
    @SerializedName("device_type")
    public String device_type = "android";

    public TransportConnectRegisterRequest(String transport_connect_cache_id, String device_id) {
        this.transport_connect_cache_id = transport_connect_cache_id;
        this.device_id = device_id;
    }
}
