/*
 * Gson request body tying a service request to an optional cancellation reason key and optional
 * free-text detail.
 */
package com.zalsalia.rider.network

import com.google.gson.annotations.SerializedName

data class CancellationSurveyPayload(
    @SerializedName("service_request_id") val serviceRequestId: String,
    @SerializedName("cancellation_reason_key") val reasonKey: String?,
    @SerializedName("additional_information") val detail: String?,
)
